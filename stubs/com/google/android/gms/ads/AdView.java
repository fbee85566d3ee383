// Stand-in for Google Mobile Ads' AdView (no ad service here): an empty banner container that
// keeps its size and unit id and remembers that a load was asked; it fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        loading = true;
    }

    /**
     * Stays true once loadAd is called, as no load ever ends here; the SDK's isLoading turns false
     * when a load finishes.
     */
    public boolean isLoading() {
        return loading;
    }
}
