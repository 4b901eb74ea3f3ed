/*
 * Title, description and thumbnails of one video; each nested type is Serializable, so a whole
 * Item can be serialized.
 */
package com.zentara.gujaratibhajan.api.model;

import java.io.Serializable;

public class Snippet implements Serializable {

    private String title;
    private String description;
    private Thumbnails thumbnails;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
