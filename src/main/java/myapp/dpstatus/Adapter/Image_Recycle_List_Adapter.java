/*
 * Shows a list of Element images in a RecyclerView, loading each row's picture from its display
 * path with Glide. Tapping a picture copies this adapter's whole list into the shared
 * Global_Class.Array_List and then opens Display_Page with the tapped index as the "position"
 * extra. The copy must come before startActivity, because that index only means something against
 * the same list.
 */
package myapp.dpstatus.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import myapp.dpstatus.Display_Page;
import myapp.dpstatus.Element;
import myapp.dpstatus.Global_Class;
import myapp.dpstatus.Holder.Image_Recycle_List_Holder;
import myapp.dpstatus.R;

public class Image_Recycle_List_Adapter extends RecyclerView.Adapter<Image_Recycle_List_Holder> {
    /**
     * Kept by reference from the constructor, so later changes the caller makes to this list show
     * up here. They appear once the RecyclerView rebinds.
     */
    List<Element> Array_List;
    Activity activity;

    public Image_Recycle_List_Adapter(Activity activity, List<Element> Array_List) {
        this.activity = activity;
        this.Array_List = Array_List;
    }

    @Override
    public Image_Recycle_List_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.image_row_list_adpter, null);
        return new Image_Recycle_List_Holder(view);
    }

    @Override
    public void onBindViewHolder(Image_Recycle_List_Holder holder, final int position) {
        holder.Image_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and then calling addAll leaves the shared list holding exactly these
                // items, in this order. For example, tapping row 2 of a 5-item list sends position
                // 2 against those same 5 items.
                Global_Class.Array_List.clear();
                Global_Class.Array_List.addAll(Array_List);

                Intent myIntent = new Intent(activity, Display_Page.class);
                myIntent.putExtra("position", position);
                activity.startActivity(myIntent);
            }
        });

        // Glide shows the loader drawable while the image loads, and the loading drawable if the
        // path fails to load.
        Glide.with(activity).load(Array_List.get(position).getDisplay_Path())
                .crossFade()
                .placeholder(R.drawable.loader)
                .error(R.drawable.loading)
                .into(holder.Image_Name);

    }

    @Override
    public int getItemCount() {
        // An empty backing list gives zero rows.
        return Array_List.size();
    }
}
