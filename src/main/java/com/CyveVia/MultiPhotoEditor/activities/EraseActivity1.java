/*
 * Overrides EraseActivity's handBack so the eraser ends by starting Mainframes1 and finishing,
 * which leaves the editor, not the eraser, on top of the back stack.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import android.content.Intent;

/**
 * The eraser opened from the cut screen on a fresh cut-out. Mainframes1 is not open yet, so the
 * result is not handed to its views: Mainframes1 is started and reads Const.photobitmap itself.
 */
public class EraseActivity1 extends EraseActivity {

    @Override
    protected void handBack() {
        startActivity(new Intent(this, Mainframes1.class));
        finish();
    }
}
