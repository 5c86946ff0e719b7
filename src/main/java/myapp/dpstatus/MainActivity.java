/*
 * Builds the main screen as a ViewPager of fragments chosen by position, taking the number of
 * pages and their titles from the page_titles string array. Pages and titles are only linked by
 * index.
 */
package myapp.dpstatus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import myapp.dpstatus.fragment.AloneFragment;
import myapp.dpstatus.fragment.CuteGirlsFragment;
import myapp.dpstatus.fragment.LovePhotosFragment;
import myapp.dpstatus.fragment.LoveQuotesFragment;
import myapp.dpstatus.fragment.MoreAppFragment;
import myapp.dpstatus.fragment.SadFragment;
import myapp.dpstatus.fragment.StatusFragment;

/**
 * The launcher: one titled page per category fragment, then the text statuses and more apps.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Declared final so the anonymous adapter below can read it.
        final String[] titles = getResources().getStringArray(R.array.page_titles);
        ViewPager View_Pager = (ViewPager) findViewById(R.id.View_Pager);
        // FragmentPagerAdapter keeps each fragment it creates in the FragmentManager under a tag
        // made of the pager id and the position. getItem therefore runs only the first time a
        // position is needed, and later visits reuse that fragment.
        View_Pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The cases must follow the order of page_titles. Any position past 5 yields
                // MoreAppFragment, so with seven titles the last page lists more apps, and each
                // title added beyond that gives one more such page.
                switch (position) {
                    case 0:
                        return new AloneFragment();
                    case 1:
                        return new CuteGirlsFragment();
                    case 2:
                        return new LovePhotosFragment();
                    case 3:
                        return new LoveQuotesFragment();
                    case 4:
                        return new SadFragment();
                    case 5:
                        return new StatusFragment();
                    default:
                        return new MoreAppFragment();
                }
            }

            @Override
            public int getCount() {
                // The page count comes from the titles alone, not from the cases above.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
