package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: one native ad. The stand-in manager
 * never holds any.
 */
public class NativeAd {
    private final String mHeadline;
    private final String mBodyText;

    public NativeAd(String headline, String bodyText) {
        mHeadline = headline;
        mBodyText = bodyText;
    }

    public String getAdHeadline() {
        return mHeadline;
    }

    public String getAdBodyText() {
        return mBodyText;
    }
}
