/*
 * Starts MainActivity and visits every page in turn. Each page is selected and settled, its list
 * is counted, and the whole window is drawn into a bitmap written to a PNG file. settle is the
 * shared step that lets posted callbacks and background image loads finish before counting or
 * drawing.
 */
package myapp.dpstatus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README), not a test: Robolectric plays the phone. It opens MainActivity,
 * prints each page's title and how many pictures (or rows) it shows, and saves a screenshot of each page
 * under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.View_Pager);
        // The page count is read from the adapter, so it follows page_titles.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            settle();
            Fragment fragment = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.View_Pager + ":" + page);
            RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.Recycle_Display);
            // A page that never got an adapter, for example without a network, counts 0 instead of
            // throwing.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            System.out.println(pager.getAdapter().getPageTitle(page) + ": " + count);

            View decor = activity.getWindow().getDecorView();
            // NATIVE graphics mode, set on the class, makes these draws produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // Glide cross-fades from the placeholder; its fade starts at the first draw.
            decor.draw(new Canvas(bitmap));
            settle();
            // The second draw, after settling, captures the picture once the fade has run.
            decor.draw(new Canvas(bitmap));
            // The target folder must already exist, or FileOutputStream throws
            // FileNotFoundException.
            try (FileOutputStream out = new FileOutputStream("target/start-page-" + page + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Lets the database callbacks and Glide's background loads reach the main thread. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms, about one second. idleFor advances the looper's clock and runs
        // the tasks that fall due, while sleep lets background threads really run and post their
        // results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
