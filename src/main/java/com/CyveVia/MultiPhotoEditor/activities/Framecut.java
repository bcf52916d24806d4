/*
 * Lets the user cut a region out of a photo and passes the result on through the static
 * Const.photobitmap. The user either traces a path on a FrameCropView or runs an ML auto cutout.
 * setFaceBitmap must run before the dialog builds its view: onCreateView copies that bitmap into
 * Const.photobitmap, and Cut() scales it into freecrop. setlayout then places freecrop in crop_it
 * at its own pixel size, so traced points and photo pixels share one coordinate space. Erase and
 * done turn the points into a blurred mask, trim transparent borders and open EraseActivity1 or
 * Mainframes1, sometimes after an interstitial. intauto, set by the auto tool and cleared by
 * reset, decides which branch those two buttons take.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.palette.graphics.Palette;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.crop_img.ImageUtils;
import com.CyveVia.MultiPhotoEditor.crop_img.newCrop.MLCropAsyncTask;
import com.CyveVia.MultiPhotoEditor.crop_img.newCrop.MLOnCropTaskCompleted;
import com.CyveVia.MultiPhotoEditor.utils.Const;
import com.CyveVia.MultiPhotoEditor.utils.ZoomMultiTouchListener;
import com.CyveVia.MultiPhotoEditor.view.FrameCropView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

import soup.neumorphism.NeumorphCardView;

public class Framecut extends DialogFragment {
    /**
     * Log tag for every interstitial load and show message in this class.
     */
    private static final String TAG = "Interstitial_ad";
    /**
     * Hidden when the auto cutout starts; like the tool views below it is static and is cleared in
     * onDestroy.
     */
    public static RelativeLayout closeView;
    /**
     * Source photo shared by every instance through setFaceBitmap. Nothing here reassigns it, so
     * reset and the auto cutout both start again from the untouched source rather than from an
     * earlier cut.
     */
    private static Bitmap faceBitmap = null;
    /**
     * Tool icons and their neumorphic cards are static, and the delayed Runnables reach them as
     * Framecut.x. A selected tool gets shape type 2, a stroke in selectedColor and 10 dp icon
     * padding; an idle one gets shape type 0 and 5 dp padding.
     */
    public static ImageView cutimg;
    public static NeumorphCardView mNcAuto;
    public static ImageView mIvAuto;
    public static ImageView eraseimg;
    public static ImageView resetimg;
    public static ImageView zoomimg;
    /**
     * Set by LoadIntAd when an ad arrives and cleared when one is shown or fails. While it is
     * null, every erase and done tap goes straight to the next screen.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Working copy made by Cut() from Const.photobitmap, scaled so its longer side is half the
     * longer display side. crop_it is sized to it, and the crop methods draw it at the origin of
     * their mask.
     */
    private Bitmap freecrop;
    /**
     * Last result of cropWithPath or cropWithPathScaled, trimmed to its opaque bounds at full
     * size, or null when the traced region kept nothing.
     */
    public Bitmap cutbitmap;
    private LinearLayout reset, cut, erase, ok, zoom, mAutoCut;
    private LinearLayout back;
    private RelativeLayout main1, rootRelative;
    private RelativeLayout crop_it;
    private ImageView our_image;
    public static NeumorphCardView neureset, neucut, neuerase, neuzoom;
    /**
     * width and height hold the source bitmap size and are only printed. dis_width and dis_height
     * are the display size in pixels and set the size of the mask canvas in both crop methods.
     */
    private int height, width, dis_height, dis_width;
    /**
     * Copy of FrameCropView.isClosed() taken just before each crop; true keeps the inside of the
     * trace, false keeps the outside.
     */
    boolean cropInside;
    private FrameCropView freecropview;
    /**
     * Stroke width given to the card of whichever tool is shown as selected.
     */
    float stroke = 7f;
    /**
     * 1 means manual tracing, set in onCreateView and by reset; 2 means the auto cutout was
     * started. Erase and done take their first branch only when it is 1; otherwise the branch
     * depends on whether any points were traced.
     */
    private int intauto;
    /**
     * Stroke colour of the selected tool's card.
     */
    int selectedColor = Color.rgb(224, 229, 236);
    /**
     * Input and output of the auto cutout. selectedBit is faceBitmap at the time of the tap, and
     * cutBit is the half-size result that is handed to Cut().
     */
    private Bitmap selectedBit, cutBit;
    /**
     * Scale factor read only by rotateset.
     */
    private float scale = 1.5f;
    private ProgressBar progressBar;
    /**
     * Tick count for the progress bar in cutmaskNew. It is only ever incremented, so a second auto
     * cutout continues counting from where the first one stopped.
     */
    public int mCount = 0;

    /**
     * Must be called before the view is created. onCreateView copies this bitmap into
     * Const.photobitmap and, when it is null, hides the editing area instead of calling Cut().
     */
    public static void setFaceBitmap(Bitmap faceBitmap) {
        Framecut.faceBitmap = faceBitmap;
    }

    /**
     * Builds the screen, starts loading an ad, shows the cut tool as selected and prepares the
     * photo with Cut() when one is present. The rest wires seven buttons whose click handlers all
     * run on the UI thread and share the fields above.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_cut2, container, false);

        // Pads the root by the system bar insets so full-screen content stays clear of them.
        // Returning the insets unchanged lets child views receive them as well.
        ViewCompat.setOnApplyWindowInsetsListener(root.findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Const.photobitmap is the bitmap that every step below reads and replaces; it starts as
        // the untouched source.
        Const.photobitmap = faceBitmap;

        // Start in manual tracing mode.
        intauto = 1;
        // Loading is asynchronous, so mInterstitialAd stays null until the load callback runs;
        // taps made before then never show an ad.
        LoadIntAd();
        Const.cutint = 2;

        this.main1 = root.findViewById(R.id.rl1);
        resetimg = root.findViewById(R.id.resetimg);
        cutimg = root.findViewById(R.id.cutimg);
        eraseimg = root.findViewById(R.id.eraseimg);
        zoomimg = root.findViewById(R.id.zoomimg);
        closeView = root.findViewById(R.id.closeView);
        this.crop_it = root.findViewById(R.id.crop_it);
        this.our_image = root.findViewById(R.id.our_image);
        this.rootRelative = root.findViewById(R.id.rootRelative);
        this.reset = root.findViewById(R.id.reset);
        this.cut = root.findViewById(R.id.cut);
        this.erase = root.findViewById(R.id.erase);
        this.back = root.findViewById(R.id.imgBack);
        this.zoom = root.findViewById(R.id.zoom);
        neureset = root.findViewById(R.id.neumorph_reset);
        neucut = root.findViewById(R.id.neumorph_cut);
        neuerase = root.findViewById(R.id.neumorph_erase);
        neuzoom = root.findViewById(R.id.neumorph_zoom);
        mAutoCut = root.findViewById(R.id.ll_autocut);
        mIvAuto = root.findViewById(R.id.iv_quickerase);
        mNcAuto = root.findViewById(R.id.nc_quickerase);
        this.ok = root.findViewById(R.id.done);
        this.progressBar = root.findViewById(R.id.crop_progress_bar);

        // Shows the cut tool as selected at start, using the same selected style the handlers
        // apply later.
        cutimg.setImageResource(R.drawable.cutc);
        cutimg.setPadding(convertDpToPx(10), convertDpToPx(10),
                convertDpToPx(10), convertDpToPx(10));

        neucut.setShapeType(2);
        neucut.setStrokeColor(ColorStateList.valueOf(selectedColor));
        neucut.setStrokeWidth(stroke);
        neucut.getBackgroundColor().withAlpha(20);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Without a source photo the editing area stays hidden. Reset, cut and zoom check
        // Const.photobitmap before they rebuild the trace view.
        if (Const.photobitmap != null) {
            Cut();
        } else {
            this.main1.setVisibility(View.GONE);
        }

        /*************** auto cutout *******************/
        this.mAutoCut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Const.cutint = 2;
                // Removes any touch listener, including the ZoomMultiTouchListener the zoom tool
                // may have put on crop_it.
                freecropview.setOnTouchListener(null);
                crop_it.setOnTouchListener(null);
                resetimg.setImageResource(R.drawable.reset);
                resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neureset.setShapeType(0);
                neureset.getBackgroundColor().withAlpha(20);
                // Shows the auto tool as selected and every other tool as idle.
                mIvAuto.setImageResource(R.drawable.icautoc);
                mIvAuto.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                mNcAuto.setShapeType(2);
                mNcAuto.setStrokeColor(ColorStateList.valueOf(selectedColor));
                mNcAuto.setStrokeWidth(stroke);
                mNcAuto.getBackgroundColor().withAlpha(20);
                zoomimg.setImageResource(R.drawable.zoom);
                zoomimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neuzoom.setShapeType(0);
                neuzoom.getBackgroundColor().withAlpha(20);
                cutimg.setImageResource(R.drawable.cut);
                cutimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neucut.setShapeType(0);
                neucut.getBackgroundColor().withAlpha(20);
                eraseimg.setImageResource(R.drawable.iceraser);
                eraseimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neuerase.setShapeType(0);
                neuerase.getBackgroundColor().withAlpha(20);

                // From here on, erase and done skip their manual branch until reset sets this back
                // to 1.
                intauto = 2;

                // The old trace view and preview are cleared now; Cut() adds a new FrameCropView
                // when the cutout finishes.
                Framecut.this.crop_it.removeAllViews();
                Framecut.this.our_image.setImageBitmap(null);
                // The cutout always works on the original source, not on an earlier cut.
                // Const.photobitmap points at that source until the task replaces it.
                selectedBit = faceBitmap;
                Const.photobitmap = selectedBit;
                closeView.setVisibility(View.GONE);
                // Runs asynchronously; this handler returns before the cutout arrives.
                cutmaskNew();
            }
        });


        this.reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Const.cutint = 2;
                freecropview.setOnTouchListener(null);
                crop_it.setOnTouchListener(null);
                mIvAuto.setImageResource(R.drawable.icauto);
                mIvAuto.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                mNcAuto.setShapeType(0);
                mNcAuto.getBackgroundColor().withAlpha(20);

                // Flashes reset as selected. 100 ms later the Runnable below shows cut as the
                // selected tool, because reset ends with the photo ready for tracing.
                Framecut.resetimg.setImageResource(R.drawable.resetc);
                Framecut.resetimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                Framecut.neureset.setShapeType(2);
                Framecut.neureset.setStrokeColor(ColorStateList.valueOf(selectedColor));
                Framecut.neureset.setStrokeWidth(stroke);
                Framecut.neureset.getBackgroundColor().withAlpha(20);

                // new Handler() uses the looper of the calling thread, here the main one, so the
                // Runnable runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Framecut.resetimg.setImageResource(R.drawable.reset);
                        Framecut.resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        Framecut.neureset.setShapeType(0);
                        Framecut.neureset.getBackgroundColor().withAlpha(20);

                        Framecut.cutimg.setImageResource(R.drawable.cutc);
                        Framecut.cutimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                        Framecut.neucut.setShapeType(2);
                        Framecut.neucut.setStrokeColor(ColorStateList.valueOf(selectedColor));
                        Framecut.neucut.setStrokeWidth(stroke);
                        Framecut.neucut.getBackgroundColor().withAlpha(20);

                        Framecut.zoomimg.setImageResource(R.drawable.zoom);
                        Framecut.zoomimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        Framecut.neuzoom.setShapeType(0);
                        Framecut.neuzoom.getBackgroundColor().withAlpha(20);

                        Framecut.eraseimg.setImageResource(R.drawable.iceraser);
                        Framecut.eraseimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        Framecut.neuerase.setShapeType(0);
                        Framecut.neuerase.getBackgroundColor().withAlpha(20);

                    }
                }, 100);

                // Reset returns to manual mode and to the source photo, dropping both a traced
                // path and any auto cutout. resetPath is called on the old view before Cut()
                // rebuilds freecrop and adds a new FrameCropView.
                if (Const.photobitmap != null) {
                    intauto = 1;
                    Const.photobitmap = faceBitmap;
                    Framecut.this.crop_it.removeAllViews();
                    Framecut.this.our_image.setImageBitmap(null);
                    Framecut.this.freecropview.resetPath();
                    Cut();
                }
            }
        });
        this.cut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clearing crop_it's listener removes the ZoomMultiTouchListener the zoom tool may
                // have set.
                freecropview.setOnTouchListener(null);
                crop_it.setOnTouchListener(null);
                Const.cutint = 2;

                mIvAuto.setImageResource(R.drawable.icauto);
                mIvAuto.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                mNcAuto.setShapeType(0);
                mNcAuto.getBackgroundColor().withAlpha(20);
                resetimg.setImageResource(R.drawable.reset);
                resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neureset.setShapeType(0);
                neureset.getBackgroundColor().withAlpha(20);
                cutimg.setImageResource(R.drawable.cutc);
                cutimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                neucut.setShapeType(2);
                neucut.setStrokeColor(ColorStateList.valueOf(selectedColor));
                neucut.setStrokeWidth(stroke);
                neucut.getBackgroundColor().withAlpha(20);
                zoomimg.setImageResource(R.drawable.zoom);
                zoomimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neuzoom.setShapeType(0);
                neuzoom.getBackgroundColor().withAlpha(20);
                eraseimg.setImageResource(R.drawable.iceraser);
                eraseimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neuerase.setShapeType(0);
                neuerase.getBackgroundColor().withAlpha(20);

                // Rebuilds the trace view on the current freecrop. Unlike reset, this does not
                // call Cut(), so the photo, including an auto cutout, stays as it is.
                if (Const.photobitmap != null) {
                    Framecut.this.crop_it.removeAllViews();
                    Framecut.this.our_image.setImageBitmap(null);
                    Framecut.this.freecropview.resetPath();
                    setlayout();
                }
            }
        });

        this.zoom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mIvAuto.setImageResource(R.drawable.icauto);
                mIvAuto.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                mNcAuto.setShapeType(0);
                mNcAuto.getBackgroundColor().withAlpha(20);
                Const.cutint = 2;
                resetimg.setImageResource(R.drawable.reset);
                resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neureset.setShapeType(0);
                neureset.getBackgroundColor().withAlpha(20);
                cutimg.setImageResource(R.drawable.cut);
                cutimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neucut.setShapeType(0);
                neucut.getBackgroundColor().withAlpha(20);
                zoomimg.setImageResource(R.drawable.zoomc);
                zoomimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                neuzoom.setShapeType(2);
                neuzoom.setStrokeColor(ColorStateList.valueOf(selectedColor));
                neuzoom.setStrokeWidth(stroke);
                neuzoom.getBackgroundColor().withAlpha(20);
                eraseimg.setImageResource(R.drawable.iceraser);
                eraseimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neuerase.setShapeType(0);
                neuerase.getBackgroundColor().withAlpha(20);
                // setlayout adds a new FrameCropView, and its listener is then set to null.
                if (Const.photobitmap != null) {
                    Framecut.this.crop_it.removeAllViews();
                    Framecut.this.setlayout();
                    Framecut.this.freecropview.setOnTouchListener(null);
                    // Only the zoom tool sets this listener; every other tool sets crop_it's
                    // listener back to null.
                    crop_it.setOnTouchListener(new ZoomMultiTouchListener());
                    Framecut.this.freecropview.resetPath();
                }
            }
        });
        this.erase.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Const.Ad_Ctr counts erase, back and done taps. An interstitial is shown once the
                // count reaches 5 and an ad is loaded, and the count resets only when that ad is
                // dismissed or fails to show.
                Const.Ad_Ctr++;
                mIvAuto.setImageResource(R.drawable.icauto);
                mIvAuto.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                mNcAuto.setShapeType(0);
                mNcAuto.getBackgroundColor().withAlpha(20);
                Const.cutint = 2;
                resetimg.setImageResource(R.drawable.reset);
                resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neureset.setShapeType(0);
                neureset.getBackgroundColor().withAlpha(20);

                cutimg.setImageResource(R.drawable.cut);
                cutimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neucut.setShapeType(0);
                neucut.getBackgroundColor().withAlpha(20);

                zoomimg.setImageResource(R.drawable.zoom);
                zoomimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                neuzoom.setShapeType(0);
                neuzoom.getBackgroundColor().withAlpha(20);

                eraseimg.setImageResource(R.drawable.icerasec);
                eraseimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                neuerase.setShapeType(2);
                neuerase.setStrokeColor(ColorStateList.valueOf(selectedColor));
                neuerase.setStrokeWidth(stroke);
                neuerase.getBackgroundColor().withAlpha(20);

                // Same 100 ms flash as reset: erase shows as selected briefly, then cut shows as
                // selected again, matching the cut.performClick calls below.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Framecut.resetimg.setImageResource(R.drawable.reset);
                        Framecut.resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        Framecut.neureset.setShapeType(0);
                        Framecut.neureset.getBackgroundColor().withAlpha(20);

                        Framecut.cutimg.setImageResource(R.drawable.cutc);
                        Framecut.cutimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                        Framecut.neucut.setShapeType(2);
                        Framecut.neucut.setStrokeColor(ColorStateList.valueOf(selectedColor));
                        Framecut.neucut.setStrokeWidth(stroke);
                        Framecut.neucut.getBackgroundColor().withAlpha(20);

                        Framecut.zoomimg.setImageResource(R.drawable.zoom);
                        Framecut.zoomimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        Framecut.neuzoom.setShapeType(0);
                        Framecut.neuzoom.getBackgroundColor().withAlpha(20);

                        Framecut.eraseimg.setImageResource(R.drawable.iceraser);
                        Framecut.eraseimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        Framecut.neuerase.setShapeType(0);
                        Framecut.neuerase.getBackgroundColor().withAlpha(20);

                    }
                }, 100);


                Framecut.this.freecropview.setOnTouchListener(null);
                crop_it.setOnTouchListener(null);
                // In manual mode an empty FrameCropView.points means nothing was drawn. The user
                // is prompted, and the cut tool is selected again through performClick.
                if (Framecut.this.intauto == 1) {
                    Framecut.this.rootRelative.setVisibility(View.VISIBLE);
                    // points and isClosed() are static on FrameCropView, so they are shared by
                    // every instance, including views already removed from crop_it.
                    if (FrameCropView.points.size() == 0) {
                        Snackbar snackbar = Snackbar.make(Framecut.this.rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                        snackbar.show();
                        Framecut.this.cut.performClick();
                        return;
                    }
                    cropInside = FrameCropView.isClosed();
                    System.out.println("boolean_value" + cropInside);
                    // Manual erase uses the full-size cropWithPath. Done, and erase in auto mode,
                    // use cropWithPathScaled, which halves the stored photo and leaves
                    // Const.reset_Photo alone.
                    cropWithPath(cropInside);

                    // Set to 1 on every branch that leaves through erase or done.
                    Const.frames = 1;

                    // When the ad is shown, EraseActivity1 is started only from
                    // onAdDismissedFullScreenContent, which a failed show calls too.
                    if (mInterstitialAd != null && Const.Ad_Ctr >= 5)
                    {
                            mInterstitialAd.show(getActivity());
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // Resets the tap counter and starts loading the next ad, since
                                // onAdShowedFullScreenContent already dropped this one.
                                Const.Ad_Ctr=0;
                                LoadIntAd();
                                Intent intent = new Intent(Framecut.this.getContext(), EraseActivity1.class);
                                    Framecut.this.startActivity(intent);
                                    // Selecting cut again leaves this screen with a new
                                    // FrameCropView over freecrop and the cut tool selected.
                                    Framecut.this.cut.performClick();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad failed to show.");
                                // A failed show takes the same route as a dismissal, so the user
                                // still reaches the next screen and the counter still resets.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "The ad was shown.");
                                // The ad object is dropped as soon as it shows; a replacement is
                                // loaded only on dismissal.
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad was dismissed.");
                            }
                        });
                    } else
                    {
                        // With no loaded ad, or fewer than 5 counted taps, the next screen opens
                        // at once.
                        Intent intent = new Intent(Framecut.this.getContext(), EraseActivity1.class);
                        Framecut.this.startActivity(intent);
                        Framecut.this.cut.performClick();
                    }


                    return;

                } else if (FrameCropView.points.size() != 0) {
                    // Auto mode with a traced path: the trace is applied to freecrop, which by now
                    // holds the auto cutout, and cropWithPathScaled halves the result.
                    Framecut.this.rootRelative.setVisibility(View.VISIBLE);
                    if (FrameCropView.points.size() == 0) {
                        Snackbar snackbar = Snackbar.make(Framecut.this.rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                        snackbar.show();
                        Framecut.this.cut.performClick();
                        return;
                    }
                    cropInside = FrameCropView.isClosed();
                    System.out.println("boolean_value" + cropInside);
                    cropWithPathScaled(cropInside);
                    // Clears the background resources of three tool rows; the selected look itself
                    // is on the neumorphic cards.
                    Framecut.this.reset.setBackgroundResource(0);
                    Framecut.this.cut.setBackgroundResource(0);
                    Framecut.this.zoom.setBackgroundResource(0);
                    Const.frames = 1;

                    if (mInterstitialAd != null && Const.Ad_Ctr >= 5)
                    {
                        mInterstitialAd.show(getActivity());
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                Const.Ad_Ctr=0;
                                LoadIntAd();
                                Intent intent = new Intent(Framecut.this.getContext(), EraseActivity1.class);
                                Framecut.this.startActivity(intent);
                                Framecut.this.cut.performClick();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad failed to show.");
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "The ad was shown.");
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad was dismissed.");
                            }
                        });
                    } else
                    {
                        Intent intent = new Intent(Framecut.this.getContext(), EraseActivity1.class);
                        Framecut.this.startActivity(intent);
                        Framecut.this.cut.performClick();
                    }


                    return;
                } else {
                    // Auto mode with no trace makes no crop. Const.photobitmap still holds the
                    // cutout stored by cutmaskNew, or the source photo if that task has not
                    // finished.
                    Const.frames = 1;

                    if (mInterstitialAd != null && Const.Ad_Ctr >= 5)
                    {
                        mInterstitialAd.show(getActivity());
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                Const.Ad_Ctr=0;
                                LoadIntAd();
                                Intent intent = new Intent(getContext(), EraseActivity1.class);
                                Framecut.this.startActivity(intent);
                                Framecut.this.cut.performClick();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad failed to show.");
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "The ad was shown.");
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad was dismissed.");
                            }
                        });
                    } else
                    {
                        Intent intent = new Intent(Framecut.this.getContext(), EraseActivity1.class);
                        Framecut.this.startActivity(intent);
                        Framecut.this.cut.performClick();
                    }

                }
            }
        });

        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Back counts toward the ad threshold but never shows an ad; it only closes the
                // dialog.
                Const.Ad_Ctr++;
                Framecut.this.dismiss();
            }
        });

        this.ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Done follows the same three cases as erase but always uses cropWithPathScaled
                // and opens Mainframes1. With no trace in manual mode it only shows the prompt and
                // does not call cut.performClick.
                Const.Ad_Ctr++;
                if (Framecut.this.intauto == 1) {
                    Framecut.this.rootRelative.setVisibility(View.VISIBLE);
                    if (FrameCropView.points.size() == 0) {
                        Snackbar snackbar = Snackbar.make(Framecut.this.rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                        snackbar.show();
                        return;
                    }
                    cropInside = FrameCropView.isClosed();
                    System.out.println("boolean_value" + cropInside);
                    cropWithPathScaled(cropInside);

                    Const.frames = 1;

                    if (mInterstitialAd != null && Const.Ad_Ctr >= 5)
                    {
                        mInterstitialAd.show(getActivity());
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                Const.Ad_Ctr=0;
                                LoadIntAd();
                                Intent intent = new Intent(Framecut.this.getContext(), Mainframes1.class);
                                Framecut.this.startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad failed to show.");
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "The ad was shown.");
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad was dismissed.");
                            }
                        });
                    } else
                    {
                        Intent intent = new Intent(Framecut.this.getContext(), Mainframes1.class);
                        Framecut.this.startActivity(intent);
                    }

                    return;

                } else if (FrameCropView.points.size() != 0) {
                    // Auto mode with a traced path, handled as in erase.
                    Framecut.this.rootRelative.setVisibility(View.VISIBLE);
                    if (FrameCropView.points.size() == 0) {
                        Snackbar snackbar = Snackbar.make(Framecut.this.rootRelative, "Please Cut it", Snackbar.LENGTH_SHORT);
                        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                        snackbar.show();
                        return;
                    }
                    cropInside = FrameCropView.isClosed();
                    System.out.println("boolean_value" + cropInside);
                    cropWithPathScaled(cropInside);
                    Framecut.this.reset.setBackgroundResource(0);
                    Framecut.this.cut.setBackgroundResource(0);
                    Framecut.this.zoom.setBackgroundResource(0);
                    Const.frames = 1;

                    if (mInterstitialAd != null && Const.Ad_Ctr >= 5)
                    {
                        mInterstitialAd.show(getActivity());
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                Const.Ad_Ctr=0;
                                LoadIntAd();
                                Intent intent = new Intent(Framecut.this.getContext(), Mainframes1.class);
                                Framecut.this.startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad failed to show.");
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "The ad was shown.");
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad was dismissed.");
                            }
                        });
                    } else
                    {
                        Intent intent = new Intent(Framecut.this.getContext(), Mainframes1.class);
                        Framecut.this.startActivity(intent);
                    }

                    return;
                } else {
                    // Auto mode with no trace passes the auto cutout on as it stands.
                    Const.frames = 1;

                    if (mInterstitialAd != null && Const.Ad_Ctr >= 5)
                    {
                        mInterstitialAd.show(getActivity());
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                Const.Ad_Ctr=0;
                                LoadIntAd();
                                Intent intent = new Intent(Framecut.this.getContext(), Mainframes1.class);
                                Framecut.this.startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad failed to show.");
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "The ad was shown.");
                                mInterstitialAd = null;
                                Log.d(TAG, "The ad was dismissed.");
                            }
                        });
                    } else
                    {
                        Intent intent = new Intent(Framecut.this.getContext(), Mainframes1.class);
                        Framecut.this.startActivity(intent);
                    }

                }
            }
        });
        return root;
    }

    /**
     * Rebuilds freecrop from Const.photobitmap, which must be non-null, and shows it. The image is
     * scaled against the longer display side. On a 1080x2340 screen a 3000x4000 photo becomes
     * 877x1170, as getResizedBitmap shows.
     */
    public void Cut() {
        this.freecrop = Const.photobitmap;
        this.width = this.freecrop.getWidth();
        this.height = this.freecrop.getHeight();
        System.out.println("width.height" + this.width + "ff" + this.height);
        // rootRelative stays invisible while editing; erase and done make it visible again and
        // anchor the prompt Snackbar on it.
        this.rootRelative.setVisibility(View.INVISIBLE);
        DisplayMetrics displayMetrics = Framecut.this.getResources().getDisplayMetrics();
        this.dis_width = displayMetrics.widthPixels;
        this.dis_height = displayMetrics.heightPixels;
        if (this.dis_width > this.dis_height) {
            this.freecrop = getResizedBitmap(this.freecrop, this.dis_width);
        } else {
            this.freecrop = getResizedBitmap(this.freecrop, this.dis_height);
        }

        // setlayout below creates another FrameCropView and stores it in freecropview, so later
        // handlers reach the view that is actually in crop_it.
        this.freecropview = new FrameCropView(getContext(), this.freecrop);

        setlayout();
        this.main1.setVisibility(View.VISIBLE);

    }

    /**
     * Starts MLCropAsyncTask with this activity and the progress bar, and advances the bar on a
     * timer meanwhile. The callback reads selectedBit for its size, so selectedBit must be set
     * first, as the auto handler does. It then stores the cutout in Const.photobitmap and
     * Const.reset_Photo and calls Cut() on the UI thread.
     */
    public void cutmaskNew() {
        Log.d("smsk", "cutmaskNew");

        int timer = 5000;
        progressBar.setVisibility(View.VISIBLE);

        // Each 1000 ms tick over five seconds adds one to mCount and sets the progress to
        // mCount*5. In a first run the bar shows 5, 10, 15 and so on, and it stops advancing once
        // progress passes 90. The timer neither waits for nor stops the task.
        new CountDownTimer(timer, 1000) {

            public void onTick(long millisUntilFinished) {
                mCount = mCount + 1;
                if (progressBar.getProgress() <= 90) {
                    progressBar.setProgress(mCount * 5);
                }
            }

            // Nothing happens when the five seconds end; the bar is left as it stands.
            public void onFinish() {

            }
        }.start();
        new MLCropAsyncTask(new MLOnCropTaskCompleted() {
            @Override
            public void onTaskCompleted(Bitmap result, Bitmap mask, int resultWidth, int resultHeight) {
                // The mask comes from ImageUtils.getMask on selectedBit and a fully transparent
                // canvas of the same size.
                int width = selectedBit.getWidth();
                int height = selectedBit.getHeight();
                // A new int array is zero-filled, so blank starts fully transparent.
                int[] transparent = new int[(width * height)];
                Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                blank.setPixels(transparent, 0, width, 0, 0, width, height);
                cutBit = ImageUtils.getMask(getContext(), selectedBit, blank, width, height);

                // Only the width and height of getMask's bitmap are kept: cutBit becomes the
                // task's result scaled to half that size. A 1000x800 mask gives a 500x400 cutout
                // whatever the result's own shape.
                cutBit = Bitmap.createScaledBitmap(result, cutBit.getWidth() / 2, cutBit.getHeight() / 2, false);
                // Cut() changes views, so it is posted to the UI thread. It goes through the
                // progress bar, as getActivity() is null once this screen is closed, and then it
                // does nothing.
                progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        // A null dominant swatch means Palette found no colour group in the
                        // cutout. That shows a warning toast, but the cutout is still stored and
                        // used.
                        if (Palette.from(cutBit).generate().getDominantSwatch() == null)
                        {
                            Toast.makeText(getContext(), getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
                        }
                        Const.photobitmap = cutBit;
                        Const.reset_Photo = Const.photobitmap;
                        Cut();
                    }
                });
            }
        }, getActivity(), progressBar).execute();

    }


    /**
     * Scales so the longer side becomes half of size, keeping the aspect ratio. The other side is
     * truncated to an int. A 3000x4000 photo with size 2340 gives ratio 0.75, height 1170 and
     * width 877. A 4000x3000 photo gives width 1170 and height 877. A square image takes the else
     * branch.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int size) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float ratio = width / height;
        System.out.println("bitmapRatio" + ratio);
        if (ratio > 1.0f) {
            width = size / 2.0f;
            height = (int) (width / ratio);
        } else {
            height = size / 2.0f;
            width = (int) (ratio * height);
        }
        System.out.println("bitmawdh" + width);
        System.out.println("bitmhgtt" + height);
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
    }


    /**
     * Cuts freecrop along the traced points at full size. The first point is a moveTo and the rest
     * are lineTo. The path is filled with Paint's default style and a blur of radius 60, so the
     * cut edge fades out. A single point fills nothing: SRC_IN then keeps nothing and returns
     * null, while SRC_OUT keeps the whole photo.
     */
    public void cropWithPath(boolean keepInside) {

        System.out.println("ImageCrop=-=-=-=-=-");
        // The mask is display-sized and freecrop is drawn at its origin. Point coordinates come
        // from a view sized to freecrop, so they line up with photo pixels.
        Bitmap masked = Bitmap.createBitmap(this.dis_width, this.dis_height, this.freecrop.getConfig());
        Canvas canvas = new Canvas(masked);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(60.0f, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        Path path = new Path();
        for (int i = 0; i < FrameCropView.points.size(); i++) {
            if (i == 0) {
                path.moveTo(FrameCropView.points.get(i).x, FrameCropView.points.get(i).y);
            } else {
                path.lineTo(FrameCropView.points.get(i).x, FrameCropView.points.get(i).y);
            }
        }
        System.out.println("points" + FrameCropView.points.size());
        // Only the mask's alpha matters. SRC_IN multiplies each photo pixel by it and SRC_OUT by
        // one minus it, so a blurred edge pixel at half alpha keeps half the photo's alpha in
        // either mode.
        canvas.drawPath(path, paint);

        // FrameCropView.isClosed() chooses which side is kept. SRC_IN keeps photo pixels where
        // the path was painted, and SRC_OUT keeps those outside it.
        if (keepInside) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }

        canvas.drawBitmap(this.freecrop, 0.0f, 0.0f, paint);
        // Trimming drops the empty margin of the display-sized mask. The trimmed bitmap becomes
        // both the current photo and the reset copy.
        this.cutbitmap = CropBitmapTransparency(masked);
        Const.photobitmap = this.cutbitmap;
        Const.reset_Photo = Const.photobitmap;

    }

    /**
     * Same mask and compositing as cropWithPath, but Const.reset_Photo is left unchanged and the
     * stored photo is halved. A 600x900 trimmed cut is stored as 300x450, while cutbitmap keeps
     * the full 600x900.
     */
    public void cropWithPathScaled(boolean keepInside) {
        System.out.println("ImageCrop=-=-=-=-=-");
        Bitmap masked = Bitmap.createBitmap(this.dis_width, this.dis_height, this.freecrop.getConfig());
        Canvas canvas = new Canvas(masked);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(60.0f, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        Path path = new Path();
        for (int i = 0; i < FrameCropView.points.size(); i++) {
            if (i == 0) {
                path.moveTo(FrameCropView.points.get(i).x, FrameCropView.points.get(i).y);
            } else {
                path.lineTo(FrameCropView.points.get(i).x, FrameCropView.points.get(i).y);
            }
        }
        System.out.println("points" + FrameCropView.points.size());
        canvas.drawPath(path, paint);

        if (keepInside) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }
        canvas.drawBitmap(this.freecrop, 0.0f, 0.0f, paint);

        // As in cropWithPath, a cut that keeps nothing is stored as null.
        cutbitmap = CropBitmapTransparency(masked);
        Const.photobitmap = cutbitmap == null ? null : Bitmap.createScaledBitmap(cutbitmap, cutbitmap.getWidth() / 2, cutbitmap.getHeight() / 2, false);
    }

    /**
     * Returns the smallest sub-bitmap that holds every pixel with alpha above zero, or null when
     * there is none. It calls getPixel for each pixel, about 2.5 million times for a 1080x2340
     * mask, on the calling thread, which for the handlers here is the UI thread.
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        // The bounds start inverted, with the minimum at the size and the maximum at -1. They stay
        // inverted only when no pixel qualifies, which the null check below detects.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int, so even alpha 1 from the blurred edge
                // counts as content and widens the bounds.
                if (((sourceBitmap.getPixel(x, y) >> 24) & 0xff) > 0) {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // The bounds are inclusive, so the size below adds 1: content from x=10 to x=30 gives a
        // width of 21.
        if ((maxX < minX) || (maxY < minY)) {
            return null; // Bitmap is entirely transparent
        }
        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Rotates freecrop by degrees and scales it by scale. createBitmap with a matrix sizes the
     * output to the transformed bounds, so with no rotation a 400x300 freecrop becomes 600x450 at
     * scale 1.5.
     */
    public Bitmap rotateset(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-this.freecrop.getWidth() / 2, -bitmap.getHeight() / 2);
        matrix.setRotate(degrees);
        matrix.postScale(this.scale, this.scale);
        return Bitmap.createBitmap(this.freecrop, 0, 0, this.freecrop.getWidth(), this.freecrop.getHeight(), matrix, true);
    }

    /**
     * Scales to height and keeps the aspect ratio, so 800x600 at height 300 gives 400x300.
     */
    public static Bitmap scaleToFitHeight(Bitmap bitmap, int height) {
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * ((float) height / bitmap.getHeight())), height, true);
    }


    /**
     * Sizes crop_it to freecrop and adds a new FrameCropView to it, replacing freecropview.
     * Callers remove crop_it's old children first; without that, each call would stack another
     * trace view on top.
     */
    private void setlayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.crop_it.getLayoutParams();
        layoutParams.height = this.freecrop.getHeight();
        layoutParams.width = this.freecrop.getWidth();
        this.crop_it.setLayoutParams(layoutParams);
        this.freecropview = new FrameCropView(Framecut.this.getContext(), this.freecrop);
        this.crop_it.addView(this.freecropview);
    }

    public void onDestroy() {
        super.onDestroy();
        // The static views go with this screen, so they do not keep it alive once it is gone.
        closeView = null;
        cutimg = eraseimg = resetimg = zoomimg = mIvAuto = null;
        neureset = neucut = neuerase = neuzoom = mNcAuto = null;
    }

    /**
     * Clearing after super discards everything super saved, so a recreated dialog gets no saved
     * state. The photo itself is kept in the static faceBitmap and the Const fields.
     */
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.clear();
    }

    /**
     * Converts using the physical horizontal dpi divided by 160, not the density bucket. At an
     * xdpi of 420, 10 dp gives round(26.25) = 26 px and 5 dp gives 13 px.
     */
    private int convertDpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Requests one interstitial, with the unit id from R.string.interstial, and stores it when it
     * arrives. A failure leaves the field null, so navigation falls back to opening the next
     * screen directly. It is called at creation and after each dismissal.
     */
    public void LoadIntAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(),getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Replaces any earlier ad object; the erase and done handlers read this field at
                // tap time.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Stretches the dialog window to the whole screen once the dialog has a window; the window is
     * absent when there is no dialog, so the null check skips that case.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


    /**
     * setStyle must run before the dialog is built. Applying the full-screen theme with no action
     * bar here makes the fragment fill the screen instead of floating.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
    }


}
