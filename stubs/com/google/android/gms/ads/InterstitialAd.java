// Stand-in for Google Mobile Ads' InterstitialAd (no ad service here): it keeps its unit id and
// listener and counts the loads asked; no ad is fetched, shown or closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private int loadCount;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        loadCount++;
    }

    /**
     * The SDK's InterstitialAd has no getLoadCount; only tests read this count.
     */
    public int getLoadCount() {
        return loadCount;
    }
}
