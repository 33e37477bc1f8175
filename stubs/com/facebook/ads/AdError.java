package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: the error that NativeAdsManager answers
 * with, as there is no ad server here.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
