/*
 * Lists other apps by name and icon; tapping anywhere on a row opens the store details page for
 * that row's app package.
 */
package myapp.dpstatus.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import myapp.dpstatus.Element;
import myapp.dpstatus.Holder.Recycle_MoreApp_List_Holder;
import myapp.dpstatus.R;

public class Recycle_MoreApp_List_Adapter
        extends RecyclerView.Adapter<Recycle_MoreApp_List_Holder> {
    List<Element> Array_Value_List;
    Activity activity;

    public Recycle_MoreApp_List_Adapter(Activity activity, List<Element> Array_Value_List) {
        this.activity = activity;
        this.Array_Value_List = Array_Value_List;
    }

    @Override
    public Recycle_MoreApp_List_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_more_app_list_adpter, null);
        return new Recycle_MoreApp_List_Holder(view);
    }

    @Override
    public void onBindViewHolder(Recycle_MoreApp_List_Holder holder, final int position) {
        holder.Txt_Name.setText(Array_Value_List.get(position).getApp_Name());
        // The icon value is used as a drawable resource id, so it must refer to a resource bundled
        // with the app.
        holder.Img_logo.setImageResource(Array_Value_List.get(position).getApp_Icon());

        // The whole root layout of the row is the tap target, not just the name or the logo.
        holder.Lout_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name becomes the id query parameter of the store details URL.
                // ACTION_VIEW lets the system choose which installed app opens that URL.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Array_Value_List.get(position).getApp_Package())));
            }
        });

    }

    @Override
    public int getItemCount() {
        return Array_Value_List.size();
    }
}
