package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: one native ad. The stand-in manager
 * never holds any.
 */
public abstract class NativeAd {
    public abstract String getAdHeadline();

    public abstract String getAdBodyText();
}
