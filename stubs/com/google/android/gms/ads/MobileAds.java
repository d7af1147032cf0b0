// Stand-in for the Google Mobile Ads SDK (not served here): no ad network; initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /** There is no ad network to start, so this does nothing. */
    public static void initialize(Context context) {
    }
}
