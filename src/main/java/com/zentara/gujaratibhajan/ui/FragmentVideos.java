/*
 * Shows every video of the channel as an endless list. onCreateView wires the adapter over
 * dataVideo, starts an interstitial ad and schedules the first getVideos call. After that, each
 * time the adapter binds the last row it calls back here to fetch the next page. The token from
 * each response is kept in pageToken and drives the next request, and the progress bar's
 * visibility doubles as the flag that a request is in flight.
 */
package com.zentara.gujaratibhajan.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zentara.gujaratibhajan.R;
import com.zentara.gujaratibhajan.api.APIService;
import com.zentara.gujaratibhajan.api.ServiceFactory;
import com.zentara.gujaratibhajan.api.model.Item;
import com.zentara.gujaratibhajan.api.model.VideoListModel;
import com.zentara.gujaratibhajan.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVideos extends Fragment {

    RecyclerView listVideo;
    LinearLayout main;
    Context context;
    InterstitialAd mInterstitialAd;
    private VideoAdapter videosAdapter;
    /**
     * Shared by reference with VideoAdapter; pages are appended here and never cleared, so the
     * list grows by up to 20 items per response.
     */
    private List<Item> dataVideo = new ArrayList<>();
    private ProgressBar progressBar;
    private boolean isViewShown = false;
    /**
     * Empty for the first request, then replaced by each response's next-page token; a null value
     * stops all further loads.
     */
    private String pageToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        context = getActivity();
        main = (LinearLayout) view.findViewById(R.id.main_videos);
        listVideo = (RecyclerView) view.findViewById(R.id.listVideos);

        progressBar = (ProgressBar) view.findViewById(R.id.upload_videos);

        videosAdapter = new VideoAdapter(context, dataVideo);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        listVideo.setLayoutManager(mLayoutManager);
        listVideo.setItemAnimator(new DefaultItemAnimator());
        videosAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The progress bar is visible only while a request is pending, so a second bind of
                // the last row cannot send a duplicate request for the same token.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    getVideos();
                }
            }
        });
        listVideo.setAdapter(videosAdapter);
        // The ad is created and loaded each time the view is built, and it shows itself as soon as
        // it has loaded.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.adMobId));
        displayAd();
        Handler handler = new Handler();
        // The Handler is created on the main thread, so the first page is requested from the main
        // queue 200 ms later rather than inside onCreateView.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                getVideos();
            }
        }, 200);
        return view;
    }

    public void getVideos() {
        // A null token means the previous response had no next page. For example, requests with
        // the tokens "", T2 and T3 fill 60 rows; if the third response carries no token, later
        // bottom hits do nothing.
        if (pageToken == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        APIService service = ServiceFactory.getInstance();
        Call<VideoListModel> videoListModelCall = service.getVideos(getResources().getString(R.string.api_key),
                getResources().getString(R.string.channelId), pageToken
        );
        videoListModelCall.enqueue(new Callback<VideoListModel>() {
            @Override
            public void onResponse(Call<VideoListModel> call, Response<VideoListModel> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    VideoListModel videoListModel = response.body();
                    if (videoListModel != null) {
                        // The token is stored before the rows are appended, so the bottom-reached
                        // call that those rows trigger asks for the following page.
                        pageToken = videoListModel.getNextPageToken();
                        // The adapter draws from this same list, so appending and then notifying
                        // shows the new rows, and the bind of the last new row triggers the next
                        // page.
                        dataVideo.addAll(videoListModel.getItems());

                        videosAdapter.notifyDataSetChanged();

                    } else {
                        Util.displaySnack(main, "Problem while getting Videos, Try again.");
                    }
                } catch (Exception e) {
                    Util.displaySnack(main, "Problem while getting Videos, Try again.");
                }
            }

            @Override
            public void onFailure(Call<VideoListModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Util.displaySnack(main, "Problem while getting Videos, Try again.");
            }
        });
    }

    public void displayAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is set after loadAd. onAdLoaded shows the ad once loading completes, and
        // isLoaded is checked again just before show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }


}
