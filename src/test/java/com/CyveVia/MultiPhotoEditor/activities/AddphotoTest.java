/*
 * Drives the Addphoto screen end to end under Robolectric, with the static Const fields as the
 * only channel between test and app. Const.framebg is set first so the frame view can be checked
 * against that exact bitmap. Clicking pick_photo captures the gallery intent. A red PNG is then
 * written to the cache dir and returned as that intent's result. After the main looper drains, the
 * first fragment must be a Framecut whose dialog is showing, and Const.photobitmap must match the
 * written photo pixel for pixel.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AddphotoTest {

    /** Addphoto shows the frame; the photo picked in the gallery opens the cut screen. */
    @Test
    public void galleryPhotoReachesTheCutScreen() throws Exception {
        // Must be set before setup(): the assertSame below expects the frame view to hold this
        // very bitmap object once the activity is created.
        Const.framebg = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        Addphoto addphoto = Robolectric.buildActivity(Addphoto.class).setup().get();
        ImageView frame = addphoto.findViewById(R.id.frame_image);
        assertSame(Const.framebg, ((BitmapDrawable) frame.getDrawable()).getBitmap());

        addphoto.findViewById(R.id.pick_photo).performClick();
        // The captured intent is handed back to receiveResult below, so the result is routed to
        // the same request the click made.
        Intent pick = shadowOf(addphoto).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(addphoto.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is ignored for PNG, which is lossless, so the decoded photo can be compared
            // with sameAs exactly.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(addphoto).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // Runs the work queued by the result handling, such as the fragment transaction, before
        // the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 0 assumes the cut screen is the only fragment added.
        Framecut cut = (Framecut) addphoto.getSupportFragmentManager().getFragments().get(0);
        assertTrue(cut.getDialog().isShowing());
        assertTrue(photo.sameAs(Const.photobitmap));
    }
}
