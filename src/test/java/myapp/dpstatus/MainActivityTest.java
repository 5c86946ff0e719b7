/*
 * Drives MainActivity under Robolectric against the in-memory database. giveRecords writes the
 * "user" node, and showPage selects a page and runs the main looper so fragment views and posted
 * database callbacks are in place. The tests cover the category pages (filtering, refresh without
 * duplicates, skipped records, no network), the status row buttons and the more-apps row.
 */
package myapp.dpstatus;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import myapp.dpstatus.Holder.Image_Recycle_List_Holder;
import myapp.dpstatus.Holder.Recycle_List_Holder;
import myapp.dpstatus.Holder.Recycle_MoreApp_List_Holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Pages 0 to 4 are expected to show these categories in this order.
     */
    private static final String[] CATEGORIES = {Global_Class.Alone, Global_Class.CuteGirls,
            Global_Class.LovePhotos, Global_Class.LoveQuotes, Global_Class.SadStatus};

    /** Two records per category and one of another name, as the "user" node. */
    private static void giveRecords() {
        Map<String, Object> users = new HashMap<>();
        String[] names = {"Birthday", Global_Class.Alone, Global_Class.CuteGirls, Global_Class.LovePhotos,
                Global_Class.LoveQuotes, Global_Class.SadStatus};
        // Record i gets name names[i % 6]. Records 0 and 6 are "Birthday", belonging to no page,
        // and category k (0 for Alone) gets records k+1 and k+7; Alone, for example, gets 1 and 7.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> user = new HashMap<>();
            user.put("name", names[i % names.length]);
            user.put("path", "/pictures/" + i + ".png");
            users.put(String.valueOf(i), user);
        }
        // Replaces the whole node, so calling this again resets the records and notifies every
        // listener under "user".
        FirebaseDatabase.getInstance().getReference("user").setValue(users);
    }

    private static RecyclerView showPage(MainActivity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.View_Pager)).setCurrentItem(page, false);
        // Runs pending main-thread work: fragment transactions and the database values posted to
        // listeners.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag follows FragmentPagerAdapter's naming of the fragments it adds.
        return (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.View_Pager + ":" + page)
                .getView().findViewById(R.id.Recycle_Display);
    }

    @Test
    public void eachCategoryPageShowsItsOwnPicturesAndOpensOneFullScreen() {
        giveRecords();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        for (int page = 0; page < CATEGORIES.length; page++) {
            RecyclerView list = showPage(activity, page);
            // Each category page should list exactly its two records; the category name is the
            // failure message.
            assertEquals(CATEGORIES[page], 2, list.getAdapter().getItemCount());

            ((Image_Recycle_List_Holder) list.findViewHolderForAdapterPosition(1)).Image_Name.performClick();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Display_Page.class.getName(), started.getComponent().getClassName());
            // The position passed is the row tapped.
            assertEquals(1, started.getIntExtra("position", -1));
            Set<String> paths = new HashSet<>();
            // The shared list is compared as a set of paths, so the order of the records is not
            // checked.
            for (Element element : Global_Class.Array_List) {
                paths.add(element.getDisplay_Path());
            }
            Set<String> expected = new HashSet<>();
            // For page 0 (Alone) these are /pictures/1.png and /pictures/7.png.
            expected.add("/pictures/" + (page + 1) + ".png");
            expected.add("/pictures/" + (page + 7) + ".png");
            assertEquals(expected, paths);
        }
    }

    @Test
    public void aCategoryPageListsEachRecordOnceAfterChangesAndAfterItsViewIsRebuilt() {
        giveRecords();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        showPage(activity, 0);

        // Writing again while page 0 listens must replace its rows rather than append to them.
        giveRecords();
        assertEquals(2, showPage(activity, 0).getAdapter().getItemCount());

        // Moving four pages away puts page 0 beyond the pager's offscreen limit of one, so its
        // view is destroyed and is rebuilt on return.
        showPage(activity, 4);
        showPage(activity, 0);
        giveRecords();
        // After the view is rebuilt and the data changes again, the page should still list each of
        // its two records once.
        assertEquals(2, showPage(activity, 0).getAdapter().getItemCount());
    }

    @Test
    public void aDeletedOrNamelessRecordIsSkipped() {
        giveRecords();
        // Record 1 is one of Alone's two records, so page 0 keeps only record 7.
        FirebaseDatabase.getInstance().getReference("user").child("1").setValue(null);
        // Record 2 now has a path but no name; it must neither be listed nor stop the listing.
        FirebaseDatabase.getInstance().getReference("user").child("2").child("name").setValue(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView list = showPage(activity, 0);

        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutNetworkNothingIsFetchedAndTheProgressIsHidden() {
        giveRecords();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Global_Class.CheckInternetConnection returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView list = showPage(activity, 0);

        // No adapter is ever set, yet the list stays visible and the progress bar is hidden.
        assertNull(list.getAdapter());
        assertEquals(View.VISIBLE, list.getVisibility());
        View parent = (View) list.getParent();
        assertEquals(View.GONE, parent.findViewById(R.id.Lout_Progress).getVisibility());
    }

    @Test
    public void statusRowIsSharedSentToWhatsappAndCopied() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 1 of page 5 must show the second entry of status_list.
        String status = activity.getResources().getStringArray(R.array.status_list)[1];
        Recycle_List_Holder row = (Recycle_List_Holder) showPage(activity, 5).findViewHolderForAdapterPosition(1);
        assertEquals(status, row.Txt_Display_Name.getText().toString());

        row.Btn_Share.performClick();
        // Share wraps an ACTION_SEND of the plain text in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        assertEquals(status, shared.getStringExtra(Intent.EXTRA_TEXT));

        row.Btn_Whatsapp.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The send button targets the com.whatsapp package directly with the same text.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(status, sent.getStringExtra(Intent.EXTRA_TEXT));

        row.Btn_Copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsappMissingShowsAToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From here, starting an activity that nothing resolves throws ActivityNotFoundException.
        // This stands in for the package not being installed, so no activity is recorded and a
        // toast is expected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ((Recycle_List_Holder) showPage(activity, 5).findViewHolderForAdapterPosition(0)).Btn_Whatsapp.performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsRowOpensItsStorePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Recycle_MoreApp_List_Holder row = (Recycle_MoreApp_List_Holder) showPage(activity, 6).findViewHolderForAdapterPosition(0);
        // The first entry of more_app_names is expected to be this app's own name.
        assertEquals(activity.getString(R.string.app_name), row.Txt_Name.getText().toString());

        row.Lout_Main.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The store page is reached by a view intent on the details URL built from the row's
        // package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=myapp.dpstatus"), opened.getData());
    }
}
