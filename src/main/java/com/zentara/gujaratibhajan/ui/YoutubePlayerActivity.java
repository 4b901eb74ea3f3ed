/*
 * Plays one video passed in the intent and lets the user toggle it as a favourite. onCreate reads
 * the Item, fills the title and description, sets the favourite icon from the SharedData
 * preferences, and starts the YouTube player view. The player then calls back to
 * onInitializationSuccess, which loads the video by its id, or to onInitializationFailure. The
 * favourite toggle and the initial icon both test the key "Fav" followed by the video id.
 */
package com.zentara.gujaratibhajan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentara.gujaratibhajan.R;
import com.zentara.gujaratibhajan.api.model.Item;
import com.zentara.gujaratibhajan.util.SharedData;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    Context context;
    private String videoCode="";
    private YouTubePlayerView youTubeView;
    private LinearLayout main;
    private TextView lblTitle;
    private TextView lblDesc;
    private Item video;
    private ImageView imgFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android requires window features to be
        // requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.youtube_player_view);
        context=this;
        try{
            // Extra stored by VideoAdapter on a row tap; a missing or unreadable item is reported
            // with a toast instead of ending onCreate here.
            video= (Item) getIntent().getSerializableExtra("video");
            // Takes the path segment after vi/ in the thumbnail URL; for example,
            // .../vi/abc123/hqdefault.jpg gives abc123.
            videoCode = video.getSnippet().getThumbnails().getHigh().getUrl().split("vi/")[1].split("/")[0];
        }catch (Exception e){
            Toast.makeText(this,"Problem while playing video",Toast.LENGTH_LONG).show();
        }
        main = (LinearLayout) findViewById(R.id.main_youtube_player);
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        imgFav=(ImageView) findViewById(R.id.imgFav);
        lblTitle = (TextView) findViewById(R.id.lblPlayerVideoTitle);
        lblDesc = (TextView) findViewById(R.id.lblPlayerVideoDesc);
        // Initialisation is asynchronous, and this activity receives the result through the
        // OnInitializedListener methods below.
        youTubeView.initialize(getResources().getString(R.string.api_key), this);
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPref = SharedData.getSharedPref(context);
                // An existing Fav key means remove it and show the plain icon; otherwise add it
                // and show the selected icon.
                if(sharedPref.contains("Fav"+video.getId().getVideoId())){
                    SharedData.removeFavoriteVideo(context, video.getId().getVideoId());
                    imgFav.setImageResource(R.drawable.ic_fav);
                }else{
                    SharedData.addFavoriteVideo(context, video.getId().getVideoId(), video.getSnippet().getTitle());
                    imgFav.setImageResource(R.drawable.ic_fav_selected);
                }
            }
        });

        SharedPreferences sharedPref = SharedData.getSharedPref(context);
        // Only the selected state is set here; otherwise the icon from the layout stays.
        if(sharedPref.contains("Fav"+video.getId().getVideoId())){
            imgFav.setImageResource(R.drawable.ic_fav_selected);
        }

        if (video != null) {
            lblTitle.setText(video.getSnippet().getTitle());
            lblDesc.setText(video.getSnippet().getDescription());
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        // A restored player already has its video, so the video is loaded only on a fresh start.
        if (!wasRestored) {
            player.loadVideo(video.getId().getVideoId());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // Recoverable errors get the library's dialog, with request code 1; other errors get only
        // a toast.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, 1).show();
        } else {
            String errorMessage = String.format(
                    "There was an error initializing the YouTubePlayer.",
                    errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }


}
