/*
 * Holds one thumbnail's image URL, read from the JSON field url.
 */
package com.zentara.gujaratibhajan.api.model;

import java.io.Serializable;

public class High implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
