// Stand-in for Google Mobile Ads' AdListener (no ad service here): nothing ever calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed exists in this stub; the SDK's AdListener also has load and open callbacks.
     */
    public void onAdClosed() {
    }
}
