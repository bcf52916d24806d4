/*
 * Checks the Mainframes1 editor, which builds itself from static Const fields at creation. These
 * fields are the frame for the background and the photo with three placement sets, one for each of
 * the static CutoutView copies. The static bgblur slider blurs the background and returns the
 * exact frame object at 0. Change frame starts landframeActivityinner for a result: only result
 * 300 reloads frame and placements from Const, and a cancel leaves the screen alone. Erase starts
 * EraseActivity.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.utils.Const;
import com.CyveVia.MultiPhotoEditor.view.CutoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The editor: frame, three placed copies, blur, frame change and the way to the eraser. */
@RunWith(RobolectricTestRunner.class)
public class Mainframes1Test {

    private static Bitmap frame() {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        // The left half is black and the right half white, so a blur must mix the two along column
        // 20.
        for (int y = 0; y < 40; y++) for (int x = 20; x < 40; x++) b.setPixel(x, y, Color.WHITE);
        return b;
    }

    private static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    private static void places(int base, float scale) {
        // Copy i gets translation (base + 2i, base + 2i + 1) and scale (scale + i); for example,
        // base 50 and scale 0.5 put copy 3 at (54, 55) with scale 2.5.
        Const.mpValue1 = base; Const.mpValuey1 = base + 1; Const.mScale_value1 = scale;
        Const.mpValue2 = base + 2; Const.mpValuey2 = base + 3; Const.mScale_value2 = scale + 1;
        Const.mpValue3 = base + 4; Const.mpValuey3 = base + 5; Const.mScale_value3 = scale + 2;
    }

    private static void assertPlaced(int base, float scale) {
        CutoutView[] views = {Mainframes1.mCurrentView, Mainframes1.mCurrentView2, Mainframes1.mCurrentView3};
        for (int i = 0; i < 3; i++) {
            assertSame(Const.photobitmap, shown(views[i]));
            // Exact comparisons (delta 0) are used, since these values are copied straight from
            // Const.
            assertEquals(base + 2 * i, views[i].getTranslationX(), 0);
            assertEquals(base + 2 * i + 1, views[i].getTranslationY(), 0);
            assertEquals(scale + i, views[i].getScaleX(), 0);
            assertEquals(scale + i, views[i].getScaleY(), 0);
        }
    }

    @Test
    public void showsFrameAndCopiesAndBlursTheBackground() {
        Const.frame = frame();
        Const.photobitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        places(50, 0.5f);
        // Const is filled first because the asserts expect the editor to show these values right
        // after setup.
        Activity a = Robolectric.buildActivity(Mainframes1.class).setup().get();
        ImageView bg = a.findViewById(R.id.background);
        assertSame(Const.frame, shown(bg));
        assertPlaced(50, 0.5f);

        Mainframes1.bgblur.setProgress(10);
        assertFalse(shown(bg).sameAs(Const.frame));
        int edge = shown(bg).getPixel(20, 20);
        // A pixel on the black-white edge that is neither colour shows that real blurring took
        // place.
        assertFalse(edge == Color.BLACK || edge == Color.WHITE);
        Mainframes1.bgblur.setProgress(0);
        // Progress 0 must restore the original frame object, not a blurred copy of it.
        assertSame(Const.frame, shown(bg));
    }

    @Test
    public void changesFrameOnResult300AndOpensTheEraser() {
        Const.frame = frame();
        Const.photobitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        places(50, 0.5f);
        Activity a = Robolectric.buildActivity(Mainframes1.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        a.findViewById(R.id.changeFrame).performClick();
        ShadowActivity.IntentForResult sent = sa.getNextStartedActivityForResult();
        assertEquals(landframeActivityinner.class.getName(), sent.intent.getComponent().getClassName());

        // Const is changed before any result arrives, so the test can see which results reload it.
        Bitmap old = Const.frame;
        Const.frame = frame();
        places(7, 1.5f);
        // A cancelled result must leave the old background even though Const now holds a new
        // frame.
        sa.receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertSame(old, shown(a.findViewById(R.id.background)));
        // Result 300 reloads both the frame and all three placements from Const.
        sa.receiveResult(sent.intent, 300, new Intent());
        assertSame(Const.frame, shown(a.findViewById(R.id.background)));
        assertPlaced(7, 1.5f);

        a.findViewById(R.id.erase).performClick();
        assertEquals(EraseActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
    }
}
