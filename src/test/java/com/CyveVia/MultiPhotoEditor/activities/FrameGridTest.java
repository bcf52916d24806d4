/*
 * Covers the two 30-frame grids, both built on a RecyclerView whose cells are reached through
 * cell(). A tap in the launcher grid fills Const with the frame bitmap, its thumbnail and its
 * placement values, starts Addphoto and finishes. The editor's inner grid loads the same kind of
 * values, resets Mainframes1's static bgblur slider to 0 and finishes with result 300. Back
 * finishes with RESULT_CANCELED, and the launcher's back button only bumps Const.Ad_Ctr. Two
 * private assertSame overloads compare bitmaps by pixels and image views by the resource they were
 * made from.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher's frame grid and the editor's change-frame grid. */
@RunWith(RobolectricTestRunner.class)
public class FrameGridTest {

    @Before
    public void clearState() {
        // Const is static and outlives each test, so the ad counter is zeroed to let the
        // back-button test expect exactly 1.
        Const.Ad_Ctr = 0;
    }

    /** The launcher intent of the manifest opens the grid of 30 thumbnails. */
    @Test
    public void launcherOpensTheGridOf30Frames() {
        Context context = RuntimeEnvironment.getApplication();
        // Read from the manifest; a null here would mean the package declares no launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        Activity grid = Robolectric.buildActivity(landframeActivity1.class, launch).setup().get();
        assertTrue(grid instanceof landframeActivity1);

        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        // One cell per frame, 30 in all.
        assertEquals(30, recycler.getAdapter().getItemCount());
        ImageView first = cell(recycler, 0).findViewById(R.id.thumbnail);
        // The ImageView overload compares the resource id the drawable came from, so the first
        // cell must come from b1s.
        assertSame(context, R.drawable.b1s, first);
    }

    /** A tap fills Const with that frame and its values, opens Addphoto, closes the grid. */
    @Test
    public void pickingAFrameFillsConstAndOpensAddphoto() {
        Context context = RuntimeEnvironment.getApplication();
        landframeActivity1 grid = Robolectric.buildActivity(landframeActivity1.class).setup().get();
        // Adapter position 2 is the third frame, so b3 and its thumbnail b3s are expected.
        cell(grid.findViewById(R.id.recycler_view), 2).performClick();

        // The Bitmap overload decodes the resource and compares pixels, because a freshly decoded
        // bitmap is never the same object.
        assertSame(context, R.drawable.b3, Const.frame);
        assertSame(context, R.drawable.b3s, Const.framebg);
        // These are fixed placement values the grid writes to Const for this frame.
        assertEquals(-28, Const.mpValue1);
        assertEquals(730, Const.mpValuey3);
        assertEquals(0.9f, Const.mscale1, 1e-6f);
        // resetm must hold the same frame, so a later reset goes back to the picked frame.
        assertEquals(Const.frame, Const.resetm);
        assertEquals(Addphoto.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }

    /** The back button closes the grid and counts towards the interstitial. */
    @Test
    public void backButtonClosesTheGridAndCountsForTheAd() {
        landframeActivity1 grid = Robolectric.buildActivity(landframeActivity1.class).setup().get();
        grid.findViewById(R.id.imgBack).performClick();
        assertTrue(grid.isFinishing());
        assertEquals(1, Const.Ad_Ctr);
        // Back opens no other screen.
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    /** Change frame: the 30th frame's values, the blur back to 0, result 300. */
    @Test
    public void innerGridPickReturnsTheNewFrameWithResult300() {
        Context context = RuntimeEnvironment.getApplication();
        // The editor needs a frame and a photo to start, and it is built only so its static bgblur
        // slider exists; progress 5 shows the pick resetting it.
        Const.frame = BitmapFactory.decodeResource(context.getResources(), R.drawable.b1);
        Const.photobitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        Robolectric.buildActivity(Mainframes1.class).setup();
        Mainframes1.bgblur.setProgress(5);

        ActivityController<landframeActivityinner> controller =
                Robolectric.buildActivity(landframeActivityinner.class).setup();
        landframeActivityinner grid = controller.get();
        // Position 29 is the 30th frame, drawable b30.
        cell(grid.findViewById(R.id.recycler_view), 29).performClick();

        assertSame(context, R.drawable.b30, Const.frame);
        assertEquals(415, Const.mpValue1);
        assertEquals(2.2f, Const.mScale_value3, 1e-6f);
        assertEquals(0, Mainframes1.bgblur.getProgress());
        // 300 is the result code that Mainframes1Test shows the editor reloading from.
        assertEquals(300, shadowOf(grid).getResultCode());
        assertTrue(grid.isFinishing());

        landframeActivityinner again = Robolectric.buildActivity(landframeActivityinner.class).setup().get();
        // A plain back press gives RESULT_CANCELED, which Mainframes1Test shows the editor
        // ignoring.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /** Scrolls the grid to a position and returns its laid-out cell. */
    private static android.view.View cell(RecyclerView recycler, int position) {
        // Scrolling and then idling lays out the target cell; without this,
        // findViewHolderForAdapterPosition returns null for an off-screen position such as 29.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bitmap shows the drawable's solid colour. */
    private static void assertSame(Context context, int drawable, Bitmap bitmap) {
        Bitmap expected = BitmapFactory.decodeResource(context.getResources(), drawable);
        // sameAs compares size, config and every pixel.
        assertTrue(expected.sameAs(bitmap));
    }

    private static void assertSame(Context context, int drawable, ImageView view) {
        // Robolectric records which resource id a drawable was created from.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
