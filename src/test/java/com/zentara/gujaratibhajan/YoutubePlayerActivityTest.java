package com.zentara.gujaratibhajan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;
import com.zentara.gujaratibhajan.api.model.Item;
import com.zentara.gujaratibhajan.ui.YoutubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YoutubePlayerActivityTest {

    /**
     * Builds the player from intent and takes it through create, start and resume.
     */
    private static YoutubePlayerActivity play(Intent intent) {
        return Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();
    }

    private static int drawable(YoutubePlayerActivity player) {
        // Reads which drawable resource the favourite icon was last set from, through
        // Robolectric's shadow.
        return shadowOf(((ImageView) player.findViewById(R.id.imgFav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerShowsAndLoadsTheVideoAndMarksItAsFavourite() {
        Intent intent = Host.tap(Host.start(), 0);
        YoutubePlayerActivity player = play(intent);
        assertEquals("Shree Krishna Sharanam", ((TextView) player.findViewById(R.id.lblPlayerVideoTitle)).getText().toString());
        assertEquals("Bhajan 25",
                ((TextView) player.findViewById(R.id.lblPlayerVideoDesc)).getText().toString());
        String videoId = ((Item) intent.getSerializableExtra("video")).getId().getVideoId();
        assertEquals("loadVideo " + videoId, ShadowLog.getLogsForTag("YouTubePlayer").get(0).msg);

        // Two taps turn the favourite on, then off again.
        player.findViewById(R.id.imgFav).performClick();
        assertEquals(R.drawable.ic_fav_selected, drawable(player));
        player.findViewById(R.id.imgFav).performClick();
        assertEquals(R.drawable.ic_fav, drawable(player));
        // After a third tap, a new player built from the same intent must show the video selected,
        // so the favourite outlives the activity.
        player.findViewById(R.id.imgFav).performClick();
        assertEquals(R.drawable.ic_fav_selected, drawable(play(intent)));
    }

    @Test
    public void aPlayerThatFailsToInitialiseIsToldToTheUser() {
        YoutubePlayerActivity player = play(Host.tap(Host.start(), 0));
        player.onInitializationFailure((YouTubePlayerView) player.findViewById(R.id.youtube_view),
                YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        assertEquals("There was an error initializing the YouTubePlayer.", ShadowToast.getTextOfLatestToast());
    }
}
