/*
 * Holds process-wide static state: fixed category names, a mutable list that one screen fills and
 * Display_Page reads, and a network check.
 */
package myapp.dpstatus;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * State and helpers shared by the screens: the category names that the "user" records carry, and
 * the list that Display_Page pages through.
 */
public class Global_Class {
    public static final String Alone = "Alone";
    public static final String CuteGirls = "Cute Girls";
    public static final String LovePhotos = "Love Photos";
    public static final String LoveQuotes = "Love Quotes";
    public static final String SadStatus = "Sad Status";

    /**
     * A plain ArrayList shared by every screen, so whoever fills it must do so before starting
     * Display_Page, which reads it in onCreate.
     */
    public static List<Element> Array_List = new ArrayList<>();

    public static boolean CheckInternetConnection(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False both when there is no active network and when one exists but is not yet connected.
        return info != null && info.isConnected();
    }
}
