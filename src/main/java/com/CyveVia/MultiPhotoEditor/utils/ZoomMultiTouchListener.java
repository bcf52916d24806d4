/*
 * Turns touch events into drag and pinch changes on the touched view by recording a start state
 * and applying the fingers' change from it. ACTION_DOWN records the drag anchor,
 * ACTION_POINTER_DOWN records the pinch anchor, and ACTION_POINTER_UP marks the drag anchor as
 * stale. ACTION_MOVE then scales or translates, depending on how many fingers are down.
 */
package com.CyveVia.MultiPhotoEditor.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves and scales the view it is set on: one finger drags it (translationX/Y), two fingers
 * pinch-scale it (scaleX/Y). Both follow the fingers in the parent's coordinates.
 */
public class ZoomMultiTouchListener implements View.OnTouchListener {
    private float downRawX, downRawY, downTranslationX, downTranslationY;
    private float pinchStartSpan, pinchStartScale;
    private boolean restartDrag;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(view, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinchStartScale = view.getScaleX();
                // Stored as the span on screen, so ACTION_MOVE compares it with the current
                // on-screen span.
                pinchStartSpan = span(event) * pinchStartScale;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view continues the drag from where it is now.
                restartDrag = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // span() is in the view's own (unscaled) coordinates, so multiplying by the
                    // current scale gives the span on screen.
                    float scale = pinchStartScale * span(event) * view.getScaleX() / pinchStartSpan;
                    // Example: at scale 1 with fingers 200 px apart, spreading them to 300 px
                    // gives 1 * 300 / 200 = 1.5, and further moves with the same spread keep 1.5.
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else {
                    if (restartDrag) {
                        startDrag(view, event);
                        restartDrag = false;
                    }
                    // Raw screen coordinates are used because the view's own coordinates shift as
                    // it moves. Example: a down at raw x 100 with translationX 20, then a move to
                    // raw x 150, gives translationX 70.
                    view.setTranslationX(downTranslationX + event.getRawX() - downRawX);
                    view.setTranslationY(downTranslationY + event.getRawY() - downRawY);
                }
                break;
        }
        // Returning true claims the whole gesture, so the later move and pointer events keep
        // arriving.
        return true;
    }

    private void startDrag(View view, MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downTranslationX = view.getTranslationX();
        downTranslationY = view.getTranslationY();
    }

    /** Distance between the first two fingers. */
    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
