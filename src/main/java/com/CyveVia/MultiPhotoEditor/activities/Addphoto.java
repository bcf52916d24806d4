/*
 * Pairs the chosen frame with a photo from the gallery. onCreate shows Const.framebg, and a tap on
 * pick_photo asks the system for any image. onActivityResult decodes the returned content, hands
 * the bitmap to Framecut.setFaceBitmap and only then shows the Framecut dialog over this screen.
 * Const.framebg is only read here, so whatever sets it must run before this screen starts.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.utils.Const;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the chosen frame (Const.framebg) and lets the user pick a photo from the gallery. The
 * picked photo goes to Framecut.setFaceBitmap and the Framecut dialog is shown over this screen.
 */
public class Addphoto extends AppCompatActivity {
    /**
     * Request code that ties the gallery pick to its result; onActivityResult ignores every other
     * code.
     */
    private static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_addphoto);

        // Pads the root by the system bar insets, as on the other screens.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        ((ImageView) findViewById(R.id.frame_image)).setImageBitmap(Const.framebg);

        findViewById(R.id.pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        });

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Decodes the picked image and opens the cut screen on it. A cancelled pick does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the stream even when decoding fails. A Uri that cannot be
            // opened throws FileNotFoundException, an IOException, which ends the method before
            // the dialog is shown. BitmapFactory.decodeStream returns null for data it cannot
            // decode, and that null is passed on as it is.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Framecut.setFaceBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                Log.e("Addphoto", "Cannot read the picked photo", e);
                return;
            }
            // The dialog is created only after setFaceBitmap has run with the new photo.
            new Framecut().show(getSupportFragmentManager(), "Framecut");
        }
    }
}
