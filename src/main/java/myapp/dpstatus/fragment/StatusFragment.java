/*
 * Builds its rows from the bundled status_list array each time its view is created. Find_Id sets
 * up the RecyclerView and hides the progress bar before the adapter is attached.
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

import myapp.dpstatus.Adapter.Recycle_List_Adapter;
import myapp.dpstatus.Element;
import myapp.dpstatus.R;

/**
 * Lists the text statuses of the status_list array through Recycle_List_Adapter, each with share,
 * WhatsApp and copy buttons.
 */
public class StatusFragment extends Fragment {

    View Rootview;
    RecyclerView Recycle_Display;
    public List<Element> Status_Array_List = new ArrayList<>();
    Recycle_List_Adapter recycle_list_adapter;
    LinearLayout Lout_Progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the root of the shared
        // fragment_image layout are not applied.
        Rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_image, null);
        Find_Id();

        // Cleared because the field outlives the view. When the pager rebuilds this view,
        // onCreateView runs again, and without clearing every status would appear twice.
        Status_Array_List.clear();
        // One row per string, in array order; an empty array gives an empty list.
        for (String status : getResources().getStringArray(R.array.status_list)) {
            Element element = new Element();
            // Only the text is set; the other fields stay null or 0.
            element.setDisplay_Value(status);
            Status_Array_List.add(element);
        }
        recycle_list_adapter = new Recycle_List_Adapter(getActivity(), Status_Array_List);
        Recycle_Display.setAdapter(recycle_list_adapter);

        return Rootview;
    }


    private void Find_Id() {
        Recycle_Display = (RecyclerView) Rootview.findViewById(R.id.Recycle_Display);
        // A single column, so the grid behaves as a vertical list.
        GridLayoutManager Layout_Manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        Recycle_Display.setLayoutManager(Layout_Manager);
        Lout_Progress = (LinearLayout) Rootview.findViewById(R.id.Lout_Progress);
        // The statuses ship with the app, so there is nothing to wait for.
        Lout_Progress.setVisibility(View.GONE);
    }


}
