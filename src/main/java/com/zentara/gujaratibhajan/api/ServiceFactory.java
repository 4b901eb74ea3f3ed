package com.zentara.gujaratibhajan.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    private static String baseUrl;
    private static APIService service;

    /**
     * The YouTube Data API v3 client; the system property "youtube.api.url" can point it at another server.
     */
    public static synchronized APIService getInstance() {
        String url = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/");
        // Rebuilt when the property changes, so a new activity in the same process can be pointed
        // at another server.
        if (service == null || !url.equals(baseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIService.class);
            baseUrl = url;
        }
        return service;
    }
}
