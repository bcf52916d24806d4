/*
 * Tests the Framecut cut dialog, hosted by Addphoto, on a 600 x 900 px mdpi screen where the 100 x
 * 100 photo is drawn 450 px square. open() builds the host, passes the photo through
 * Framecut.setFaceBitmap, shows the fragment and keeps its root view. The gestures go to the crop
 * view, which is the last child of crop_it, and the outline they leave is read from
 * FrameCropView's static points and isClosed(). Done hands a half-size cut-out to
 * Const.photobitmap and starts Mainframes1, while erase hands a full-size one to EraseActivity1.
 * Auto cut runs in the background and is polled until its progress bar is gone.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.utils.Const;
import com.CyveVia.MultiPhotoEditor.view.FrameCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The cut screen. On this 600x900 px screen a square photo is shown 450x450 (SIDE); the photo is
 * blue with a red square over its middle 40%.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h900dp-mdpi")
public class FramecutTest {
    /**
     * The 100-px photo drawn at 450 px is a 4.5x scale; open() checks that the layout really gives
     * this width.
     */
    private static final int SIDE = 450;
    /**
     * The activity that hosts the dialog and through which the cut screen starts other screens.
     */
    private Addphoto host;
    private Framecut cut;
    private View root;
    /**
     * The bitmap handed to the cut screen, kept so reset can be checked to restore this very
     * object.
     */
    private Bitmap photo;

    /** A closed outline round the figure, done: the editor opens on the cut-out. */
    @Test
    public void closedOutlineDoneStartsTheEditorWithTheFigure() {
        open(true);
        drawOutlineRoundFigure();
        root.findViewById(R.id.done).performClick();

        assertStarted(Mainframes1.class);
        Bitmap cutOut = Const.photobitmap;
        // The centre of the cut-out lies in the red square, and the corner lies outside the loop
        // and must be see-through.
        assertRed(cutOut.getPixel(cutOut.getWidth() / 2, cutOut.getHeight() / 2));
        assertEquals(0, Color.alpha(cutOut.getPixel(0, 0)));
    }

    /** An open outline keeps the outside alike on its left and its right. */
    @Test
    public void openOutlineDoneKeepsTheOutsideEvenly() {
        open(true);
        // Integer division gives a = 112 and b = 337. The path runs three sides of the square and
        // lifts at (112, 337), far from its start, so it stays open.
        int a = SIDE / 4, b = SIDE * 3 / 4;
        stroke(cropView(), a, a, b, a, b, b, a, b);
        root.findViewById(R.id.done).performClick();

        assertStarted(Mainframes1.class);
        Bitmap cutOut = Const.photobitmap;
        // The probes sit 40 view px left of and right of the path at y 152, halved to (36, 76) and
        // (188, 76) in the half-size cut-out.
        int left = Color.alpha(cutOut.getPixel((a - 40) / 2, (a + 40) / 2));
        int right = Color.alpha(cutOut.getPixel((b + 40) / 2, (a + 40) / 2));
        // Their alphas may differ by at most 10.
        assertEquals(right, left, 10);
    }

    /** An outline round nothing but see-through pixels still opens the editor. */
    @Test
    public void outlineOverNothingDoneStillOpensTheEditor() {
        open(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // A 20 px loop around the view centre, lifted at (216, 216) next to its start, so it
        // closes over transparent pixels only.
        stroke(cropView(), 215, 215, 235, 215, 235, 235, 215, 235, 216, 216);
        root.findViewById(R.id.done).performClick();
        assertStarted(Mainframes1.class);
    }

    /** Done with no outline only shows the "Please Cut it" snackbar. */
    @Test
    public void doneWithoutOutlineAsksToCut() {
        open(true);
        root.findViewById(R.id.done).performClick();
        // Idling lets the snackbar be added to the dialog's window before it is looked up.
        idle();
        TextView text = cut.getDialog().getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Please Cut it", text.getText().toString());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** The plain background is keyed out; the result, half the photo's size, is shown. */
    @Test
    public void autoCutKeysOutThePlainBackground() throws Exception {
        open(true);
        autoCut();
        Bitmap cutOut = Const.photobitmap;
        // The result is half the 100-px photo, so the red square at 30 to 70 becomes 15 to 35 with
        // its centre at (25, 25), and (5, 5) is keyed-out background.
        assertEquals(50, cutOut.getWidth());
        assertEquals(Color.RED, cutOut.getPixel(25, 25));
        assertEquals(0, Color.alpha(cutOut.getPixel(5, 5)));
        assertNull(ShadowToast.getLatestToast());
    }

    /** A cut-out that ends after the cut screen was closed is dropped. */
    @Test
    public void autoCutEndingAfterTheScreenClosedIsDropped() throws Exception {
        open(true);
        root.findViewById(R.id.ll_autocut).performClick();
        // The sleep lets the background task run before the dialog is removed at once. The idle
        // then delivers whatever it posted, and the test passes as long as nothing throws.
        Thread.sleep(1000);
        cut.dismissNow();
        idle();
    }

    /** A photo of one colour leaves nothing, and the user is told. */
    @Test
    public void autoCutOfAPlainPhotoSaysNoPerson() throws Exception {
        // An all-blue photo has no second colour, so the auto cut finds nothing and shows the
        // not-detected toast.
        open(false);
        autoCut();
        assertEquals(host.getString(R.string.txt_not_detect_human), ShadowToast.getTextOfLatestToast());
    }

    /** In zoom mode one finger drags the crop area and two fingers pinch-scale it. */
    @Test
    public void zoomDragsAndPinchesTheCropArea() {
        open(true);
        root.findViewById(R.id.zoom).performClick();
        View area = root.findViewById(R.id.crop_it);
        touch(area, MotionEvent.ACTION_DOWN, 10, 10);
        // A drag from (10, 10) to (40, 30) must move the area by (30, 20).
        touch(area, MotionEvent.ACTION_MOVE, 40, 30);
        assertEquals(30f, area.getTranslationX(), 0.01f);
        assertEquals(20f, area.getTranslationY(), 0.01f);

        // The pointer index is packed into the action bits to show that pointer 1 goes down, 100
        // px from pointer 0. Spreading to 200 px gives a scale of 200 / 100 = 2.
        area.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        area.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 200));
        assertEquals(2f, area.getScaleX(), 0.01f);
        assertEquals(2f, area.getScaleY(), 0.01f);
    }

    /** Reset after a cut brings the photo back with no outline. */
    @Test
    public void resetBringsThePhotoBack() {
        open(true);
        drawOutlineRoundFigure();
        root.findViewById(R.id.done).performClick();
        // Reset follows a done so there is a cut result to undo; it must bring back the original
        // object and clear the outline points.
        root.findViewById(R.id.reset).performClick();
        assertSame(photo, Const.photobitmap);
        assertTrue(FrameCropView.points.isEmpty());
    }

    /** Erase with an outline opens the eraser on the full-size (not halved) cut-out. */
    @Test
    public void eraseOpensTheEraserOnTheFullSizeCutOut() {
        open(true);
        drawOutlineRoundFigure();
        root.findViewById(R.id.erase).performClick();

        assertStarted(EraseActivity1.class);
        Bitmap cutOut = Const.photobitmap;
        // Anything wider than 225, half of SIDE, shows that erase skips the halving that done
        // applies.
        assertTrue(cutOut.getWidth() > SIDE / 2);
        assertRed(cutOut.getPixel(cutOut.getWidth() / 2, cutOut.getHeight() / 2));
    }

    /** The outline is closed only when the finger lifts near its first point; then it ends there. */
    @Test
    public void outlineClosesOnlyNearItsFirstPoint() {
        open(false);
        View view = cropView();
        // The lift at (110, 105) is about 11 px from the start (100, 100), so the outline closes
        // and its last point is set back to that start.
        stroke(view, 100, 100, 200, 100, 200, 200, 110, 105);
        assertTrue(FrameCropView.isClosed());
        assertEquals(new Point(100, 100), FrameCropView.points.get(FrameCropView.points.size() - 1));

        // This lift is 100 px from the start, so the outline stays open.
        stroke(view, 100, 100, 200, 100, 200, 200, 100, 200);
        assertFalse(FrameCropView.isClosed());
    }

    private void open(boolean figure) {
        Bitmap picked = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        if (figure) {
            Paint red = new Paint();
            red.setColor(Color.RED);
            // Red covers photo pixels 30 to 70, the middle 40% on each side.
            new Canvas(picked).drawRect(30, 30, 70, 70, red);
        }
        open(picked);
    }

    private void open(Bitmap picked) {
        // Const is static and shared by every test, so the ad counter is cleared before each
        // screen is built.
        Const.Ad_Ctr = 0;
        photo = picked;
        host = Robolectric.buildActivity(Addphoto.class).setup().get();
        // Set before show() so the fragment has the photo when it builds its view.
        Framecut.setFaceBitmap(photo);
        cut = new Framecut();
        cut.show(host.getSupportFragmentManager(), "cut");
        // show() commits its transaction asynchronously; idling runs it so getView() is not null.
        idle();
        root = cut.getView();
        assertEquals(SIDE, root.findViewById(R.id.crop_it).getLayoutParams().width);
    }

    /** A square loop over the middle half of the crop view, lifted close to where it started. */
    private void drawOutlineRoundFigure() {
        int a = SIDE / 4, b = SIDE * 3 / 4;
        stroke(cropView(), a, a, b, a, b, b, a, b, a + 5, a + 5);
    }

    private View cropView() {
        ViewGroup area = root.findViewById(R.id.crop_it);
        // The last child of crop_it is taken to be the view that records the outline.
        return area.getChildAt(area.getChildCount() - 1);
    }

    /** Down at the first point, moves through the others, up at the last. */
    private static void stroke(View view, int... xy) {
        touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        // Needs at least one x, y pair; the up event repeats the last point, which with two pairs
        // is also a move.
        touch(view, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    private static void touch(View view, int action, float x, float y) {
        // Coordinates are local to the view that receives the event; both timestamps are 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Two fingers on a horizontal line, span apart. */
    private static MotionEvent twoFingers(int action, float span) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[1].x = span;
        // Pointer 0 sits at (0, 0) and pointer 1 at (span, 0); precisions are 1 and device, edge,
        // source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Clicks the auto cut-out and waits for its background task to end. */
    private void autoCut() throws InterruptedException {
        root.findViewById(R.id.ll_autocut).performClick();
        View bar = root.findViewById(R.id.crop_progress_bar);
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s: sleeping lets the background thread work, and idling delivers what
        // it posts to the main thread. A bar that never hides fails the assert below.
        while (bar.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, bar.getVisibility());
    }

    private void assertStarted(Class<?> activity) {
        // The cut screen starts its next screen through the host, so the host's shadow records the
        // intent.
        assertEquals(activity.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertRed(int color) {
        // Loose bounds let pixels blended at the scaled edges still count as red.
        assertTrue(Color.alpha(color) > 200 && Color.red(color) > 200 && Color.blue(color) < 50);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
