/*
 * Builds its list from bundled resources each time its view is created. It inflates the shared
 * fragment_image layout, then Find_Id sets up the RecyclerView and hides the progress bar. The
 * names and packages are then paired into Elements and handed to the adapter.
 */
package myapp.dpstatus.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import myapp.dpstatus.Adapter.Recycle_MoreApp_List_Adapter;
import myapp.dpstatus.Element;
import myapp.dpstatus.R;

/**
 * Lists the apps of the more_app_names and more_app_packages arrays through
 * Recycle_MoreApp_List_Adapter; a tap opens an app's store page.
 */
public class MoreAppFragment extends Fragment {

    View Rootview;
    RecyclerView Recycle_Display;
    public List<Element> MoreApp_Array_List = new ArrayList<>();
    Recycle_MoreApp_List_Adapter recycle_list_adapter;
    LinearLayout Lout_Progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the root of fragment_image are not
        // applied. The view returned becomes this fragment's view.
        Rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_image, null);
        // Must run before the adapter is set, because it assigns Recycle_Display.
        Find_Id();

        // The list is a field that outlives the view, and the pager can rebuild this view, running
        // onCreateView again; without clearing, every app would be listed twice.
        MoreApp_Array_List.clear();
        String[] names = getResources().getStringArray(R.array.more_app_names);
        // The arrays are matched by index. packages must be at least as long as names or the loop
        // throws ArrayIndexOutOfBoundsException, and extra packages are ignored.
        String[] packages = getResources().getStringArray(R.array.more_app_packages);
        for (int i = 0; i < names.length; i++) {
            Element element = new Element();
            element.setApp_Name(names[i]);
            element.setApp_Package(packages[i]);
            element.setApp_Icon(R.drawable.ic_launcher);
            MoreApp_Array_List.add(element);
        }
        recycle_list_adapter = new Recycle_MoreApp_List_Adapter(getActivity(), MoreApp_Array_List);
        Recycle_Display.setAdapter(recycle_list_adapter);

        return Rootview;
    }


    private void Find_Id() {
        Recycle_Display = (RecyclerView) Rootview.findViewById(R.id.Recycle_Display);
        // A single column, so the grid behaves as a vertical list.
        GridLayoutManager Layout_Manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        Recycle_Display.setLayoutManager(Layout_Manager);
        Lout_Progress = (LinearLayout) Rootview.findViewById(R.id.Lout_Progress);
        // The list ships with the app, so there is nothing to wait for.
        Lout_Progress.setVisibility(View.GONE);
    }


}
