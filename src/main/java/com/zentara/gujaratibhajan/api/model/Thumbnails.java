/*
 * Holds the thumbnail stored under the JSON key high, and no other.
 */
package com.zentara.gujaratibhajan.api.model;

import java.io.Serializable;

public class Thumbnails implements Serializable {

    private High high;

    public High getHigh() {
        return high;
    }
}
