/*
 * Checks, under Robolectric, that Display_Page pages through every element of the shared list and
 * opens at the position passed as an extra.
 */
package myapp.dpstatus;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DisplayPageTest {

    @Test
    public void opensTheSharedListAtTheGivenPosition() {
        // The list is static and outlives a test, so it is emptied before exactly three elements
        // are added.
        Global_Class.Array_List.clear();
        for (int i = 0; i < 3; i++) {
            Element element = new Element();
            element.setDisplay_Path("/pictures/" + i + ".png");
            Global_Class.Array_List.add(element);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Display_Page.class).putExtra("position", 1);

        // setup() runs the activity through onCreate, onStart and onResume, so the adapter and
        // current page are set by the time it returns.
        Display_Page page = Robolectric.buildActivity(Display_Page.class, intent).setup().get();

        ViewPager pager = (ViewPager) page.findViewById(R.id.View_Pager);
        // Three elements mean three pages, and the extra of 1 selects the second page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
