/*
 * Adds only a named setter to AppCompatImageView; the editor positions each copy with translation
 * and scale.
 */
package com.CyveVia.MultiPhotoEditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One copy of the cut-out on the editor's frame. Mainframes1 places and scales it; the eraser
 * hands it the edited cut-out through setBitmap.
 */
public class CutoutView extends AppCompatImageView {

    /**
     * The two-argument constructor is the one that layout inflation calls, so the view can be
     * declared in XML.
     */
    public CutoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given cut-out.
     */
    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
