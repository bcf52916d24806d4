// Ad-service stand-in (the real SDK is not served here): told when a native ad load fails.
package com.google.android.gms.ads;

/**
 * Only the failure callback exists here, unlike the SDK's listener.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
