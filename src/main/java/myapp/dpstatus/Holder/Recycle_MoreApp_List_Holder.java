/*
 * Finds the app row's name text, its logo and its clickable root layout once per row. The cast
 * requires the Lout_Main view in the layout to be a LinearLayout.
 */
package myapp.dpstatus.Holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import myapp.dpstatus.R;

public class Recycle_MoreApp_List_Holder extends RecyclerView.ViewHolder {

    public TextView Txt_Name;
    public ImageView Img_logo;
    public LinearLayout Lout_Main;


    public Recycle_MoreApp_List_Holder(View v) {
        super(v);
        Txt_Name = (TextView) v.findViewById(R.id.Txt_Name);
        Img_logo = (ImageView) v.findViewById(R.id.Img_logo);
        Lout_Main = (LinearLayout) v.findViewById(R.id.Lout_Main);
    }
}
