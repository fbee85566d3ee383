// Stand-in for Google Mobile Ads' AdSize (no ad service here): only the banner size the app names.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Only SMART_BANNER exists and it carries no dimensions, unlike the SDK's AdSize.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
