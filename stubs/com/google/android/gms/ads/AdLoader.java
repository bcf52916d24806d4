// Ad-service stand-in (the real SDK is not served here): loads no native ad; each load answers
// the listener with onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;
    private boolean loading;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        // Never requests an ad and always fails with no fill, posted to the main thread.
        LoadAdError.answerNoFill(error -> {
            loading = false;
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private AdListener listener;

        /**
         * The context and ad unit ID are ignored, as are the native-ad listener and options below,
         * which the SDK's builder uses.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
