/*
 * Exercises the eraser screen through its own buttons, sliders and the HoverView it adds as the
 * first child of mainLayout. open() puts a two-tone photo in Const.photobitmap, builds the
 * activity and idles until that view exists. touch() maps photo points into view coordinates,
 * assuming a 320 x 160 image centred in the view. The tests check that strokes, undo, redo and
 * reset drive the static txtUndo and txtRedo enable flags. They also check that magic mode and its
 * slider clear whole colour regions, and that done or the close dialog either hands a third-size
 * bitmap back to Mainframes1's static views or leaves Const untouched.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.utils.Const;
import com.CyveVia.MultiPhotoEditor.utils.DisplayMetricsHandler;
import com.CyveVia.MultiPhotoEditor.view.HoverView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The eraser screen driven through its buttons, sliders and the HoverView it builds. */
@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {

    /** A 200 x 100 photo: red (255) on the left half, a slightly darker red (235) on the right. */
    private static EraseActivity open(Class<? extends EraseActivity> type) {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(255, 0, 0));
        // The 20-step red difference is what the magic tests rely on: the default threshold keeps
        // the halves apart, and slider value 20 joins them.
        for (int y = 0; y < 100; y++) for (int x = 100; x < 200; x++) photo.setPixel(x, y, Color.rgb(235, 0, 0));
        Const.photobitmap = photo;
        EraseActivity a = Robolectric.buildActivity(type).setup().get();
        // The HoverView appears only after posted work runs, so the main looper is idled up to
        // five times, stopping as soon as the view is there.
        for (int i = 0; i < 5 && hover(a) == null; i++) shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(hover(a));
        return a;
    }

    private static HoverView hover(Activity a) {
        RelativeLayout main = a.findViewById(R.id.mainLayout);
        // Returns null while the layout is empty; any child at index 0 is taken to be the
        // HoverView.
        return main.getChildCount() == 0 ? null : (HoverView) main.getChildAt(0);
    }

    /** Touches the HoverView at point (x, y) of the 320 x 160 image centred in it. */
    private static void touch(HoverView v, int action, float x, float y) {
        // Offsets centre the 320 x 160 image: a 320-wide view gives ox = 0, and a view 200 tall
        // gives oy = 20.
        float ox = (v.getWidth() - 320) / 2f, oy = (v.getHeight() - 160) / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, ox + x, oy + y, 0));
    }

    private static int cleared(Bitmap b) {
        int n = 0;
        // Counts only fully transparent pixels, so partly faded edges are not counted.
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if (Color.alpha(b.getPixel(x, y)) == 0) n++;
        return n;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles after the click so any work the handler posts is done before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eraseStrokeUndoRedoAndReset() {
        EraseActivity a = open(EraseActivity.class);
        HoverView v = hover(a);
        Bitmap start = v.save();
        // save() is as wide as the screen and 160 tall; touch() assumes that width is 320.
        assertEquals(DisplayMetricsHandler.getScreenWidth(), start.getWidth());
        assertEquals(160, start.getHeight());
        assertEquals(0, cleared(start));
        // Mode 0 is the stroke eraser that the strokes below use.
        assertEquals(0, v.getMode());
        assertEquals(View.VISIBLE, a.findViewById(R.id.main1).getVisibility());
        assertFalse(EraseActivity.txtUndo.isEnabled());
        assertFalse(EraseActivity.txtRedo.isEnabled());

        // The brush works 20 px (the circle space) above the finger.
        touch(v, MotionEvent.ACTION_DOWN, 60, 100);
        touch(v, MotionEvent.ACTION_MOVE, 160, 100);
        touch(v, MotionEvent.ACTION_UP, 260, 100);
        Bitmap erased = v.save();
        // Finger row 100 minus the 20 px space puts the brush on row 80, and column 160 lies
        // between the down at 60 and the up at 260.
        assertEquals(0, Color.alpha(erased.getPixel(160, 80)));
        assertTrue(cleared(erased) > 0);
        assertTrue(EraseActivity.txtUndo.isEnabled());
        assertFalse(EraseActivity.txtRedo.isEnabled());

        // Undo brings the cleared count back to 0 and moves the one step from the undo side to the
        // redo side, flipping both flags.
        click(a, R.id.undolayout);
        assertEquals(0, cleared(v.save()));
        assertFalse(EraseActivity.txtUndo.isEnabled());
        assertTrue(EraseActivity.txtRedo.isEnabled());
        click(a, R.id.redolayout);
        assertTrue(v.save().sameAs(erased));
        assertTrue(EraseActivity.txtUndo.isEnabled());
        assertFalse(EraseActivity.txtRedo.isEnabled());

        // Reset restores the starting pixels and empties the history, so both flags go off, not
        // just undo.
        click(a, R.id.ireset);
        assertTrue(v.save().sameAs(start));
        assertFalse(EraseActivity.txtUndo.isEnabled());
        assertFalse(EraseActivity.txtRedo.isEnabled());
    }

    @Test
    public void magicTapThresholdSliderAndPanelArrow() {
        EraseActivity a = open(EraseActivity.class);
        HoverView v = hover(a);
        // Magic mode swaps the lower panels, showing main2 and hiding main1.
        click(a, R.id.magic);
        assertEquals(HoverView.MAGIC_MODE, v.getMode());
        assertEquals(View.VISIBLE, a.findViewById(R.id.main2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.main1).getVisibility());

        touch(v, MotionEvent.ACTION_DOWN, 40, 80);
        // A tap at x 40 lies in the 255-red left half, so its 160 columns by 160 rows are cleared,
        // giving 25600 pixels; the 235 half survives.
        assertEquals(160 * 160, cleared(v.save()));
        ((SeekBar) a.findViewById(R.id.sb_AutoErasePortion)).setProgress(20);
        // Moving the slider redoes the pass, and now the 20-step gap is bridged, so all 320 x 160
        // = 51200 pixels are cleared.
        assertEquals(320 * 160, cleared(v.save()));

        View panel = a.findViewById(R.id.bars);
        // seekid toggles the bars panel: the first click hides it and the second shows it again.
        click(a, R.id.seekid);
        assertEquals(View.GONE, panel.getVisibility());
        click(a, R.id.seekid);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /** Mainframes1 open, as when the eraser is reached from it. */
    private static void openEditor() {
        // Mainframes1 needs Const.frame to start, and building it fills the static mCurrentView
        // fields the hand-back is checked against.
        Const.frame = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Robolectric.buildActivity(Mainframes1.class).setup();
    }

    private static void assertHandedBack(Activity a) {
        assertTrue(a.isFinishing());
        // The handed-back bitmap is a third of 320 x 160 with integer division: 106 x 53.
        assertEquals(320 / 3, Const.photobitmap.getWidth());
        assertEquals(160 / 3, Const.photobitmap.getHeight());
        // Each of the editor's three copies must show the very same bitmap object now in
        // Const.photobitmap.
        for (View view : new View[]{Mainframes1.mCurrentView, Mainframes1.mCurrentView2, Mainframes1.mCurrentView3}) {
            assertSame(Const.photobitmap, ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap());
        }
    }

    private static Dialog close(Activity a) {
        // imgback opens the close dialog; ShadowDialog gives the most recently shown one.
        click(a, R.id.imgback);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void doneAndCloseYesHandBackNoLeavesCancelStays() {
        openEditor();
        EraseActivity a = open(EraseActivity.class);
        click(a, R.id.done);
        assertHandedBack(a);

        a = open(EraseActivity.class);
        // Kept so the "no" branch can be shown to leave Const.photobitmap as the same object.
        Bitmap photo = Const.photobitmap;
        Dialog d = close(a);
        // Cancel only dismisses the dialog: the activity keeps running and the dialog can be
        // opened again.
        d.findViewById(R.id.buttoncancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        // "No" finishes the screen without handing anything back.
        close(a).findViewById(R.id.buttonno).performClick();
        assertTrue(a.isFinishing());
        assertSame(photo, Const.photobitmap);

        a = open(EraseActivity.class);
        // "Yes" takes the same path as done.
        close(a).findViewById(R.id.buttonyes).performClick();
        assertHandedBack(a);
    }

    @Test
    public void eraseActivity1DoneStartsTheEditor() {
        // With the editor's static views cleared, EraseActivity1's done must still shrink the
        // photo to a third and then start Mainframes1.
        Mainframes1.mCurrentView = Mainframes1.mCurrentView2 = Mainframes1.mCurrentView3 = null;
        EraseActivity a = open(EraseActivity1.class);
        click(a, R.id.done);
        assertTrue(a.isFinishing());
        assertEquals(320 / 3, Const.photobitmap.getWidth());
        assertEquals(Mainframes1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
