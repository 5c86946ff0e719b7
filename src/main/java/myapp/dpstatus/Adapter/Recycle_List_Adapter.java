/*
 * Shows one text row per Element, with three actions on that row's display value: share through a
 * system chooser, send directly to one fixed messaging-app package, or copy to the clipboard. Each
 * button reads the element at the bound position when it is clicked, so all three act on the text
 * that the row displays.
 */
package myapp.dpstatus.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import myapp.dpstatus.Element;
import myapp.dpstatus.Holder.Recycle_List_Holder;
import myapp.dpstatus.R;

public class Recycle_List_Adapter extends RecyclerView.Adapter<Recycle_List_Holder> {
    List<Element> Array_Value_List;
    Activity activity;

    public Recycle_List_Adapter(Activity activity, List<Element> Array_Value_List) {
        this.activity = activity;
        this.Array_Value_List = Array_Value_List;
    }

    @Override
    public Recycle_List_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_list_adpter, null);
        return new Recycle_List_Holder(view);
    }

    @Override
    public void onBindViewHolder(Recycle_List_Holder holder, final int position) {

        // The row label is the same display value that all three buttons send or copy.
        holder.Txt_Display_Name.setText(Array_Value_List.get(position).getDisplay_Value());

        holder.Btn_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ACTION_SEND intent of type text/plain, with the text in EXTRA_TEXT, is the
                // platform's standard text share.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, Array_Value_List.get(position).getDisplay_Value());
                // createChooser makes the system show the app picker on every tap instead of a
                // remembered default app.
                activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        holder.Btn_Whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Because the intent is limited to one package, startActivity throws
                // ActivityNotFoundException when that package is not installed. The catch below
                // turns that into a toast instead of a crash.
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, Array_Value_List.get(position).getDisplay_Value());
                try {
                    activity.startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                }
            }
        });


        holder.Btn_Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The "label" string is only the clip's description; the clipboard receives the
                // display value as plain text.
                ClipData clip = ClipData.newPlainText("label", Array_Value_List.get(position).getDisplay_Value());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Text Copied", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list, so an empty list shows nothing.
        return Array_Value_List.size();
    }
}
