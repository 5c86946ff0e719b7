/*
 * Loads the children of the Realtime Database "user" node and lists, in a single column, those
 * whose name equals Global_Class.LovePhotos. onCreateView inflates the layout and binds its views
 * through Find_Id. When a connection is available, it attaches a lasting listener on "user"; each
 * time that listener fires, the child count drives one-off reads of the children keyed "0" up to
 * the count minus one. Every finished read may prepend a matching entry to the shared list and
 * then installs a fresh adapter over it. onDestroyView detaches both listeners that onCreateView
 * attached.
 */
package myapp.dpstatus.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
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

public class LovePhotosFragment extends Fragment {
    View Rootview;
    RecyclerView Recycle_Display;
    /**
     * The adapter built in each child read shows this list; rows appear in the order the reads
     * complete, with the latest at the top.
     */
    public List<Element> LovePhotos_Array_List = new ArrayList<>();

    Image_Recycle_List_Adapter recycle_list_adapter;
    LinearLayout Lout_Progress;

    private DatabaseReference mFirebaseDatabase;
    private FirebaseDatabase mFirebaseInstance;
    private ValueEventListener titleListener;
    private ValueEventListener userListener;
    private String userId;
    static int i;
    /**
     * Child count from the most recent pass. The loop takes the keys to be 0 to count minus one:
     * with children "0", "1" and "3" the count is 3, so "0", "1" and "2" are read, "2" gives null
     * and "3" is never read.
     */
    int totalRecord;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so nothing is attached here; the fragment host attaches the
        // returned view.
        Rootview = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_image, null);
        // Must run before the visibility calls below, since it assigns Recycle_Display and
        // Lout_Progress.
        Find_Id();
        if (Global_Class.CheckInternetConnection(getActivity())) {
            // Empties rows left from a previous view of this fragment before a new load.
            LovePhotos_Array_List.clear();
            Recycle_Display.setVisibility(View.GONE);
            Lout_Progress.setVisibility(View.VISIBLE);

            SharedPreferences pref = getActivity().getSharedPreferences("Data", 0);
             i = pref.getInt("Counter", 0);


            //firebase data retrive
            mFirebaseInstance = FirebaseDatabase.getInstance();

            // get reference to 'user' node
            mFirebaseDatabase = mFirebaseInstance.getReference("user");

            // store app title to 'app_title' node
            mFirebaseInstance.getReference("app_title").setValue("Realtime Database");

            // app_title change listener
            titleListener = mFirebaseInstance.getReference("app_title").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Get updated app title from firebase database
                    String appTitle = dataSnapshot.getValue(String.class);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });


            // Fires once with the current data and again on each change anywhere under "user".
            userListener = mFirebaseDatabase.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // getChildrenCount returns a long, which is cast here to the loop's int type.
                    totalRecord = (int) dataSnapshot.getChildrenCount();
                    // The list is reset only once an adapter exists; on the first pass it was
                    // already emptied in onCreateView. With zero children no read starts, so the
                    // progress view stays on screen.
                    if (recycle_list_adapter != null) {
                        recycle_list_adapter = null;
                        LovePhotos_Array_List.clear();
                    }
                    // This loop's i shadows the static field. Each pass reads each child once; a
                    // later change under "user" starts a new pass.
                    for (int i = 0; i < totalRecord; i++) {
                        // The key is the loop index as a decimal string.
                        mFirebaseDatabase.child(String.valueOf(i)).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {

                                // A deleted child maps to null and is skipped, as is one without
                                // a name.
                                User user = snapshot.getValue(User.class);
                                if (user != null && Global_Class.LovePhotos.equals(user.getName())) {
                                    Element obj = new Element();
                                    obj.setDisplay_Name(user.getName());
                                    obj.setDisplay_Path(user.getPath());
                                    // Index 0 puts each new match above those already listed.
                                    LovePhotos_Array_List.add(0, obj);
                                }

                                // Runs after every read, matching or not, so the first read to
                                // return hides the progress view.
                                Lout_Progress.setVisibility(View.GONE);
                                Recycle_Display.setVisibility(View.VISIBLE);
                                // Each read makes a new adapter over the same list; after n reads,
                                // the last of n adapters stays set.
                                recycle_list_adapter = new Image_Recycle_List_Adapter(getActivity(), LovePhotos_Array_List);
                                Recycle_Display.setAdapter(recycle_list_adapter);


                            }

                            // A failed child read adds nothing and leaves the view as it is.
                            @Override
                            public void onCancelled(DatabaseError error) {

                            }
                        });
                    }

                }


                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A cancelled listener still swaps the progress view for the list, which shows
                    // whatever rows it holds.
                    Lout_Progress.setVisibility(View.GONE);
                    Recycle_Display.setVisibility(View.VISIBLE);
                }
            });
        } else {
            Lout_Progress.setVisibility(View.GONE);
            // Offline, no listener is attached and the new RecyclerView gets no adapter, so it
            // shows no rows.
            Recycle_Display.setVisibility(View.VISIBLE);
        }
        return Rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listeners go with the view; onCreateView adds them again when it is rebuilt.
        if (mFirebaseDatabase != null) {
            mFirebaseInstance.getReference("app_title").removeEventListener(titleListener);
            mFirebaseDatabase.removeEventListener(userListener);
        }
    }

    /**
     * Looks up both views in Rootview, so Rootview must be inflated first; a GridLayoutManager
     * with one vertical span lays the rows out as a single column.
     */
    private void Find_Id() {
        Recycle_Display = (RecyclerView) Rootview.findViewById(R.id.Recycle_Display);
        final GridLayoutManager linear = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        Recycle_Display.setLayoutManager(linear);
        Lout_Progress = (LinearLayout) Rootview.findViewById(R.id.Lout_Progress);


    }


}
