/* Stand-in for the YouTube Android Player API, which no registry here serves: see YouTubePlayerView. */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
