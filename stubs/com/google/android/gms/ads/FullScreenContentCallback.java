// Ad-service stand-in (the real SDK is not served here): the stand-in never shows an ad, so none
// of these is ever called.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's click and impression callbacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
