/*
 * Builds the editor screen from shared state. onCreate gives all three CutoutViews the same
 * Const.photobitmap, places them with applyFrame from Const's position and scale values, and shows
 * Const.frame as the background. The slider reblurs Const.frame on every change. The frame button
 * opens landframeActivityinner and reapplies the frame when it answers 300, and the erase button
 * opens EraseActivity. Because the three views and the slider are static, they always point at the
 * views of the most recently created instance.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.utils.Const;
import com.CyveVia.MultiPhotoEditor.view.CutoutView;

/**
 * The editor: Const.frame as background with three copies of the cut-out in Const.photobitmap,
 * each at the frame's place and scale. The views and the blur slider are static so the eraser
 * and the frame grid can reach them while this screen is open.
 */
public class Mainframes1 extends AppCompatActivity {
    /**
     * Null until the first onCreate; after another instance is created they refer to that
     * instance's views.
     */
    public static CutoutView mCurrentView, mCurrentView2, mCurrentView3;
    public static SeekBar bgblur;
    private ImageView background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mainframes1);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        background = findViewById(R.id.background);
        mCurrentView = findViewById(R.id.cutout1);
        mCurrentView2 = findViewById(R.id.cutout2);
        mCurrentView3 = findViewById(R.id.cutout3);
        mCurrentView.setBitmap(Const.photobitmap);
        mCurrentView2.setBitmap(Const.photobitmap);
        mCurrentView3.setBitmap(Const.photobitmap);
        // applyFrame needs background, which is found above, and the three views; it reads the
        // placement that Const holds for the current frame.
        applyFrame();

        bgblur = findViewById(R.id.bgblur);
        bgblur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change blurs Const.frame afresh, not the bitmap on screen, so blurs never
                // add up; progress 0 shows the frame itself without a scaling pass.
                background.setImageBitmap(progress == 0 ? Const.frame : blur(Const.frame, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.changeFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is not checked on return: onActivityResult reacts to result code
                // 300 from any activity started for a result.
                startActivityForResult(new Intent(Mainframes1.this, landframeActivityinner.class), 1);
            }
        });
        findViewById(R.id.erase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result; the eraser reaches this screen's views through the
                // static fields.
                startActivity(new Intent(Mainframes1.this, EraseActivity.class));
            }
        });
    }

    /**
     * The frame grid answers 300 after it has put the picked frame and its places into Const.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a back press, keeps the current frame and placement.
        if (resultCode == 300) {
            applyFrame();
        }
    }

    /**
     * Shows Const.frame and moves and scales the three copies to the frame's values (px).
     */
    private void applyFrame() {
        background.setImageBitmap(Const.frame);
        place(mCurrentView, Const.mpValue1, Const.mpValuey1, Const.mScale_value1);
        place(mCurrentView2, Const.mpValue2, Const.mpValuey2, Const.mScale_value2);
        place(mCurrentView3, Const.mpValue3, Const.mpValuey3, Const.mScale_value3);
    }

    /**
     * Translation moves the view by x and y pixels from its layout position. Scale applies about
     * the view's pivot, which is its centre by default, so x and y shift the centre rather than
     * place a corner.
     */
    private static void place(View view, int x, int y, float scale) {
        view.setTranslationX(x);
        view.setTranslationY(y);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * Blurs by shrinking the bitmap radius + 1 times with filtering and stretching it back, so
     * each pixel becomes an average of its neighbourhood.
     */
    private static Bitmap blur(Bitmap src, int radius) {
        // Example: a 1000 x 800 frame at progress 4 is shrunk to 200 x 160 and stretched back, so
        // each output pixel mixes roughly a 5 x 5 block. Math.max keeps each side at least 1 when
        // radius + 1 exceeds it.
        Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, src.getWidth() / (radius + 1)),
                Math.max(1, src.getHeight() / (radius + 1)), true);
        return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
    }
}
