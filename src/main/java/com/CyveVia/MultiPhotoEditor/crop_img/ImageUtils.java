/*
 * Holds a static helper that paints a white mask of a cut-out's non-transparent pixels over a
 * bitmap the caller supplies.
 */
package com.CyveVia.MultiPhotoEditor.crop_img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Bitmap helpers for the cut screen.
 */
public class ImageUtils {

    /**
     * Draws the mask of src's opaque area on blank and returns blank: at w x h, every pixel where
     * src (scaled to w x h) has alpha above 0 becomes opaque white; the others keep blank's pixel.
     * blank must be mutable and w x h.
     */
    public static Bitmap getMask(Context context, Bitmap src, Bitmap blank, int w, int h) {
        // Unfiltered scaling copies src's alpha values without blending, so the mask edge follows
        // src's pixels; any alpha from 1 to 255 marks the pixel.
        Bitmap scaled = Bitmap.createScaledBitmap(src, w, h, false);
        int[] srcPixels = new int[w * h];
        int[] maskPixels = new int[w * h];
        scaled.getPixels(srcPixels, 0, w, 0, 0, w, h);
        blank.getPixels(maskPixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < srcPixels.length; i++) {
            if (Color.alpha(srcPixels[i]) > 0) {
                maskPixels[i] = Color.WHITE;
            }
        }
        blank.setPixels(maskPixels, 0, w, 0, 0, w, h);
        return blank;
    }
}
