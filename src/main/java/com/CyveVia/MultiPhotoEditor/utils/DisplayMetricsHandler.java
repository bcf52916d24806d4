/*
 * Reads the pixel width through Resources.getSystem(), which can be called anywhere, including
 * from static code.
 */
package com.CyveVia.MultiPhotoEditor.utils;

import android.content.res.Resources;

/**
 * Reads the device's display metrics without a Context.
 */
public class DisplayMetricsHandler {

    /**
     * The width of the screen in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
