/*
 * Keeps two bitmaps: original, an immutable scaled copy of the input that restoring reads, and
 * image, the mutable copy that is edited through imageCanvas. Touches are shifted into image
 * pixels by offX and offY. Strokes are previewed in onDraw and drawn into image when the finger
 * lifts, while magic taps flood-fill at once. Before every edit, addStep pushes a copy of image
 * onto undoList, and undo and redo move whole bitmaps between the two lists. setImage keeps
 * imageCanvas and magicBase in step with image, and stepDone refreshes the hosting EraseActivity's
 * buttons.
 */
package com.CyveVia.MultiPhotoEditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.CyveVia.MultiPhotoEditor.activities.EraseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The eraser canvas of EraseActivity: shows an editable w x h copy of a cut-out centred in the
 * view and keeps the original. In mode 0 a finger stroke erases, in UNERASE_MODE it paints the
 * original back, in MAGIC_MODE / MAGIC_MODE_RESTORE a tap erases / restores the connected area of
 * similar colour, and in MOVING_MODE touches draw nothing. Each finished stroke or magic pass is
 * one undoable step.
 */
public class HoverView extends View {
    public static final int UNERASE_MODE = 1;
    public static final int MAGIC_MODE = 2;
    public static final int MAGIC_MODE_RESTORE = 3;
    public static final int MOVING_MODE = 4;
    /** The mode most recently switched to by any HoverView (EraseActivity sets it on zoom too). */
    public static int screencapt1;
    /** Older steps are dropped beyond this many, so the history holds at most this many bitmaps. */
    private static final int MAX_STEPS = 10;

    private final Bitmap original;
    private Bitmap image;
    private Canvas imageCanvas;
    /**
     * Whole-image copies, oldest first; undo takes from the end.
     */
    private final List<Bitmap> undoList = new ArrayList<>();
    private final List<Bitmap> redoList = new ArrayList<>();
    /** The image before the last magic pass, while that pass is still the newest step. */
    private Bitmap magicBase;
    /**
     * The tapped pixel in image coordinates, kept so that a rerun floods from the same place.
     */
    private int magicX, magicY;

    /**
     * Starts at 0, the erase mode.
     */
    private int mode;
    private int eraseOffset = 30;
    private int eraseSmooth;
    private int circleSpace;
    private int magicThreshold;
    /**
     * Top-left of the image in view coordinates; touches subtract these offsets and onDraw
     * translates by them.
     */
    private float offX, offY;

    private final Path path = new Path();
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True from a stroke's ACTION_DOWN until it lifts or is cancelled; while true, onDraw shows
     * the stroke and the brush circle.
     */
    private boolean drawing;
    private float brushX, brushY;

