// Ad-service stand-in (the real SDK is not served here): options carry nothing.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    /**
     * Has no option setters, unlike the SDK's builder.
     */
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
