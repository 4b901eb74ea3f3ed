package com.zentara.gujaratibhajan;

import static com.zentara.gujaratibhajan.Host.list;
import static com.zentara.gujaratibhajan.Host.load;
import static com.zentara.gujaratibhajan.Host.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentara.gujaratibhajan.api.model.Item;
import com.zentara.gujaratibhajan.ui.MainActivity;
import com.zentara.gujaratibhajan.ui.YoutubePlayerActivity;
import com.zentara.gujaratibhajan.util.SharedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThePagesAndTheChannelsNewestVideos() {
        MainActivity activity = Host.start();
        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("Videos Watched Favorites", pages.getPageTitle(0) + " " + pages.getPageTitle(1) + " " + pages.getPageTitle(2));
        ListView videos = list(activity, 0);
        // The adapter holds 20 videos, while titles reads only the two rows laid out on screen.
        assertEquals(20, videos.getCount());
        assertEquals(Arrays.asList("Shree Krishna Sharanam", "Rudra Ashtakam"), titles(videos));
        // The first row is the newest video, so its description is checked too.
        assertEquals("Bhajan 25", ((TextView) videos.getChildAt(0).findViewById(R.id.txtVideoDesc)).getText().toString());
    }

    @Test
    public void scrollingToTheLastRowLoadsTheNextPageBelowIt() {
        MainActivity activity = Host.start();
        ListView videos = list(activity, 0);
        // The last row is bound again, as when it is scrolled away and back, before its page has come.
        videos.getAdapter().getView(19, null, videos);
        // Row 19 is bound twice, yet the next page must be asked for once: the channel's 25 videos
        // give 25 rows, and a repeated request would add its five again, making 30.
        videos.getAdapter().getView(19, null, videos);
        load(activity, 0);
        assertEquals(25, videos.getCount());
        // Selecting row 20 brings the new rows on screen so titles can read them.
        videos.setSelection(20);
        load(activity, 0);
        assertEquals(Arrays.asList("Hari No Marag", "Om Jay Jagdish Hare"), titles(videos));
        videos.setSelection(24);
        load(activity, 0);
        assertEquals(25, videos.getCount());
    }

    @Test
    public void tappingARowRecordsItAsWatchedAndPlaysIt() {
        MainActivity activity = Host.start();
        // Taps the second row; only the intent it starts is checked here, no player runs.
        Intent player = Host.tap(activity, 1);
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        Item video = (Item) player.getSerializableExtra("video");
        assertEquals("Rudra Ashtakam", video.getSnippet().getTitle());
        // The tap must store the videoId in the preferences that SharedData returns.
        assertTrue(SharedData.getSharedPref(activity).contains(video.getId().getVideoId()));
    }

    @Test
    public void watchedListsOnlyTheVideosWatched() {
        // The row is tapped in one activity and checked in a second, newly started one, so the
        // watched record has to outlive the activity that made it.
        Host.tap(Host.start(), 1);
        MainActivity activity = Host.start();
        // Page 1 must be loaded here, since start waits only for page 0.
        load(activity, 1);
        assertEquals(Collections.singletonList("Rudra Ashtakam"), titles(list(activity, 1)));
    }

    @Test
    public void favoritesListsOnlyTheFavouritesAndShowsANewOneWhenShownAgain() {
        MainActivity activity = Host.start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Marks the first video as favourite through its player screen; see favorite.
        favorite(activity, 0);
        // Switches without smooth scrolling, then waits for the Favorites page to load.
        pager.setCurrentItem(2, false);
        load(activity, 2);
        assertEquals(Collections.singletonList("Shree Krishna Sharanam"), titles(list(activity, 2)));
        pager.setCurrentItem(0, false);
        load(activity, 0);
        // A second favourite added after the page was first shown checks that it refreshes when
        // shown again, not only when created.
        favorite(activity, 1);
        pager.setCurrentItem(2, false);
        load(activity, 2);
        // Favourites are expected in the order they were added.
        assertEquals(Arrays.asList("Shree Krishna Sharanam", "Rudra Ashtakam"), titles(list(activity, 2)));
    }

    private void favorite(MainActivity activity, int row) {
        // Opens the player with the intent the tap started, fully set up, and taps its favourite
        // icon.
        Robolectric.buildActivity(YoutubePlayerActivity.class, Host.tap(activity, row)).setup().get()
                .findViewById(R.id.imgFav).performClick();
    }

    @Test
    public void videosPageShowsTheInterstitialOnceItIsLoaded() {
        Host.start();
        assertEquals("showed ad unit YOUR_ADMOB_INTERSTITIAL_UNIT_ID", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void anApiThatCannotBeReachedOrAnswersAnErrorIsToldToTheUser() throws Exception {
        // A port bound and then closed has nothing listening on it, so the request cannot connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        for (String url : new String[] {"http://127.0.0.1:" + closed.getLocalPort() + "/", Host.API.url() + "missing/"}) {
            // Cleared each round so the toast checked comes from this round, not the one before.
            ShadowToast.reset();
            System.setProperty("youtube.api.url", url);
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            load(activity, 0);
            // The progress view must be hidden on failure too, or load would wait the full ten
            // seconds.
            assertEquals(View.GONE, Host.page(activity, 0).findViewById(R.id.upload_videos).getVisibility());
            assertEquals(0, list(activity, 0).getCount());
            assertEquals("Problem while getting Videos, Try again.", ShadowToast.getTextOfLatestToast());
        }
    }
}
