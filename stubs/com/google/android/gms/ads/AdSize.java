package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad service: the size of a banner.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
