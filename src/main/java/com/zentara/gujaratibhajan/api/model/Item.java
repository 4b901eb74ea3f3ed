/*
 * One video result with its id and snippet, Serializable so it can travel as an intent extra.
 */
package com.zentara.gujaratibhajan.api.model;

import java.io.Serializable;

public class Item implements Serializable {

    private Id id;
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
