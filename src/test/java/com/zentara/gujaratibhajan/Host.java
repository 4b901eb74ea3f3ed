package com.zentara.gujaratibhajan;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentara.gujaratibhajan.ui.MainActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import stubs.YouTubeDataApi;

/** The host's part: the YouTube Data API stand-in on loopback, and the app started against it. */
public class Host {

    /**
     * One server for the whole test JVM, started when Host is first used.
     */
    public static final YouTubeDataApi API = startApi();

    private static YouTubeDataApi startApi() {
        try {
            return new YouTubeDataApi();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts the app against the stand-in and lets its first page load. */
    public static MainActivity start() {
        // Set before the activity starts, because ServiceFactory reads the property on each
        // getInstance.
        System.setProperty("youtube.api.url", API.url());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        load(activity, 0);
        return activity;
    }

    /** Runs the main looper until the page at position has its answer, or ten seconds have passed. */
    public static void load(MainActivity activity, int position) {
        View progress = page(activity, position).findViewById(R.id.upload_videos);
        // Polls in 10 ms steps. It idles the looper, then sleeps so work on other threads can post
        // back.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(10000000);
        } while (progress.getVisibility() != View.GONE && System.currentTimeMillis() < end);
        // One more idle runs anything posted after the progress view was hidden.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** The view of the pager's page at position. */
    public static View page(MainActivity activity, int position) {
        // Finds the page by the tag FragmentPagerAdapter gives it. This fails if the pager has not
        // created that page yet.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    public static ListView list(MainActivity activity, int position) {
        return (ListView) page(activity, position).findViewById(R.id.listVideos);
    }

    /** The titles of the rows on screen. */
    public static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Counts only rows laid out as child views, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtVideoTitle)).getText().toString());
        }
        return titles;
    }

    /** Taps the row at position of the Videos page and returns the player screen it opens. */
    public static Intent tap(MainActivity activity, int position) {
        list(activity, 0).getChildAt(position).findViewById(R.id.row_video).performClick();
        // Null if the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }
}
