package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network ad service: there is no ad server here, so loadAds
 * answers onAdError with a no-fill error and the manager never holds ads.
 */
public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private Listener mListener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void loadAds() {
        if (mListener != null) {
            mListener.onAdError(AdError.NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public NativeAd nextNativeAd() {
        return null;
    }
}
