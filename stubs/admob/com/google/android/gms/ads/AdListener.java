/* Stand-in for AdMob's AdListener: see InterstitialAd. */
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * The only callback here; AdMob's also has onAdClosed and others.
     */
    public void onAdLoaded() {
    }
}
