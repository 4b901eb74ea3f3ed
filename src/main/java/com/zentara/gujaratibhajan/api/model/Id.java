/*
 * Holds a result's videoId; Serializable because Item, which holds it, is serialized.
 */
package com.zentara.gujaratibhajan.api.model;

import java.io.Serializable;

public class Id implements Serializable {

    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
