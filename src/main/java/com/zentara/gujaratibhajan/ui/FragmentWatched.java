/*
 * Shows the watched videos found in one page of channel search results. onCreateView resets the
 * list and the token, then calls getVideos. getVideos fetches a page asynchronously, appends only
 * items whose bare video id is a key in the SharedData preferences, and refreshes the adapter,
 * which shares dataVideo. The bottom-reached listener does nothing, so each view build makes
 * exactly one request.
 */
package com.zentara.gujaratibhajan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.zentara.gujaratibhajan.util.SharedData;
import com.zentara.gujaratibhajan.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentWatched extends Fragment {

    RecyclerView listVideo;
    LinearLayout main;
    Context context;
    private VideoAdapter videosAdapter;
    /**
     * Shared by reference with VideoAdapter; this fragment appends to it in responses and clears
     * it only when the view is rebuilt.
     */
    private List<Item> dataVideo = new ArrayList<>();
    private ProgressBar progressBar;
    /**
     * Updated from each response, but each view build makes one request and resets this to empty
     * first, so the stored next token is not sent.
     */
    private String pageToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);

        context = getActivity();
        main = (LinearLayout) view.findViewById(R.id.main_videos);
        listVideo = (RecyclerView) view.findViewById(R.id.listVideos);

        progressBar = (ProgressBar) view.findViewById(R.id.upload_videos);

        // The fragment object can outlive its view, so the list and token are reset here;
        // otherwise a rebuilt view would show the old rows again and ask for a later page.
        dataVideo.clear();
        pageToken = "";
        videosAdapter = new VideoAdapter(context, dataVideo);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        listVideo.setLayoutManager(mLayoutManager);
        listVideo.setItemAnimator(new DefaultItemAnimator());
        listVideo.setAdapter(videosAdapter);
        // No further pages are requested from this screen.
        videosAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
            }
        });
        getVideos();
        return view;
    }

    public void getVideos() {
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
                        pageToken=videoListModel.getNextPageToken();
                        SharedPreferences sharedPref = SharedData.getSharedPref(context);
                        for (Item item : videoListModel.getItems()) {
                            // Watched status is tested with the bare video id as key, unlike the
                            // Fav-prefixed favourites key. Items without a match are dropped, so a
                            // page of 20 can yield anywhere from 0 to 20 rows.
                            if (sharedPref.contains(item.getId().getVideoId())) {
                                dataVideo.add(item);
                            }
                        }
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
}
