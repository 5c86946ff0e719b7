/*
 * Shows the pictures of the shared list full screen, one per page of a ViewPager, starting at the
 * page the launching intent asks for.
 */
package myapp.dpstatus;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import myapp.dpstatus.Adapter.View_Pager_Adapter;

/**
 * Full pictures of Global_Class.Array_List in a pager, opened at the "position" extra.
 */
public class Display_Page extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_page);
        ViewPager View_Pager = (ViewPager) findViewById(R.id.View_Pager);
        // The shared list is read as the caller left it, so it must be filled before this activity
        // starts.
        View_Pager.setAdapter(new View_Pager_Adapter(this, Global_Class.Array_List));
        // A missing extra opens page 0, and ViewPager clamps a position past the end to the last
        // page.
        View_Pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
