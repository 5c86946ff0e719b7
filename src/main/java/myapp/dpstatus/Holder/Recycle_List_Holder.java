/*
 * Looks up the text row's label and its share, messaging-app and copy buttons once per row. Each
 * bind then only sets the text and the click listeners.
 */
package myapp.dpstatus.Holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import myapp.dpstatus.R;

public class Recycle_List_Holder extends RecyclerView.ViewHolder {
    public TextView Txt_Display_Name;
    public Button Btn_Share, Btn_Whatsapp, Btn_Copy;

    public Recycle_List_Holder(View v) {
        super(v);
        Txt_Display_Name = (TextView) v.findViewById(R.id.Txt_Display_Name);
        Btn_Share = (Button) v.findViewById(R.id.Btn_Share);
        Btn_Whatsapp = (Button) v.findViewById(R.id.Btn_Whatsapp);
        Btn_Copy = (Button) v.findViewById(R.id.Btn_Copy);
    }
}
