package com.zentara.gujaratibhajan;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.zentara.gujaratibhajan.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app, hosted by Robolectric, and prints what its screen shows: mvn test -Dtest=LaunchApp */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        MainActivity activity = Host.start();
        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            System.out.println("page: " + pages.getPageTitle(i));
        }
        // Only rows laid out on screen are printed, not every item the adapter holds.
        for (String title : Host.titles(Host.list(activity, 0))) {
            System.out.println("row: " + title);
        }
    }
}
