/*
 * Static fields carry values between screens for the life of the process; nothing here sets them,
 * so each reader depends on a writer having run first and sees the last value written.
 */
package com.CyveVia.MultiPhotoEditor.utils;

import android.graphics.Bitmap;

/**
 * State shared between the screens. The frame grids fill the frame and its placement values,
 * the cut screen and the eraser pass the cut-out on in photobitmap, and the editor reads them.
 */
public class Const {
    public static Bitmap photobitmap, reset_Photo, frame, framebg, resetm;
    public static int Ad_Ctr, HEIGHT, cutint, frames;
    public static int mpValue1, mpValue2, mpValue3, mpValuey1, mpValuey2, mpValuey3;
    public static int mvalue1, mvalue2, mvalue3, mvalue4, mvalue5, mvalue6;
    public static float mScale_value1, mScale_value2, mScale_value3, mscale1, mscale2, mscale3;
}
