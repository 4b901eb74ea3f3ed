/*
 * Declares one Retrofit call that fetches a page of up to 20 search results, newest first, for the
 * given key, channel and page token.
 */
package com.zentara.gujaratibhajan.api;

import com.zentara.gujaratibhajan.api.model.VideoListModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface APIService {

    @GET("search?part=snippet,id&order=date&maxResults=20")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<VideoListModel> getVideos(@Query("key")String key, @Query("channelId")String channelId, @Query("pageToken")String pageToken);

}
