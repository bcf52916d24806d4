// Ad-service stand-in (the real SDK is not served here): no interstitial ever loads, so none is
// shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        // Never fetches an ad, so onAdLoaded is never called, unlike the SDK.
        LoadAdError.answerNoFill(callback::onAdFailedToLoad);
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
