/*
 * Runs the background-eraser screen. It loads a cut-out PNG from disk, scales it to fit the area
 * under the toolbar, and hosts it in a HoverView. The user then picks one of four tools: erase,
 * repair, magic or zoom. Each tool button calls HoverView.switchMode, shows the matching slider
 * panel and re-highlights the neumorphic buttons. Const.photobitmap is the shared image, and every
 * tool handler does nothing while it is null. Saving shrinks HoverView's result to a third of its
 * size and hands it to the three Mainframes1 views. Finishing may be held back by an interstitial
 * ad, gated by the shared Const.Ad_Ctr counter.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.utils.Const;
import com.CyveVia.MultiPhotoEditor.utils.DisplayMetricsHandler;
import com.CyveVia.MultiPhotoEditor.utils.ZoomMultiTouchListener;
import com.CyveVia.MultiPhotoEditor.view.HoverView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import soup.neumorphism.NeumorphCardView;

public class EraseActivity extends AppCompatActivity {
    /**
     * Log tag used only by the interstitial ad load and show callbacks.
     */
    private static final String TAG = "Interstitial_ad";
    /**
     * The editing surface. It is created in setBitmapHeightAndWidth only after mainLayout's first
     * layout pass, so it stays null until then. Every handler that calls into it assumes that pass
     * has already run.
     */
    private HoverView mHoverView;
    /**
     * Redo and undo button containers are static, so they are reachable without an instance
     * reference. They are reassigned each time onCreate runs.
     */
    public static LinearLayout txtRedo;
    public static LinearLayout txtUndo;
    private LinearLayout txtReset;
    private SeekBar sbShadeSize;
    /**
     * image_height is mainLayout's measured height, read once in the layout callback. final_width
     * is the bitmap width that keeps the aspect ratio at Const.HEIGHT.
     */
    private int final_width = 0, image_height = 0;
    private SeekBar sbOffset, sbEraseSize, sbAutoErasePortion;
    private RelativeLayout mainLayout;
    private LinearLayout bars;
    private LinearLayout main1, main2, erase, magic, repair, zoom;
    /**
     * Records which tool is active so the undo and redo handlers can re-highlight it. Erase and
     * reset set only this flag, repair sets only repairMode, and magic and zoom clear both. The
     * shown handlers therefore never leave both true.
     */
    private boolean eraseMode = true;
    /**
     * True only after the repair button; every other tool button and reset set it back to false.
     */
    private boolean repairMode = false;
    /**
     * Holds the last loaded interstitial. It is null until loading succeeds, after a load failure,
     * and once an ad has been shown or has failed to show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Starts as Const.photobitmap. It is replaced by the image decoded from profile.png and then
     * by its scaled copy, which is the copy passed to HoverView.
     */
    private Bitmap bitmap;
    private ImageView undoimg,redoimg,resetimg;
    /**
     * The HoverView is laid out at this size: the screen's pixel width by mainLayout's measured
     * height.
     */
    private int viewWidth;
    private int viewHeight;
    private ImageView eraseimg, zoomimg, magicimg, repairimg;
    private NeumorphCardView neuerase, neuzoom, neumagic, neurepair, neuundo, neuredo, neureset;
    private LinearLayout arrow;
    /**
     * Outline width set on whichever neumorphic button is drawn as active.
     */
    private float stroke = 7;
    /**
     * Outline colour for the active button, shared by every highlight in this class.
     */
    private int selectedColor = Color.rgb(224, 229, 236);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_erase2);
        // Edge-to-edge drawing lets content run under the system bars. Padding the root by the bar
        // insets keeps the toolbar and sliders out of those areas.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Requests finalization and garbage collection before this screen allocates its bitmaps.
        freeMemory();
        eraseimg = findViewById(R.id.eraseimg);
        zoomimg = findViewById(R.id.zoomimg);
        magicimg = findViewById(R.id.auotimg);
        repairimg = findViewById(R.id.repairimg);
        undoimg = findViewById(R.id.undoimg);
        redoimg = findViewById(R.id.redoimg);
        resetimg = findViewById(R.id.resetimg);

        neuerase = findViewById(R.id.neuerase);
        neuzoom = findViewById(R.id.neuzoom);
        neumagic = findViewById(R.id.neumagic);
        neurepair = findViewById(R.id.neurepair);
        neuundo = findViewById(R.id.neuundo);
        neuredo = findViewById(R.id.neuredo);
        neureset = findViewById(R.id.neureset);
        arrow = findViewById(R.id.arrow);
        // Starts the ad request early so an interstitial may already be loaded by the time the
        // done button is tapped.
        LoadIntAd();
        // The screen opens with erase drawn as the active tool, which matches the mode 0 that
        // initTabLayout later gives HoverView. Active buttons use the filled icon, 10 dp padding,
        // shape type 2 and an outline. Inactive ones use the plain icon, 5 dp padding and shape
        // type 0.
        eraseimg.setImageResource(R.drawable.icerasec);
        eraseimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
        neuerase.setShapeType(2);
        neuerase.setStrokeColor(ColorStateList.valueOf(selectedColor));
        neuerase.setStrokeWidth(stroke);
        neuerase.getBackgroundColor().withAlpha(20);

        erase = findViewById(R.id.erase);
        erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tool handler is guarded on the shared bitmap. With no photo loaded,
                // initImageErase never ran, no HoverView exists, and the tap does nothing.
                if (Const.photobitmap != null) {
                    // Removes any zoom listener left by the zoom tool, so touches reach
                    // HoverView's own drawing handling again.
                    mHoverView.setOnTouchListener(null);
                    // Mode 0 is the mode the offset slider accepts alongside UNERASE_MODE. Here it
                    // is paired with the main1 panel, which holds the brush sliders.
                    mHoverView.switchMode(0);
                    main1.setVisibility(View.VISIBLE);
                    arrow.setVisibility(View.VISIBLE);
                    bars.setVisibility(View.VISIBLE);
                    main2.setVisibility(View.GONE);
                    eraseimg.setImageResource(R.drawable.icerasec);
                    eraseimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));

                    // Highlights erase and resets every other button to its inactive look, so
                    // exactly one tool is drawn as active.
                    neuerase.setShapeType(2);
                    neuerase.setStrokeColor(ColorStateList.valueOf(selectedColor));
                    neuerase.setStrokeWidth(stroke);
                    neuerase.getBackgroundColor().withAlpha(20);
                    magicimg.setImageResource(R.drawable.icauto);
                    magicimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neumagic.setShapeType(0);
                    neumagic.getBackgroundColor().withAlpha(20);
                    repairimg.setImageResource(R.drawable.icrepair);
                    repairimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neurepair.setShapeType(0);
                    neurepair.getBackgroundColor().withAlpha(20);
                    zoomimg.setImageResource(R.drawable.zoom);
                    zoomimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuzoom.setShapeType(0);
                    neuzoom.getBackgroundColor().withAlpha(20);
                    resetimg.setImageResource(R.drawable.reset);
                    resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neureset.setShapeType(0);
                    neureset.getBackgroundColor().withAlpha(20);
                    undoimg.setImageResource(R.drawable.icundo);
                    undoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuundo.setShapeType(0);
                    neuundo.getBackgroundColor().withAlpha(20);
                    redoimg.setImageResource(R.drawable.icredo);
                    redoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuredo.setShapeType(0);
                    neuredo.getBackgroundColor().withAlpha(20);
                    // Undo and redo are shown again, since the magic tool hides them. Their
                    // enabled state is not recomputed here.
                    txtUndo.setVisibility(View.VISIBLE);
                    txtRedo.setVisibility(View.VISIBLE);
                    txtRedo.setBackgroundResource(0);
                    txtUndo.setBackgroundResource(0);
                    eraseMode = true;
                    repairMode = false;
                }
            }
        });
        magic = findViewById(R.id.magic);
        // Magic mode swaps panel main1 for main2, which holds the auto-erase threshold slider. It
        // then hides undo and redo and disables them at half alpha.
        magic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.photobitmap != null) {
                    mHoverView.setOnTouchListener(null);
                    mHoverView.switchMode(HoverView.MAGIC_MODE);
                    main2.setVisibility(View.VISIBLE);
                    bars.setVisibility(View.VISIBLE);
                    main1.setVisibility(View.GONE);
                    arrow.setVisibility(View.VISIBLE);
                    eraseimg.setImageResource(R.drawable.iceraser);
                    eraseimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuerase.setShapeType(0);
                    neuerase.getBackgroundColor().withAlpha(20);
                    magicimg.setImageResource(R.drawable.icautoc);
                    magicimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                    neumagic.setShapeType(2);
                    neumagic.setStrokeColor(ColorStateList.valueOf(selectedColor));
                    neumagic.setStrokeWidth(stroke);
                    neumagic.getBackgroundColor().withAlpha(20);
                    repairimg.setImageResource(R.drawable.icrepair);
                    repairimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neurepair.setShapeType(0);
                    neurepair.getBackgroundColor().withAlpha(20);
                    zoomimg.setImageResource(R.drawable.zoom);
                    zoomimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuzoom.setShapeType(0);
                    neuzoom.getBackgroundColor().withAlpha(20);
                    resetimg.setImageResource(R.drawable.reset);
                    resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neureset.setShapeType(0);
                    neureset.getBackgroundColor().withAlpha(20);
                    undoimg.setImageResource(R.drawable.icundo);
                    undoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuundo.setShapeType(0);
                    neuundo.getBackgroundColor().withAlpha(20);
                    redoimg.setImageResource(R.drawable.icredo);
                    redoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuredo.setShapeType(0);
                    neuredo.getBackgroundColor().withAlpha(20);
                    txtRedo.setVisibility(View.GONE);
                    txtUndo.setVisibility(View.GONE);
                    eraseMode = false;
                    repairMode = false;
                    // Besides being hidden, undo and redo are greyed out. Their state next changes
                    // only through updateUndoButton, updateRedoButton or reset.
                    txtUndo.setEnabled(false);
                    txtUndo.setAlpha(0.5f);
                    txtRedo.setEnabled(false);
                    txtRedo.setAlpha(0.5f);
                }
            }
        });

        repair = findViewById(R.id.repair);
        // Repair uses the same brush panel as erase but puts HoverView in UNERASE_MODE. The offset
        // slider honours that mode too.
        repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.photobitmap != null) {
                    repairMode = true;
                    eraseMode = false;
                    mHoverView.setOnTouchListener(null);
                    mHoverView.switchMode(HoverView.UNERASE_MODE);
                    main1.setVisibility(View.VISIBLE);
                    bars.setVisibility(View.VISIBLE);
                    arrow.setVisibility(View.VISIBLE);
                    main2.setVisibility(View.GONE);
                    eraseimg.setImageResource(R.drawable.iceraser);
                    eraseimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuerase.setShapeType(0);
                    neuerase.getBackgroundColor().withAlpha(20);
                    magicimg.setImageResource(R.drawable.icauto);
                    magicimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neumagic.setShapeType(0);
                    neumagic.getBackgroundColor().withAlpha(20);
                    repairimg.setImageResource(R.drawable.icrepairc);
                    repairimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                    neurepair.setShapeType(2);
                    neurepair.setStrokeColor(ColorStateList.valueOf(selectedColor));
                    neurepair.setStrokeWidth(stroke);
                    neurepair.getBackgroundColor().withAlpha(20);
                    zoomimg.setImageResource(R.drawable.zoom);
                    zoomimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuzoom.setShapeType(0);
                    neuzoom.getBackgroundColor().withAlpha(20);
                    resetimg.setImageResource(R.drawable.reset);
                    resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neureset.setShapeType(0);
                    neureset.getBackgroundColor().withAlpha(20);
                    undoimg.setImageResource(R.drawable.icundo);
                    undoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuundo.setShapeType(0);
                    neuundo.getBackgroundColor().withAlpha(20);
                    redoimg.setImageResource(R.drawable.icredo);
                    redoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuredo.setShapeType(0);
                    neuredo.getBackgroundColor().withAlpha(20);
                    txtUndo.setVisibility(View.VISIBLE);
                    txtRedo.setVisibility(View.VISIBLE);
                    txtRedo.setBackgroundResource(0);
                    txtUndo.setBackgroundResource(0);
                }
            }
        });
        zoom = findViewById(R.id.zoom);
        // Zoom hides both slider panels and the arrow, leaving `bars` as it is. It then hands
        // touch handling to a ZoomMultiTouchListener.
        zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.photobitmap != null) {
                    eraseMode = false;
                    repairMode = false;
                    mHoverView.setOnTouchListener(null);
                    mHoverView.switchMode(HoverView.MOVING_MODE);
                    // Copies the moving mode into HoverView's static screencapt1 as well as its
                    // instance mode.
                    HoverView.screencapt1 = HoverView.MOVING_MODE;
                    main1.setVisibility(View.GONE);
                    arrow.setVisibility(View.GONE);
                    main2.setVisibility(View.GONE);
                    eraseimg.setImageResource(R.drawable.iceraser);
                    eraseimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuerase.setShapeType(0);
                    neuerase.getBackgroundColor().withAlpha(20);
                    magicimg.setImageResource(R.drawable.icauto);
                    magicimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neumagic.setShapeType(0);
                    neumagic.getBackgroundColor().withAlpha(20);
                    repairimg.setImageResource(R.drawable.icrepair);
                    repairimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neurepair.setShapeType(0);
                    neurepair.getBackgroundColor().withAlpha(20);
                    zoomimg.setImageResource(R.drawable.zoomc);
                    zoomimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                    neuzoom.setShapeType(2);
                    neuzoom.setStrokeColor(ColorStateList.valueOf(selectedColor));
                    neuzoom.setStrokeWidth(stroke);
                    neuzoom.getBackgroundColor().withAlpha(20);
                    resetimg.setImageResource(R.drawable.reset);
                    resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neureset.setShapeType(0);
                    neureset.getBackgroundColor().withAlpha(20);
                    undoimg.setImageResource(R.drawable.icundo);
                    undoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuundo.setShapeType(0);
                    neuundo.getBackgroundColor().withAlpha(20);
                    redoimg.setImageResource(R.drawable.icredo);
                    redoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuredo.setShapeType(0);
                    neuredo.getBackgroundColor().withAlpha(20);
                    txtRedo.setVisibility(View.VISIBLE);
                    txtUndo.setVisibility(View.VISIBLE);
                    txtRedo.setBackgroundResource(0);
                    txtUndo.setBackgroundResource(0);
                    // This listener stays attached until another tool or reset calls
                    // setOnTouchListener(null).
                    mHoverView.setOnTouchListener(new ZoomMultiTouchListener());
                    // Stores the current result in the shared bitmap. Later tools then find
                    // Const.photobitmap non-null and holding the edited image, not the original.
                    Const.photobitmap = mHoverView.save();
                }
            }
        });
        mainLayout = findViewById(R.id.mainLayout);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        txtRedo = findViewById(R.id.redolayout);
        txtUndo = findViewById(R.id.undolayout);
        txtReset = findViewById(R.id.ireset);
        // Undo and redo start disabled. Throughout this class a disabled button is drawn at alpha
        // 0.5 and an enabled one at 1.0.
        txtUndo.setEnabled(false);
        txtUndo.setAlpha(0.5f);
        txtRedo.setEnabled(false);
        txtRedo.setAlpha(0.5f);
        sbOffset = findViewById(R.id.sb_Offset);
        sbEraseSize = findViewById(R.id.sbEraseSize);
        sbShadeSize = findViewById(R.id.sb_Smooth);
        sbAutoErasePortion = findViewById(R.id.sb_AutoErasePortion);
        bars = findViewById(R.id.bars);
        ImageView seekid = findViewById(R.id.seekid);

        //undo ... redo
        txtRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Draws redo as pressed, then reverts it to the inactive look 100 ms later through
                // a Handler. The Handler is created on the main thread, so the runnable runs
                // there.
                redoimg.setImageResource(R.drawable.icredoc);
                redoimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                neuredo.setShapeType(2);
                neuredo.setStrokeColor(ColorStateList.valueOf(selectedColor));
                neuredo.setStrokeWidth(stroke);
                neuredo.getBackgroundColor().withAlpha(20);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        redoimg.setImageResource(R.drawable.icredo);
                        redoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        neuredo.setShapeType(0);
                        neuredo.getBackgroundColor().withAlpha(20);
                    }
                }, 100);
                // Re-highlights whichever of erase or repair is active, because the redo button's
                // flash shares the same look. Buttons for inactive tools lose their background
                // resource.
                if (eraseMode) {
                    eraseimg.setImageResource(R.drawable.icerasec);
                    eraseimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                    neuerase.setShapeType(2);
                    neuerase.setStrokeColor(ColorStateList.valueOf(selectedColor));
                    neuerase.setStrokeWidth(stroke);
                    neuerase.getBackgroundColor().withAlpha(20);
                } else {
                    erase.setBackgroundResource(0);
                }
                if (repairMode) {
                    repairimg.setImageResource(R.drawable.icrepairc);
                    repairimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                    neurepair.setShapeType(2);
                    neurepair.setStrokeColor(ColorStateList.valueOf(selectedColor));
                    neurepair.setStrokeWidth(stroke);
                    neurepair.getBackgroundColor().withAlpha(20);
                } else {
                    repair.setBackgroundResource(0);
                }
                magic.setBackgroundResource(0);
                txtReset.setBackgroundResource(0);
                zoom.setBackgroundResource(0);
                txtUndo.setBackgroundResource(0);
                Log.e("TAG", "onClickRedo");
                // After the redo, both buttons are refreshed from checkUndoEnable and
                // checkRedoEnable. A redo can change whether either is possible.
                mHoverView.redo();
                updateUndoButton();
                updateRedoButton();
            }
        });
        txtUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 100 ms pressed flash as redo, using the undo icons.
                undoimg.setImageResource(R.drawable.icundoc);
                undoimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                neuundo.setShapeType(2);
                neuundo.setStrokeColor(ColorStateList.valueOf(selectedColor));
                neuundo.setStrokeWidth(stroke);
                neuundo.getBackgroundColor().withAlpha(20);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        undoimg.setImageResource(R.drawable.icundo);
                        undoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        neuundo.setShapeType(0);
                        neuundo.getBackgroundColor().withAlpha(20);
                    }
                }, 100);
                // Keeps the erase or repair button drawn as active while undo is used. This path
                // leaves the outline colour and width as they are.
                if (eraseMode) {
                    eraseimg.setImageResource(R.drawable.icerasec);
                    eraseimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neuerase.setShapeType(2);
                    neuerase.getBackgroundColor().withAlpha(20);
                } else {
                    erase.setBackgroundResource(0);
                }
                magic.setBackgroundResource(0);
                if (repairMode) {
                    repairimg.setImageResource(R.drawable.icrepairc);
                    repairimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    neurepair.setShapeType(2);
                    neurepair.getBackgroundColor().withAlpha(20);
                } else {
                    repair.setBackgroundResource(0);
                }
                txtReset.setBackgroundResource(0);
                zoom.setBackgroundResource(0);
                txtRedo.setBackgroundResource(0);
                Log.e("TAG", "onClickUndo");
                // After undo, the undo button is set from checkUndoEnable here and again in
                // updateUndoButton. The redo button is then refreshed so a step just undone can be
                // redone.
                mHoverView.undo();
                if (mHoverView.checkUndoEnable()) {
                    Log.e("TAG", "if");
                    txtUndo.setEnabled(true);
                    txtUndo.setAlpha(1.0f);
                } else {
                    Log.e("TAG", "else");
                    txtUndo.setEnabled(false);
                    txtUndo.setAlpha(0.5f);
                }
                updateUndoButton();
                updateRedoButton();
            }
        });

        txtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows reset as pressed. The delayed runnable, 100 ms later, restores reset and
                // draws erase as active with every other tool inactive, matching the erase mode
                // set below.
                resetimg.setImageResource(R.drawable.resetc);
                resetimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                neureset.setStrokeColor(ColorStateList.valueOf(selectedColor));
                neureset.setStrokeWidth(stroke);
                neureset.setShapeType(2);
                neureset.getBackgroundColor().withAlpha(20);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetimg.setImageResource(R.drawable.reset);
                        resetimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        neureset.setShapeType(0);
                        neureset.getBackgroundColor().withAlpha(20);
                        eraseimg.setImageResource(R.drawable.icerasec);
                        eraseimg.setPadding(convertDpToPx(10), convertDpToPx(10), convertDpToPx(10), convertDpToPx(10));
                        neuerase.setShapeType(2);
                        neuerase.setStrokeColor(ColorStateList.valueOf(selectedColor));
                        neuerase.setStrokeWidth(stroke);
                        neuerase.getBackgroundColor().withAlpha(20);
                        magicimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        magicimg.setImageResource(R.drawable.icauto);
                        neumagic.setShapeType(0);
                        neumagic.getBackgroundColor().withAlpha(20);
                        repairimg.setImageResource(R.drawable.icrepair);
                        repairimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        neurepair.setShapeType(0);
                        neurepair.getBackgroundColor().withAlpha(20);
                        zoomimg.setImageResource(R.drawable.zoom);
                        zoomimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        neuzoom.setShapeType(0);
                        neuzoom.getBackgroundColor().withAlpha(20);
                        undoimg.setImageResource(R.drawable.icundo);
                        undoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        neuundo.setShapeType(0);
                        neuundo.getBackgroundColor().withAlpha(20);
                        redoimg.setImageResource(R.drawable.icredo);
                        redoimg.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        neuredo.setShapeType(0);
                        neuredo.getBackgroundColor().withAlpha(20);
                    }
                }, 100);
                Log.e("TAG", "onClickRedo");
                // Reset returns to the state the screen opens with. It selects erase mode in
                // HoverView, shows the brush panel, clears HoverView's edits through reset() and
                // greys out undo and redo.
                if (Const.photobitmap != null) {
                    eraseMode = true;
                    repairMode = false;
                    mHoverView.setOnTouchListener(null);
                    mHoverView.switchMode(0);
                    main1.setVisibility(View.VISIBLE);
                    arrow.setVisibility(View.VISIBLE);
                    bars.setVisibility(View.VISIBLE);
                    main2.setVisibility(View.GONE);
                    mHoverView.reset();//reset the image
                    txtUndo.setVisibility(View.VISIBLE);
                    txtRedo.setVisibility(View.VISIBLE);
                    txtUndo.setEnabled(false);
                    txtUndo.setAlpha(0.5f);
                    txtRedo.setEnabled(false);
                    txtRedo.setAlpha(0.5f);
                    // setProgress fires each slider's onProgressChanged when the value changes, so
                    // HoverView gets the defaults too. For example, a size slider at 50 drops to
                    // 30 and calls setEraseOffset(30). The magic slider going to 0 calls
                    // setMagicThreshold(0) and invalidates. HoverView is already in mode 0 by
                    // then, so no magic erase or restore runs.
                    sbAutoErasePortion.setProgress(0);
                    sbEraseSize.setProgress(30);
                    sbOffset.setProgress(0);
                    sbShadeSize.setProgress(0);
                }
            }
        });

        // Without a shared bitmap no HoverView is ever built. The guarded handlers then stay inert
        // for the life of this screen.
        if (Const.photobitmap != null) {
            initImageErase();
        }
        // Placeholder until the layout callback replaces it with the bitmap decoded from
        // profile.png. If that decode throws an IOException, this value is the one that gets
        // scaled instead.
        bitmap = Const.photobitmap;
        LinearLayout saveImg = findViewById(R.id.imgback);
        // The back arrow in the toolbar asks the user whether to save. It counts toward the ad
        // counter when the dialog opens, even though this path never shows an ad.
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.photobitmap != null) {
                    Const.Ad_Ctr = Const.Ad_Ctr + 1;
                    final Dialog dialog = new Dialog(EraseActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_home);
                    TextView tv = dialog.findViewById(R.id.textView);
                    tv.setText("Do you want to save these changes ?");
                    tv.setGravity(Gravity.CENTER);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    setFinishOnTouchOutside(true);
                    NeumorphCardView btnyes = dialog.findViewById(R.id.buttonyes);
                    NeumorphCardView btnno = dialog.findViewById(R.id.buttonno);
                    NeumorphCardView btncancel = dialog.findViewById(R.id.buttoncancel);

                    btnyes.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (Const.photobitmap != null) {
                                // Shrinks the saved result to a third on each side with no
                                // filtering. For example, 1080 x 1440 becomes 360 x 480, using
                                // integer division.
                                Bitmap bmp = mHoverView.save();
                                Const.photobitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 3, bmp.getHeight() / 3, false);
                            }
                            dialog.cancel();
                            // handBack pushes the new bitmap into Mainframes1's views and
                            // finishes.
                            handBack();
                        }
                    });
                    btnno.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.cancel();
                            // Finishes without handBack, so the Mainframes1 views keep whatever
                            // bitmap they had and Const.photobitmap keeps its current value.
                            finish();
                        }
                    });
                    btncancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Only dismisses the dialog, leaving the user on this screen with
                            // edits intact.
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            }
        });

        LinearLayout saveTick = findViewById(R.id.done);
        // The done button saves unconditionally, with no dialog, and then either shows an ad or
        // hands the result back.
        saveTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.photobitmap != null) {
                    // Same one-third downscale as the save dialog, applied before the ad check, so
                    // Const.photobitmap is already updated even if an ad delays handBack.
                    Bitmap bmp = mHoverView.save();
                    Const.photobitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 3, bmp.getHeight() / 3, false);
                }
                Const.Ad_Ctr = Const.Ad_Ctr + 1;
                // The interstitial only shows on the fifth counted exit or later, and only if one
                // has loaded. In that case finishing and handing back the bitmap wait until the ad
                // is dismissed or fails to show.
                if (mInterstitialAd != null && Const.Ad_Ctr >= 5) {
                    mInterstitialAd.show(EraseActivity.this);
                    // The callback's branches decide when handBack runs. It waits for dismissal or
                    // for a failure to show.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Resets the shared counter so the next ad needs another five counted
                            // exits. It also requests a fresh ad for later and hands back the
                            // edited bitmap.
                            Const.Ad_Ctr = 0;
                            LoadIntAd();
                            handBack();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Drops the ad and reuses the dismissal path, so a failed show still
                            // resets the counter, reloads and hands back the bitmap.
                            mInterstitialAd = null;
                            Log.d(TAG, "The ad failed to show.");
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "The ad was shown.");
                            // Clears the field once the ad is on screen, so a later done tap can
                            // only show the ad requested after dismissal.
                            mInterstitialAd = null;
                            Log.d(TAG, "The ad was dismissed.");
                        }
                    });
                } else {
                    handBack();
                }
            }
        });
        // Collapses or expands the slider `bars`, swapping the arrow icon to match. This does
        // nothing while no photo is loaded.
        seekid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.photobitmap != null) {
                    if (bars.getVisibility() == View.VISIBLE) {
                        bars.setVisibility(View.GONE);
                        seekid.setImageResource(R.drawable.down1);

                    } else {
                        seekid.setImageResource(R.drawable.up1);
                        bars.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Initialization of tab layout
        main1 = findViewById(R.id.main1);
        // These panels are assigned after initImageErase is called above. initTabLayout, which
        // reads them, runs only from a layout callback and a posted runnable, so both panels are
        // set before it runs.
        main2 = findViewById(R.id.main2);

        // Offset between the touch point and the eraser circle
        sbOffset.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The offset is applied only in mode 0 or UNERASE_MODE, the modes of the erase and
                // repair tools. In magic or moving mode, slider changes are ignored.
                if (mHoverView.getMode() == 0 || HoverView.UNERASE_MODE == mHoverView.getMode()) {
                    mHoverView.setCircleSpace(progress);
                    Log.e("OFFSET", "" + progress);
                }
            }
        });

        // The eraser thickness slider
        sbEraseSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The raw progress value goes straight to HoverView as the brush size, with no scaling
            // here. Reset drives it back to 30.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Eraser thickness in the active view
                mHoverView.setEraseOffset(progress);
            }
        });

        // The sharpness of the eraser outline
        sbShadeSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Passes the raw progress value to HoverView; reset returns it to 0.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Eraser edge smoothness in the active view
                mHoverView.setEraseSmooth(progress);
            }
        });

        // Rate of automatic delete
        sbAutoErasePortion.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Each threshold change stores the new value, then reapplies the magic pass for the
            // current magic mode. In any other mode only the threshold is stored. A redraw is
            // always requested.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Threshold value of the automatic delete in the active view
                mHoverView.setMagicThreshold(seekBar.getProgress());
                if (mHoverView.getMode() == HoverView.MAGIC_MODE) {
                    mHoverView.magicEraseBitmap();
                } else if (mHoverView.getMode() == HoverView.MAGIC_MODE_RESTORE) {
                    mHoverView.magicRestoreBitmap();
                }
                mHoverView.invalidateView();
            }
        });
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recreate();
            Log.e("On Config Change","LANDSCAPE");
        } else {
            recreate();
            Log.e("On Config Change","PORTRAIT");
        }
    }
    /**
     * The HoverView must be sized from mainLayout's height, which is unknown until layout. So the
     * file is loaded and the view built inside a one-shot global layout listener.
     */
    private void initImageErase() {
        // Create the HoverView and initialize it
        // First, you need to fetch the image selected from the previous activity
        // mainLayout height
        final ViewTreeObserver observer = mainLayout.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Unregistering first makes this body run once, even though global layout
                    // callbacks fire on every later layout pass.
                    mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    image_height = mainLayout.getMeasuredHeight();
                    Log.e("TAG", "relative height view tree:==>" + image_height);
                    Log.e("TAG", "isAlive baaar");
                    // A "cropfile" extra names a directory holding profile.png. Without it, the
                    // image comes from profile.png in the app-private "imageDir" directory.
                    if (getIntent().hasExtra("cropfile")) {
                        try {
                            File f1 = new File(getIntent().getStringExtra("cropfile"), "profile.png");
                            // try-with-resources closes the stream whether decoding succeeds or
                            // throws.
                            try (FileInputStream in = new FileInputStream(f1)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }

                        } catch (IOException e) {
                            // The catch only prints the trace, so bitmap keeps its earlier value,
                            // the shared Const.photobitmap, and the flow continues with it.
                            e.printStackTrace();
                        }
                        Log.e("TAG", "bitmap height:===>" + bitmap.getHeight());
                        Log.e("TAG", "bitmap width:===>" + bitmap.getWidth());
                        setBitmapHeightAndWidth();

                    } else {
                        try {
                            ContextWrapper cw = new ContextWrapper(getApplicationContext());
                            // getDir returns, creating it if needed, the app's private directory
                            // with this name.
                            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
                            File mypath = new File(directory, "profile.png");
                            try (FileInputStream in = new FileInputStream(mypath)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setBitmapHeightAndWidth();
                    }


                }
            });

        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private void setBitmapHeightAndWidth(){
        // Posting defers sizing to the next main-thread message, after the current layout callback
        // has returned.
        mainLayout.post(new Runnable() {
            @SuppressLint("ClickableViewAccessibility")

            @Override
            public void run() {
                viewWidth = getResources().getDisplayMetrics().widthPixels;
                viewHeight = image_height;
                // This is the height the bitmap would have at full screen width. For example, with
                // a 1080 px screen and a 2000 x 3000 bitmap it is 1080 * 3000 / 2000 = 1620.
                int heightAtScreenWidth = (DisplayMetricsHandler.getScreenWidth() * bitmap.getHeight())
                        / bitmap.getWidth();
                // if image is greater than viewheight then fit it to the screen
                if (heightAtScreenWidth <= image_height) {
                    System.out.println("Height n" + heightAtScreenWidth);
                    Const.HEIGHT = heightAtScreenWidth;
                } else {
                    System.out.println("Height m" + image_height);
                    Const.HEIGHT = image_height;
                }
                // width that keeps the bitmap's aspect ratio at the chosen height
                final_width = (int) Math.ceil((float) Const.HEIGHT * bitmap.getWidth() / bitmap.getHeight());
                // Continuing the example, final_width = ceil(1500 * 2000 / 3000) = 1000. The
                // bitmap is therefore scaled to 1000 x 1500 without filtering before HoverView
                // receives it.
                bitmap = Bitmap.createScaledBitmap(bitmap, final_width, Const.HEIGHT, false);

                // HoverView receives both the image size and the larger view size, so it can
                // centre the image inside the full layout area.
                mHoverView = new HoverView(EraseActivity.this, bitmap,
                        final_width, Const.HEIGHT, viewWidth,
                        viewHeight
                        );
                // The view fills the full screen width and mainLayout's height, centred in
                // mainLayout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth,
                        viewHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                mHoverView.setLayoutParams(params);
                mainLayout.addView(mHoverView);
                // The view passes briefly through magic mode with a 20 px offset. initTabLayout
                // then switches it to mode 0, so the screen opens in erase mode with that offset.
                mHoverView.switchMode(HoverView.MAGIC_MODE);
                mHoverView.setCircleSpace(20);
                initTabLayout();
            }
        });
    }
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_home);
        TextView tv = dialog.findViewById(R.id.textView);
        tv.setText("Do you want to save these changes ?");
        tv.setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        setFinishOnTouchOutside(true);
        NeumorphCardView btnyes = dialog.findViewById(R.id.buttonyes);
        NeumorphCardView btnno = dialog.findViewById(R.id.buttonno);
        NeumorphCardView btncancel = dialog.findViewById(R.id.buttoncancel);

        btnyes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Const.photobitmap != null) {
                    // Same one-third downscale of HoverView's result as the other save paths.
                    Bitmap bmp = mHoverView.save();
                    Const.photobitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 3, bmp.getHeight() / 3, false);
                }
                dialog.cancel();
                handBack();

            }
        });
        btnno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                // Closes without saving; the Mainframes1 views are not touched.
                finish();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Hands the edited cut-out in Const.photobitmap to the three views of the open Mainframes1 and
     * closes this screen.
     */
    protected void handBack() {
        // Requires all three static Mainframes1 views to exist. They all receive the same bitmap
        // object, so they share one image.
        Mainframes1.mCurrentView.setBitmap(Const.photobitmap);
        Mainframes1.mCurrentView2.setBitmap(Const.photobitmap);
        Mainframes1.mCurrentView3.setBitmap(Const.photobitmap);
        finish();
    }

    /**
     * Called once after HoverView is added. It puts the view in erase mode with no touch listener
     * and shows the brush panel, so the initial state matches the highlighted erase button.
     */
    private void initTabLayout() {
        // Deactivate the listener of the HoverView
        mHoverView.setOnTouchListener(null);
        mHoverView.switchMode(0);

        main1.setVisibility(View.VISIBLE);
        bars.setVisibility(View.VISIBLE);

        main2.setVisibility(View.GONE);
    }

    //undo redo
    public void updateUndoButton() {
        // Sets enabled state and alpha together from HoverView's undo check, keeping the
        // enabled-means-full-alpha convention.
        if (mHoverView.checkUndoEnable()) {
            Log.e("TAG", "updateUndoButton if");
            txtUndo.setEnabled(true);
            txtUndo.setAlpha(1.0f);
        } else {
            Log.e("TAG", "updateUndoButton else");
            txtUndo.setEnabled(false);
            txtUndo.setAlpha(0.5f);
        }
    }

    /**
     * Mirror of updateUndoButton, driven by checkRedoEnable.
     */
    public void updateRedoButton() {
        if (mHoverView.checkRedoEnable()) {
            Log.e("TAG", "updateRedoButton if");
            txtRedo.setEnabled(true);
            txtRedo.setAlpha(1.0f);
        } else {
            Log.e("TAG", "updateRedoButton else");
            txtRedo.setEnabled(false);
            txtRedo.setAlpha(0.5f);
        }
    }
    /**
     * Only asks the runtime to finalize and collect. The JVM may skip the collection, so no memory
     * is guaranteed to be freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * The load is asynchronous. The field is set in the success callback and cleared on failure,
     * so the done handler sees an ad only after a load has completed.
     */
    public void LoadIntAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from the "interstial" string resource.
        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empties the bundle after the superclass has filled it, so a recreated instance restores
        // no saved view state and rebuilds everything in onCreate.
        outState.clear();
    }
    private int convertDpToPx(int dp) {
        // Scales by the screen's horizontal physical dpi over the 160 dpi baseline, rounding the
        // result. For example, at xdpi 320, 10 dp becomes round(10 * 2.0) = 20 px, and 5 dp
        // becomes 10 px.
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
