package com.CyveVia.MultiPhotoEditor.crop_img.newCrop;

import android.graphics.Bitmap;

/**
 * Receives the cut-out from MLCropAsyncTask. It is called on the task's background thread, so UI
 * work must be posted to the UI thread.
 */
public interface MLOnCropTaskCompleted {
    /**
     * result is the photo with its background transparent, mask is opaque where result is kept;
     * both are width x height, the photo's size.
     */
    void onTaskCompleted(Bitmap result, Bitmap mask, int width, int height);
}
