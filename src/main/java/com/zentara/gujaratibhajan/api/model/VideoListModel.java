/*
 * One page of results: its items and the token for the next page, null when none follows.
 */
package com.zentara.gujaratibhajan.api.model;

import java.util.List;

public class VideoListModel {

    private String nextPageToken;
    private List<Item> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<Item> getItems() {
        return items;
    }
}
