// Stand-in for the Google Mobile Ads SDK (not served here): no ad network; every load fails.
//
// load reports to its callback later, posted on the main looper, never inside the call:
// onAdFailedToLoad with a LoadAdError saying there is no network.
//
// Test hook: InterstitialAd.setNextLoadSucceeds(true) makes the next load (one call) report
// onAdLoaded with an ad. show() on that ad plays nothing. setNextLoadSucceeds(false) undoes the
// hook.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    private static boolean nextLoadSucceeds;

    private InterstitialAd() {
    }

    /** Test hook: the next load, and only that one, succeeds when this is true. */
    public static void setNextLoadSucceeds(boolean succeeds) {
        nextLoadSucceeds = succeeds;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback callback) {
        final boolean succeeds = nextLoadSucceeds;
        nextLoadSucceeds = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (succeeds) {
                    callback.onAdLoaded(new InterstitialAd());
                } else {
                    callback.onAdFailedToLoad(new LoadAdError("No interstitial ad loaded: there is no network."));
                }
            }
        });
    }

    /**
     * Shows and reports nothing, and this class has no setFullScreenContentCallback, while the
     * SDK's interstitial shows a full-screen ad and reports its dismissal there.
     */
    public void show(Activity activity) {
    }
}