    /** bm is scaled to w x h; the image is centred in a view of viewWidth x viewHeight. */
    public HoverView(Context context, Bitmap bm, int w, int h, int viewWidth, int viewHeight) {
        super(context);
        original = Bitmap.createScaledBitmap(bm, w, h, false).copy(Bitmap.Config.ARGB_8888, false);
        setImage(original.copy(Bitmap.Config.ARGB_8888, true));
        // Provisional centring from the expected view size; onSizeChanged recomputes it once the
        // real size is known. Example: a 600 x 400 image in a 1080 x 1500 view starts at (240,
        // 550).
        offX = (viewWidth - w) / 2f;
        offY = (viewHeight - h) / 2f;
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3f);
        circlePaint.setColor(Color.RED);
        updateBrush();
    }

    public void switchMode(int mode) {
        this.mode = mode;
        screencapt1 = mode;
        // The brush is rebuilt because erase and unerase need different paint settings.
        updateBrush();
    }

    public int getMode() {
        return mode;
    }

    /** The brush diameter in image pixels. */
    public void setEraseOffset(int size) {
        eraseOffset = size;
        updateBrush();
    }

    /** The blur radius of the brush edge; 0 is a hard edge. */
    public void setEraseSmooth(int smooth) {
        eraseSmooth = smooth;
        updateBrush();
    }

    /** How many pixels above the finger the brush works. */
    public void setCircleSpace(int space) {
        circleSpace = space;
    }

    /** The largest colour distance (see near) a magic pass still takes in. */
    public void setMagicThreshold(int threshold) {
        magicThreshold = threshold;
    }

    /** Redoes the last magic pass with the current threshold, replacing that step. */
    public void magicEraseBitmap() {
        if (magicBase != null) {
            // Rebuilds from magicBase, so a new threshold replaces the previous result instead of
            // adding to it, and the history is left unchanged. It always erases, whatever mode the
            // tap was made in.
            magicPass(false);
        }
    }

    /** As magicEraseBitmap, bringing the original's pixels back instead of clearing them. */
    public void magicRestoreBitmap() {
        if (magicBase != null) {
            magicPass(true);
        }
    }

    public void undo() {
        if (!undoList.isEmpty()) {
            // The current image itself, not a copy, moves to redo; setImage then clears magicBase
            // so that a rerun cannot rebuild from a state that is no longer the newest.
            redoList.add(image);
            setImage(undoList.remove(undoList.size() - 1));
        }
    }

    public void redo() {
        if (!redoList.isEmpty()) {
            undoList.add(image);
            setImage(redoList.remove(redoList.size() - 1));
        }
    }

    public boolean checkUndoEnable() {
        return !undoList.isEmpty();
    }

    public boolean checkRedoEnable() {
        return !redoList.isEmpty();
    }

    /** Back to the original image with an empty history. */
    public void reset() {
        // Clearing both lists means the state before the reset cannot be undone.
        undoList.clear();
        redoList.clear();
        setImage(original.copy(Bitmap.Config.ARGB_8888, true));
    }

    /** A copy of the edited w x h image. */
    public Bitmap save() {
        // A copy, so later edits do not change the bitmap handed out.
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void invalidateView() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recentres once the real size is known; the offsets are negative when the image is larger
        // than the view.
        offX = (w - image.getWidth()) / 2f;
        offY = (h - image.getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(offX, offY);
        if (drawing) {
            // The stroke in progress is shown on a layer, so erasing clears only the image.
            int layer = canvas.saveLayer(0, 0, image.getWidth(), image.getHeight(), null);
            canvas.drawBitmap(image, 0, 0, null);
            canvas.drawPath(path, brush);
            canvas.restoreToCount(layer);
            // The circle shows the brush's diameter at the brush position, circleSpace above the
            // finger.
            canvas.drawCircle(brushX, brushY, eraseOffset / 2f, circlePaint);
        } else {
            canvas.drawBitmap(image, 0, 0, null);
        }
    }

    /**
     * Strokes (mode 0 and UNERASE_MODE) work circleSpace px above the finger and are applied to
     * the image when the finger lifts; a magic tap acts where the finger goes down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == MOVING_MODE) {
            // Returning false lets the touch pass on to the parent, and image and history are left
            // untouched.
            return false;
        }
        float x = event.getX() - offX;
        float y = event.getY() - offY;
        if (mode == MAGIC_MODE || mode == MAGIC_MODE_RESTORE) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                    && x >= 0 && y >= 0 && x < image.getWidth() && y < image.getHeight()) {
                addStep();
                // addStep has just pushed the image as it was before the pass, and magicBase now
                // points at that saved copy, so reruns start from the same state.
                magicBase = undoList.get(undoList.size() - 1);
                magicX = (int) x;
                magicY = (int) y;
                magicPass(mode == MAGIC_MODE_RESTORE);
                stepDone();
            }
            return true;
        }
        // Example: with circleSpace 50, a finger at y 300 works at y 250.
        y -= circleSpace;
        brushX = x;
        brushY = y;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                drawing = true;
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // The image is saved before the stroke is drawn into it, so undo returns to the
                // state before the stroke; during the stroke only onDraw's preview changes.
                addStep();
                // Drawn once with the whole path: with CLEAR the pixels under the stroke become
                // transparent, and with the shader they take the original's pixels.
                imageCanvas.drawPath(path, brush);
                drawing = false;
                stepDone();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped: no step is added and the image is unchanged.
                drawing = false;
                break;
        }
        invalidate();
        return true;
    }

    private void setImage(Bitmap bitmap) {
        image = bitmap;
        // A new Canvas is needed because a Canvas draws only into the bitmap it was made for.
        imageCanvas = new Canvas(image);
        magicBase = null;
        invalidate();
    }

    /** Erase clears along the path; unerase paints the original through it. */
    private void updateBrush() {
        brush.setStrokeWidth(eraseOffset);
        // A positive eraseSmooth softens the stroke edge with a blur of that radius; 0 or less
        // gives a hard edge.
        brush.setMaskFilter(eraseSmooth > 0 ? new BlurMaskFilter(eraseSmooth, BlurMaskFilter.Blur.NORMAL) : null);
        if (mode == UNERASE_MODE) {
            brush.setXfermode(null);
            // The shader works in the canvas's coordinates, which are image pixels, so each point
            // takes the original's pixel at the same place.
            brush.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            brush.setShader(null);
            brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
    }

    /** Keeps the image as it is now as the state to undo to; a new step empties redo. */
    private void addStep() {
        undoList.add(image.copy(Bitmap.Config.ARGB_8888, true));
        // Example: the eleventh step drops the oldest, so at most ten undos are possible.
        if (undoList.size() > MAX_STEPS) {
            undoList.remove(0);
        }
        redoList.clear();
        // A new step ends the chance to rerun an earlier magic pass; a magic tap sets magicBase
        // again right after this call.
        magicBase = null;
    }

    private void stepDone() {
        invalidate();
        // Only an EraseActivity host, including its subclasses, has its buttons refreshed; any
        // other host is just redrawn.
        if (getContext() instanceof EraseActivity) {
            ((EraseActivity) getContext()).updateUndoButton();
            ((EraseActivity) getContext()).updateRedoButton();
        }
    }

    /**
     * Starting from magicBase, flood-fills (4 neighbours) from the tapped pixel over the pixels
     * whose colour is near the tapped one, and clears them (restore: sets the original's). The
     * colours compared are magicBase's when erasing and the original's when restoring.
     */
    private void magicPass(boolean restore) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        int[] orig = new int[w * h];
        magicBase.getPixels(pixels, 0, w, 0, 0, w, h);
        original.getPixels(orig, 0, w, 0, 0, w, h);
        // Restoring compares the original's colours, because erased areas of magicBase are
        // transparent and would hide the region; erasing compares the current pixels.
        int[] src = restore ? orig : pixels;
        int target = src[magicY * w + magicX];
        boolean[] seen = new boolean[w * h];
        // seen is set before each push, so every pixel is pushed at most once, and a stack of w *
        // h entries cannot overflow; no recursion depth is involved.
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = magicY * w + magicX;
        seen[magicY * w + magicX] = true;
        while (top > 0) {
            int i = stack[--top];
            // Written into the copy of magicBase. Pixels the fill does not reach keep magicBase's
            // values, which is why a rerun replaces the previous pass rather than adding to it.
            pixels[i] = restore ? orig[i] : Color.TRANSPARENT;
            int x = i % w;
            int y = i / w;
            // The bounds checks stop a step left from the first column from wrapping to the last
            // pixel of the row above, and the same for the other edges.
            if (x > 0) top = visit(i - 1, src, target, seen, stack, top);
            if (x < w - 1) top = visit(i + 1, src, target, seen, stack, top);
            if (y > 0) top = visit(i - w, src, target, seen, stack, top);
            if (y < h - 1) top = visit(i + w, src, target, seen, stack, top);
        }
        image.setPixels(pixels, 0, w, 0, 0, w, h);
        invalidate();
    }

    /** Pushes pixel n when it is new and near the target colour; returns the new stack top. */
    private int visit(int n, int[] src, int target, boolean[] seen, int[] stack, int top) {
        if (!seen[n] && near(src[n], target)) {
            seen[n] = true;
            stack[top++] = n;
        }
        return top;
    }

    /** Colour distance is the largest difference of the alpha, red, green and blue channels. */
    private boolean near(int c, int target) {
        // Example: with threshold 20, the target (255, 200, 100, 50) and the pixel (255, 210, 90,
        // 60) differ by at most 10, so the pixel is taken; a red difference of 30 stops the fill
        // there. Threshold 0 takes only colours that are exactly equal.
        return Math.abs(Color.alpha(c) - Color.alpha(target)) <= magicThreshold
                && Math.abs(Color.red(c) - Color.red(target)) <= magicThreshold
                && Math.abs(Color.green(c) - Color.green(target)) <= magicThreshold
                && Math.abs(Color.blue(c) - Color.blue(target)) <= magicThreshold;
    }
}
