// Stand-in for the Google Mobile Ads SDK (not served here): no ad network; a banner load fails.
//
// An empty FrameLayout, so it can sit in XML layouts and takes no room with wrap_content.
// loadAd never shows anything. Its result reaches the AdListener later, posted on the main looper
// (callers set the listener after calling loadAd): onAdFailedToLoad with a LoadAdError saying
// there is no network.
//
// Test hook: AdView.setNextLoadSucceeds(true) makes the next loadAd (one call, any AdView) report
// onAdLoaded instead; the banner still stays empty. setNextLoadSucceeds(false) undoes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static boolean nextLoadSucceeds;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Test hook: the next loadAd, and only that one, succeeds when this is true. */
    public static void setNextLoadSucceeds(boolean succeeds) {
        nextLoadSucceeds = succeeds;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Ignores the request and needs no ad size or ad unit id, unlike the SDK's AdView, which
     * throws IllegalStateException when those are not set before loadAd.
     */
    public void loadAd(AdRequest adRequest) {
        final boolean succeeds = nextLoadSucceeds;
        nextLoadSucceeds = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener == null) {
                    return;
                }
                if (succeeds) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(new LoadAdError("No ad loaded: there is no network."));
                }
            }
        });
    }
}
