// stand-in: no person-segmentation model can be had here, so the "person" is whatever differs in
// colour from the photo's border. Pixels close in colour to the average colour of the photo's
// border become transparent; the rest keep their colour.
package com.CyveVia.MultiPhotoEditor.crop_img.newCrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.CyveVia.MultiPhotoEditor.utils.Const;

/**
 * Cuts the person out of Const.photobitmap in the background and hands the result and its mask,
 * both the photo's size, to the callback on the background thread. When done, the progress bar
 * is filled and hidden. The activity is the screen the task works for; the stand-in needs
 * nothing from it.
 */
public class MLCropAsyncTask extends AsyncTask<Void, Void, Void> {
    /** Largest RGB distance from the border's average colour that still counts as background. */
    private static final double TOLERANCE = 60;

    /**
     * Its callback runs on the worker thread, before onPostExecute hides the progress bar.
     */
    private final MLOnCropTaskCompleted listener;
    private final ProgressBar progressBar;

    public MLCropAsyncTask(MLOnCropTaskCompleted listener, Activity activity, ProgressBar progressBar) {
        this.listener = listener;
        this.progressBar = progressBar;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Const.photobitmap is only read here; the cut-out is built as a new bitmap.
        Bitmap photo = Const.photobitmap;
        int width = photo.getWidth();
        int height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);

        // Average colour of the outermost rows and columns.
        long red = 0, green = 0, blue = 0, count = 0;
        // Every pixel is tested, but only border pixels are summed. A 100 x 50 photo gives 2*100 +
        // 2*50 - 4 = 296 samples, and count is never 0 for a photo of at least 1 x 1.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                    int c = pixels[y * width + x];
                    red += Color.red(c);
                    green += Color.green(c);
                    blue += Color.blue(c);
                    count++;
                }
            }
        }
        int avgRed = (int) (red / count), avgGreen = (int) (green / count), avgBlue = (int) (blue / count);

        // Background pixels become fully transparent (0, not just alpha 0), the rest are kept.
        int[] mask = new int[width * height];
        // mask starts all zero, so background stays transparent in it and only kept pixels turn
        // white. Example: with average (180, 90, 40), the pixel (200, 100, 50) lies sqrt(400 + 100
        // + 100), about 24.5, away, which is within 60, so it counts as background; (255, 90, 40)
        // lies 75 away and is kept.
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            double distance = Math.sqrt(square(Color.red(c) - avgRed)
                    + square(Color.green(c) - avgGreen) + square(Color.blue(c) - avgBlue));
            if (distance <= TOLERANCE) {
                pixels[i] = Color.TRANSPARENT;
            } else {
                mask[i] = Color.WHITE;
            }
        }
        // Both arrays are turned into new ARGB_8888 bitmaps of the photo's size, so result and
        // mask line up pixel for pixel.
        Bitmap result = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        Bitmap maskBitmap = Bitmap.createBitmap(mask, width, height, Bitmap.Config.ARGB_8888);
        listener.onTaskCompleted(result, maskBitmap, width, height);
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        // Runs on the UI thread after doInBackground returns, so the bar is filled only after the
        // callback has been made.
        progressBar.setProgress(progressBar.getMax());
        progressBar.setVisibility(View.GONE);
    }

    private static int square(int i) {
        return i * i;
    }
}
