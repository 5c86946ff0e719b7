/*
 * Looks up the image row's views once when the row is created, so each bind can reuse them.
 */
package myapp.dpstatus.Holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import myapp.dpstatus.R;

public class Image_Recycle_List_Holder extends RecyclerView.ViewHolder {
    public TextView Txt_Name;
    public ImageView Image_Name, Imag_Fav;

    public Image_Recycle_List_Holder(View v) {
        super(v);
        // Each id must exist in the inflated row layout, or the field stays null.
        Txt_Name = (TextView) v.findViewById(R.id.Txt_Name);
        Image_Name = (ImageView) v.findViewById(R.id.Image_Name);
    }
}
