/*
 * Lists the image records whose name equals Global_Class.CuteGirls in one column. When online, it
 * attaches a Firebase value listener to "user". Each time that fires, it takes the child count and
 * reads the children keyed "0" up to the count minus one, one read per key. Each read adds a match
 * to the front of the list and attaches a fresh adapter. onCreateView adds the listeners, and
 * onDestroyView removes them through the handles kept in the fields.
 */
package myapp.dpstatus.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import myapp.dpstatus.Adapter.Image_Recycle_List_Adapter;
import myapp.dpstatus.Element;
import myapp.dpstatus.Global_Class;
import myapp.dpstatus.R;
import myapp.dpstatus.User;

public class CuteGirlsFragment extends Fragment {

    View Rootview;
    RecyclerView Recycle_Display;
    /**
     * Every adapter this fragment creates shares this list. Front insertion puts the last match to
     * arrive at index 0.
     */
    public List<Element> CuteGirls_Array_List = new ArrayList<>();
    Image_Recycle_List_Adapter recycle_list_adapter;
    LinearLayout Lout_Progress;

    static int i;
    private String userId;
    int totalRecord;
    private FirebaseDatabase mFirebaseInstance;
    private DatabaseReference mFirebaseDatabase;
    private ValueEventListener titleListener;
    private ValueEventListener userListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_image, null);
        Find_Id();


        // With no connection nothing is fetched, and the list is displayed without being cleared.
        if (Global_Class.CheckInternetConnection(getActivity())) {
            // Emptying the list first keeps a recreated view from repeating earlier records.
            CuteGirls_Array_List.clear();

            // The progress view stays up until the first child record callback arrives or the
            // read is cancelled.
            Recycle_Display.setVisibility(View.GONE);
            Lout_Progress.setVisibility(View.VISIBLE);

            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Data", 0);
            // Loads "Counter" from the private "Data" preferences; it is 0 when the value was
            // never saved.
            i = sharedPreferences.getInt("Counter", 0);

            mFirebaseInstance = FirebaseDatabase.getInstance();
            mFirebaseDatabase = mFirebaseInstance.getReference("user");

            // Each online build of the view writes this fixed value, which the title listener then
            // reads back.
            mFirebaseInstance.getReference("app_title").setValue("Realtime Database");

            titleListener = mFirebaseInstance.getReference("app_title").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Get updated value
                    String value = dataSnapshot.getValue(String.class);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });

            // The listener runs once with the current data and again on every later change under
            // "user". Its handle is kept so onDestroyView can detach it.
            userListener = mFirebaseDatabase.addValueEventListener(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Only the keys "0" up to this count minus one are read. For example, children
                    // keyed "0", "2" and "3" give a count of 3, so key "1" is requested and key
                    // "3" is never read.
                    totalRecord = (int) dataSnapshot.getChildrenCount();
                    // A non-null adapter shows that a previous pass has finished, so its items are
                    // dropped before refetching. On the first pass the list was already emptied in
                    // onCreateView.
                    if (recycle_list_adapter != null) {
                        recycle_list_adapter = null;
                        CuteGirls_Array_List.clear();
                    }

                    for (int i = 0; i < totalRecord; i++) {
                        // Each child is read once per pass; a later change under "user" starts a
                        // new pass.
                        mFirebaseDatabase.child("" + i).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {

                                // A key holding no data gives null here, and the check below skips
                                // it.
                                User user = dataSnapshot.getValue(User.class);

                                // Calling equals on the constant means a record with a null name
                                // is simply treated as a non-match.
                                if (user != null && Global_Class.CuteGirls.equals(user.getName())) {
                                    Element img_bean = new Element();
                                    img_bean.setDisplay_Name(user.getName());
                                    img_bean.setDisplay_Path(user.getPath());
                                    // Front insertion reverses arrival order: matches arriving as
                                    // keys 0, 1, 2 end up listed as 2, 1, 0.
                                    CuteGirls_Array_List.add(0, img_bean);
                                }

                                // This runs after every child read, whether or not it matched, so
                                // the spinner disappears after the first answer even when the list
                                // is empty.
                                Lout_Progress.setVisibility(View.GONE);
                                Recycle_Display.setVisibility(View.VISIBLE);


                                // Each child read attaches a new adapter over the same list. A
                                // pass over n children therefore replaces the adapter n times, and
                                // the final one shows everything collected.
                                recycle_list_adapter = new Image_Recycle_List_Adapter(getActivity(), CuteGirls_Array_List);
                                Recycle_Display.setAdapter(recycle_list_adapter);
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });

                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // When the read is cancelled, the progress view is hidden and the list is
                    // shown with its current items.
                    Lout_Progress.setVisibility(View.GONE);
                    Recycle_Display.setVisibility(View.VISIBLE);
                }
            });

        } else {
            Lout_Progress.setVisibility(View.GONE);
            Recycle_Display.setVisibility(View.VISIBLE);
        }


        return Rootview;
    }


    @Override
    public void onDestroyView() {
        // The null check covers views built offline, where no listener was added.
        super.onDestroyView();
        // The listeners go with the view; onCreateView adds them again when it is rebuilt.
        if (mFirebaseDatabase != null) {
            mFirebaseInstance.getReference("app_title").removeEventListener(titleListener);
            mFirebaseDatabase.removeEventListener(userListener);
        }
    }

    private void Find_Id() {
        Recycle_Display = (RecyclerView) Rootview.findViewById(R.id.Recycle_Display);
        // Using one span in vertical orientation makes the grid lay out like a single-column list.
        GridLayoutManager Layout_Manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        Recycle_Display.setLayoutManager(Layout_Manager);
        Lout_Progress = (LinearLayout) Rootview.findViewById(R.id.Lout_Progress);
    }


}
