// Stand-in for the Google Mobile Ads SDK (not served here): no ad network; every load fails.
//
// load reports to its callback later, posted on the main looper, never inside the call:
// onAdFailedToLoad with a LoadAdError saying there is no network.
//
// Test hook: RewardedAd.setNextLoadSucceeds(true) makes the next load (one call) report
// onAdLoaded with an ad. show() on that ad plays nothing but reports as a real ad would, posted on
// the main looper (callers set the FullScreenContentCallback after calling show): onAdImpression,
// then the OnUserEarnedRewardListener with a RewardItem (amount 1, type "hint"), then
// onAdDismissedFullScreenContent. setNextLoadSucceeds(false) undoes the hook.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private static boolean nextLoadSucceeds;

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    /** Test hook: the next load, and only that one, succeeds when this is true. */
    public static void setNextLoadSucceeds(boolean succeeds) {
        nextLoadSucceeds = succeeds;
    }

    /**
     * Ignores the context, ad unit id and request; only the test hook decides the outcome, unlike
     * the SDK, which asks the ad network.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final RewardedAdLoadCallback callback) {
        final boolean succeeds = nextLoadSucceeds;
        nextLoadSucceeds = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (succeeds) {
                    callback.onAdLoaded(new RewardedAd());
                } else {
                    callback.onAdFailedToLoad(new LoadAdError("No rewarded ad loaded: there is no network."));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Grants the reward without any ad being watched and on every call, while the SDK grants it
     * only after the user watches the ad, lets an ad be shown only once, and also reports
     * onAdShowedFullScreenContent.
     */
    public void show(final Activity activity, final OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (activity == null) {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad in."));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onAdImpression();
                }
                rewardListener.onUserEarnedReward(new RewardItem(1, "hint"));
                // The reward listener may have replaced the callback; the current one is told.
                callback = fullScreenContentCallback;
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
