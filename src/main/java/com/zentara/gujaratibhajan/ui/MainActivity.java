/*
 * Shows three swipeable pages, for videos, watched and favorites, in the pager of activity_main.
 * The fragments and their title resources sit in two parallel arrays that the adapter indexes by
 * page position.
 */
package com.zentara.gujaratibhajan.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.zentara.gujaratibhajan.R;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Fragment[] pages = {new FragmentVideos(), new FragmentWatched(), new FragmentFavorites()};
        // Must keep the same length and order as pages, since both arrays are read with one
        // position.
        final int[] titles = {R.string.title_videos, R.string.title_watched, R.string.title_favorites};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the fragment manager holds no fragment
                // tagged for this pager and position yet.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }
}
