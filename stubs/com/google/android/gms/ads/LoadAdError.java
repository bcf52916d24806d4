// Ad-service stand-in (the real SDK is not served here): the error every ad load answers with.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** Answers one load later on the main thread, as the service would: there is no ad. */
    public static void answerNoFill(Consumer<LoadAdError> callback) {
        // Every load fails this way, without the SDK's error code.
        new Handler(Looper.getMainLooper()).post(
                () -> callback.accept(new LoadAdError("No ad to show.")));
    }
}
