package com.zentara.gujaratibhajan.ui;

/**
 * Receives the last index whenever the last row is bound, which can happen repeatedly for the same
 * position.
 */
public interface OnBottomReachedListener {

    /**
     * Fired when the bottom of the RecyclerView is reached
     *
     * @param position position
     */
    void onBottomReached(int position);

}
