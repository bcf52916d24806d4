/*
 * Tests HoverView rules directly on a 100 x 100 image centred in a 200 x 200 view, so image
 * coordinates are view coordinates minus 50. view() builds column bands of colour, lays the view
 * out and sets an erase offset. stroke() sends down, mid and up events along one row, and save()
 * reads back pixels with their alpha. The cases cover erasing and repairing with a circle space,
 * magic erase of connected similar colour re-run by the threshold setter, and undo, redo and reset
 * history.
 */
package com.CyveVia.MultiPhotoEditor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The eraser rules: strokes, repair, magic erase and history; image 100x100 centred in 200x200. */
@RunWith(RobolectricTestRunner.class)
public class HoverViewTest {

    /** Columns below each limit get the colour at the same index; the rest get the last colour. */
    private HoverView view(int[] limits, int[] colours) {
        Bitmap bm = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            int c = 0;
            while (c < limits.length && x >= limits[c]) c++;
            for (int y = 0; y < 100; y++) bm.setPixel(x, y, colours[c]);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Layout gives the view its 200 x 200 size, so touches map to the centred image.
        HoverView v = new HoverView(activity, bm, 100, 100, 200, 200);
        v.layout(0, 0, 200, 200);
        v.setEraseOffset(10);
        return v;
    }

    private static void touch(HoverView v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event is recycled once dispatched, since the view does not keep it.
        e.recycle();
    }

    /** A horizontal stroke at view row y from view column x0 to x1. */
    private static void stroke(HoverView v, float x0, float x1, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y);
        touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y);
        touch(v, MotionEvent.ACTION_UP, x1, y);
    }

    private static int alpha(HoverView v, int x, int y) {
        return Color.alpha(v.save().getPixel(x, y));
    }

    @Test
    public void strokeErasesAboveFingerAndRepairPaintsOriginalBack() {
        HoverView v = view(new int[]{50}, new int[]{Color.RED, Color.BLUE});
        v.switchMode(0);
        v.setCircleSpace(20);
        stroke(v, 60, 140, 100); // finger on image row 50, brush on row 30
        // View x 60 to 140 is image x 10 to 90, so columns 20 and 80 on brush row 30 are cleared
        // while rows 50 and 80 are kept.
        assertEquals(0, alpha(v, 20, 30));
        assertEquals(0, alpha(v, 80, 30));
        assertEquals(255, alpha(v, 50, 50));
        assertEquals(255, alpha(v, 50, 80));
        assertTrue(v.checkUndoEnable());

        // Repair paints the original pixels back, so each band gets its own colour, red at 20 and
        // blue at 80.
        v.switchMode(HoverView.UNERASE_MODE);
        stroke(v, 60, 140, 100);
        Bitmap out = v.save();
        assertEquals(Color.RED, out.getPixel(20, 30));
        assertEquals(Color.BLUE, out.getPixel(80, 30));
    }

    @Test
    public void magicErasesConnectedSimilarColourAndSliderRedoesThePass() {
        int g200 = Color.rgb(200, 200, 200);
        int g220 = Color.rgb(220, 220, 220);
        // columns 0-19 g200, 20-39 g220, 40-59 black, 60-99 g200 (not connected to the first)
        HoverView v = view(new int[]{20, 40, 60}, new int[]{g200, g220, Color.BLACK, g200});
        v.switchMode(HoverView.MAGIC_MODE);
        v.setMagicThreshold(5);
        touch(v, MotionEvent.ACTION_DOWN, 60, 100); // image (10, 50)
        touch(v, MotionEvent.ACTION_UP, 60, 100);
        // Threshold 5 joins only the first g200 band: (5, 5) clears, g220 is 20 steps off, and the
        // g200 at 80 is cut off by black.
        assertEquals(0, alpha(v, 5, 5));
        assertEquals(255, alpha(v, 30, 50));
        assertEquals(255, alpha(v, 80, 50));

        v.setMagicThreshold(30);
        // At 30 the 20-step g220 band joins, but black (200 steps off) still blocks the band at
        // 80.
        v.magicEraseBitmap();
        assertEquals(0, alpha(v, 30, 50));
        assertEquals(255, alpha(v, 50, 50));
        assertEquals(255, alpha(v, 80, 50));

        v.undo(); // one step only: the slider pass replaced the tap's step
        assertFalse(v.checkUndoEnable());
        assertEquals(255, alpha(v, 5, 5));
    }

    @Test
    public void undoRedoAndResetHistory() {
        HoverView v = view(new int[0], new int[]{Color.GREEN});
        v.switchMode(0);
        stroke(v, 60, 140, 70); // image row 20
        stroke(v, 60, 140, 130); // image row 80
        v.undo();
        // Undo takes back only the later stroke, so row 20 stays erased.
        assertEquals(0, alpha(v, 50, 20));
        assertEquals(255, alpha(v, 50, 80));
        assertTrue(v.checkRedoEnable());
        v.redo();
        assertEquals(0, alpha(v, 50, 80));
        assertFalse(v.checkRedoEnable());

        v.undo();
        stroke(v, 60, 140, 100);
        // A new stroke after an undo drops the redo step.
        assertFalse(v.checkRedoEnable());
        assertEquals(255, alpha(v, 50, 80));

        // Reset clears the history and restores every pixel.
        v.reset();
        assertFalse(v.checkUndoEnable());
        assertEquals(255, alpha(v, 50, 20));
        assertEquals(255, alpha(v, 50, 50));
    }
}
