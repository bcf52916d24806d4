/*
 * Lets a finger trace an outline over an unscaled bitmap and publishes that outline. onTouch
 * records each point both in a Path for drawing and in the static points list, and onDraw paints
 * the bitmap and then the path. Because the bitmap sits at the view's origin at its own size,
 * touch coordinates are bitmap pixels. points is static and shared by every instance, and both the
 * constructor and each new touch empty it.
 */
package com.CyveVia.MultiPhotoEditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a bitmap at (0,0), unscaled, and lets a finger draw a cut outline over it. The outline's
 * points, in bitmap pixels, go to the static list points, which Framecut reads to build its cut.
 */
public class FrameCropView extends View implements View.OnTouchListener {
    /** The outline, in the bitmap's pixels. Ends with its first point again once it closed. */
    public static List<Point> points = new ArrayList<>();
    /** A finger lifted within this many dp of the first point closes the outline. */
    private static final float CLOSE_DISTANCE_DP = 30f;

    private final Bitmap bitmap;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Starts with no outline; drawing is on (the view listens to its own touches). */
    public FrameCropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setColor(Color.WHITE);
        points.clear();
        setOnTouchListener(this);
    }

    /**
     * True when the outline closed near its first point (the inside is kept), false when it was
     * left open (the outside is kept).
     */
    public static boolean isClosed() {
        // Point.equals compares coordinates, so the copy of the first point that is appended on
        // closing matches it.
        return points.size() > 2 && points.get(0).equals(points.get(points.size() - 1));
    }

    /** Empties the outline and its drawing. */
    public void resetPath() {
        points.clear();
        path.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        canvas.drawPath(path, paint);
    }

    /**
     * A new touch starts a new outline. On lift, an outline ending within CLOSE_DISTANCE_DP of its
     * first point is closed by adding the first point again.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Point point = new Point((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
                path.reset();
                path.moveTo(point.x, point.y);
                points.add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(point.x, point.y);
                points.add(point);
                break;
            case MotionEvent.ACTION_UP:
                // Example: at density 2.0 the close distance is 60 px, so a lift 40 px from the
                // start closes the outline. The lift point itself is never added to points.
                float closeDistance = CLOSE_DISTANCE_DP * getResources().getDisplayMetrics().density;
                if (points.size() > 2
                        && Math.hypot(point.x - points.get(0).x, point.y - points.get(0).y)
                        <= closeDistance) {
                    path.close();
                    // A new Point keeps the first and last entries separate objects with equal
                    // values, and path.close draws the last segment back to the start.
                    points.add(new Point(points.get(0)));
                }
                break;
        }
        invalidate();
        return true;
    }
}
