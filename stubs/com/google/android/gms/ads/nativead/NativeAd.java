// Ad-service stand-in (the real SDK is not served here): no native ad is ever loaded.
package com.google.android.gms.ads.nativead;

/**
 * Has none of the SDK's asset getters.
 */
public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
