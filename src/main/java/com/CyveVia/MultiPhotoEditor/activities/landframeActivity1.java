/*
 * Shows a two-column grid of thirty background thumbnails. When one is tapped, it loads the
 * matching full-size frame bitmap and a fixed set of scale values and integer values into static
 * fields on Const, then opens Addphoto. onCreate runs the setup in a set order: ad requests start,
 * loadImages turns the thumbnail array into frameslist items, and setframes builds the adapter and
 * attaches the tap handler. Native ads arrive through loadNativeAds into a list that is also given
 * to the adapter, while LoadIntAd keeps at most one interstitial in mInterstitialAd. A counter
 * shared through Const.Ad_Ctr decides whether a tap first shows that interstitial.
 */
package com.CyveVia.MultiPhotoEditor.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.adapters.bgadaptorportait;
import com.CyveVia.MultiPhotoEditor.model.frameslist;
import com.CyveVia.MultiPhotoEditor.utils.Const;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that keeps the grid and ad state in its own fields but records the chosen frame only in
 * static fields on Const.
 */
public class landframeActivity1 extends AppCompatActivity {

    /**
     * The grid view, looked up in onCreate before setframes configures it.
     */
    private RecyclerView m_Recycler2;
    private LinearLayout imgBack;
    /**
     * Assigned once in setframes; framesclick and the native ad callback both call methods on it.
     */
    private bgadaptorportait frameAdapter;
    /**
     * Kept in a field so the native ad callback can ask it whether loading is still in progress.
     */
    private AdLoader adLoader2;
    /**
     * Null until an interstitial finishes loading, and set back to null once it is shown or fails
     * to show; the tap handler reads it to choose between showing an ad and navigating directly.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Log tag used by the interstitial load and show callbacks; the native ad path logs under its
     * own tags.
     */
    private static final String TAG = "Interstitial_ad";

    /**
     * Thumbnail drawables in the order loadImages turns them into grid items. addBgItem maps
     * position i to the full drawable numbered i+1, which matches the thumbnail at the same index,
     * e.g. b3s at index 2 and b3 for position 2. Both sides must stay at thirty entries in the
     * same order to keep them matched.
     */
    private int[] allThumbnails = new int[]{
            R.drawable.b1s, R.drawable.b2s,R.drawable.b3s, R.drawable.b4s, R.drawable.b5s
            ,R.drawable.b6s, R.drawable.b7s, R.drawable.b8s, R.drawable.b9s, R.drawable.b10s
            ,R.drawable.b11s, R.drawable.b12s, R.drawable.b13s, R.drawable.b14s, R.drawable.b15s
            ,R.drawable.b16s, R.drawable.b17s, R.drawable.b18s, R.drawable.b19s, R.drawable.b20s
            ,R.drawable.b21s, R.drawable.b22s, R.drawable.b23s, R.drawable.b24s, R.drawable.b25s
            ,R.drawable.b26s, R.drawable.b27s, R.drawable.b28s, R.drawable.b29s, R.drawable.b30s
    };


    /**
     * Stays empty until onCreate points it at allThumbnails, so loadImages must run after that
     * assignment or the grid has no items.
     */
    private int[] thumbnails = new int[]{
    };

    /**
     * Grid items built by loadImages, typed as Object and given to the adapter together with
     * mNativeAds.
     */
    private List<Object> frames = new ArrayList<>();
    /**
     * Filled by the native ad callback as ads arrive and destroyed in onDestroy; this list is what
     * setframes passes to the adapter.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();

    /**
     * The SuppressLint silences the lint check that flags findViewById ids it cannot find in the
     * layout passed to setContentView.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge lets content draw behind the status and navigation bars, which is why the
        // listener below pads the root view by the bar insets.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_subframes3);

        // Pads root_layout by exactly the system bar sizes each time insets are dispatched, e.g. a
        // 24 px top bar gives top padding 24. Returning the insets unconsumed passes them on to
        // child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The native ad callback calls frameAdapter.notifyDataSetChanged(), but frameAdapter
        // is only assigned in setframes below. This relies on ad results arriving asynchronously,
        // after onCreate has returned.
        loadNativeAds();
        // Starts the first interstitial request now so one may be ready by the time the user taps
        // a thumbnail.
        LoadIntAd();
        // Must be found before setframes, which sets its layout manager and adapter.
        m_Recycler2 = findViewById(R.id.recycler_view);

        imgBack = findViewById(R.id.imgBack);

        // The back control counts toward the ad counter: Ad_Ctr goes up by one before the screen
        // closes, so leaving here brings the next interstitial closer.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.Ad_Ctr = Const.Ad_Ctr + 1;
                onBackPressed();
            }
        });

        // Must come before loadImages, which reads thumbnails.
        thumbnails = allThumbnails;
        // loadImages runs before setframes because setframes hands frames to the adapter, so the
        // list has to be filled first.
        loadImages();
        setframes();
    }

    /**
     * Turns each thumbnail into one frameslist item, passing the index twice and the label
     * "Backgrounds"; e.g. i = 2 yields frameslist(2, "Backgrounds", R.drawable.b3s, 2). With
     * thirty thumbnails, frames ends with thirty items. A second call would append another thirty,
     * since frames is never cleared.
     */
    private void loadImages() {
        for (int i = 0; i < thumbnails.length; i++) {
            int entry = thumbnails[i];
            frameslist frames1 = new frameslist(i, "Backgrounds", entry, i);
            frames.add(frames1);
        }
    }

    /**
     * Sets up a two-column vertical staggered grid, attaches a new adapter over frames and
     * mNativeAds, and then installs the tap handler. framesclick has to come after the adapter is
     * created because it registers its listener on frameAdapter.
     */
    private void setframes() {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        m_Recycler2.setLayoutManager(gridLayoutManager);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size,
        // so refreshes from arriving ads do not make it re-measure itself.
        m_Recycler2.setHasFixedSize(true);
        // With no item animator, the full refresh done each time a native ad arrives redraws items
        // without change animations.
        m_Recycler2.setItemAnimator(null);

        frameAdapter = new bgadaptorportait(landframeActivity1.this, frames, mNativeAds);
        m_Recycler2.setAdapter(frameAdapter);

        frameAdapter.notifyDataSetChanged();

        framesclick();
    }

    /**
     * On each tap, the tapped item's resource is decoded into Const.framebg and addBgItem fills
     * the frame fields. Ad_Ctr is then increased, and the screen either shows the interstitial or
     * goes straight to Addphoto.
     */
    private void framesclick() {
        frameAdapter.setOnItemClickListener(new bgadaptorportait.OnRecyclerViewItemClickListener() {
            public void onItemClick(View view, int resid, final int position) {

                // resid is supplied by the adapter for the tapped item; this bitmap is separate
                // from the full frame bitmap that addBgItem decodes into Const.frame.
                Const.framebg = BitmapFactory.decodeResource(getResources(),
                        resid);

                // addBgItem runs before any ad is shown, so the Const fields are already set
                // whichever branch ends up navigating.
                addBgItem(position);

                // Example: if Ad_Ctr is 4 before the tap it becomes 5, and an ad is shown if one
                // is loaded; if it is 3 it becomes 4 and the tap navigates at once.
                Const.Ad_Ctr = Const.Ad_Ctr + 1;

                // In this branch, navigation waits for the ad's dismissal. If showing fails, the
                // reference is cleared and the screen goes on as on dismissal.
                if (mInterstitialAd != null && Const.Ad_Ctr >= 5) {
                    mInterstitialAd.show(landframeActivity1.this);
                    // Every route out of this branch passes through
                    // onAdDismissedFullScreenContent, either directly or through the failure
                    // callback.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Const.Ad_Ctr = 0;

                            // Ad_Ctr is reset to 0 and a fresh interstitial is requested, so five
                            // more counted taps or back presses are needed before the next ad can
                            // appear.
                            LoadIntAd();

                            // This is the same navigation as the else branch, but it runs only
                            // after the ad closes or fails, so Addphoto does not open under the
                            // ad; finish removes this screen from the back stack.
                            Intent i = new Intent(landframeActivity1.this, Addphoto.class);
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            Log.d(TAG, "The ad failed to show.");
                            // Reuses the dismissal path, so a failed show still resets Ad_Ctr,
                            // requests a new ad and navigates to Addphoto.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(TAG, "The ad was shown.");
                            // A loaded interstitial object serves one showing, so the field is
                            // cleared as soon as it is on screen; the next one comes from the
                            // LoadIntAd call in the dismissal path.
                            mInterstitialAd = null;
                            Log.d(TAG, "The ad was dismissed.");
                        }


                    });
                } else {

                    // Taken when no ad is loaded or the counter is still below 5: opens Addphoto
                    // directly and closes this screen, keeping the Ad_Ctr increment for later
                    // taps.
                    Intent i = new Intent(landframeActivity1.this, Addphoto.class);
                    startActivity(i);
                    finish();
                }
            }
        });
    }

    /**
     * Builds an AdLoader for the native ad unit id in R.string.nativeid and starts a request. Each
     * delivered ad is appended to mNativeAds, and the whole grid is refreshed so the adapter can
     * pick it up.
     */
    private void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(landframeActivity1.this, getString(R.string.nativeid));
        adLoader2 = builder.forNativeAd(
                nativeAd -> {
                    Log.d("MainActivity00", "add" + 10000000+": "+mNativeAds.size());
                    mNativeAds.add(nativeAd);
                    frameAdapter.notifyDataSetChanged();
                    // isLoading turns false once the loader has no request in flight, so this line
                    // logs the final ad count.
                    if (!adLoader2.isLoading()) {
                        Log.d("NativeAd", "loaded1111: "+mNativeAds.size());
                    }
                }).withAdListener(new AdListener() {
            // On a failed load nothing is added to mNativeAds, and the grid keeps only the frames
            // it already had.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("NativeAd", "add1" + "error load another.");
                adLoader2.isLoading();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();
        // loadAd asks for a single native ad, so each call of loadNativeAds adds at most one entry
        // to mNativeAds.
        adLoader2.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests an interstitial for the unit in R.string.interstial and stores it on success; it is
     * called from onCreate and again after each dismissal. The result arrives later through the
     * callback, and mInterstitialAd is not touched until then.
     */
    public void LoadIntAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load leaves the field null, so taps skip the ad branch and
                        // navigate directly until a later LoadIntAd succeeds.
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Picks one of thirty fixed presets by position. Position i decodes drawable b(i+1) into
     * Const.frame and sets the three mScale_value fields and the six mpValue and mpValuey fields,
     * then copies all of them into resetm and the mscale and mvalue fields. A position outside 0
     * to 29 matches no branch, so the previous values stay and are copied again unchanged.
     */
    private void addBgItem(int position) {
        if (position == 0) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b1);
            Const.mScale_value1 = 0.8f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.3f;
            Const.mpValue1 = 280;
            Const.mpValuey1 = 360;
            Const.mpValue2 = 126;
            Const.mpValuey2 = 570;
            Const.mpValue3 = 400;
            Const.mpValuey3 = 800;
        } else if (position == 1) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b2);
            Const.mScale_value1 = 0.7f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2f;
            Const.mpValue1 = 470;
            Const.mpValuey1 = 500;
            Const.mpValue2 = 280;
            Const.mpValuey2 = 545;
            Const.mpValue3 = 30;
            Const.mpValuey3 = 645;

        }else if (position == 2) {

            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b3);
            Const.mScale_value1 = 0.90f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2f;
            Const.mpValue1 = -28;
            Const.mpValuey1 = 645;
            Const.mpValue2 = 129;
            Const.mpValuey2 = 700;
            Const.mpValue3 = 370;
            Const.mpValuey3 = 730;

        }else if (position == 3) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b4);
            Const.mScale_value1 = 0.8f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.3f;
            Const.mpValue1 = 200;
            Const.mpValuey1 = 480;
            Const.mpValue2 = 0;
            Const.mpValuey2 = 560;
            Const.mpValue3 = 400;
            Const.mpValuey3 = 600;
        }
        else if (position == 4) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b5);
            Const.mScale_value1 = 0.7f;
            Const.mScale_value2 = 1;
            Const.mScale_value3 = 1.7f;
            Const.mpValue1 = 144;
            Const.mpValuey1 = 514;
            Const.mpValue2 = 253;
            Const.mpValuey2 = 520;
            Const.mpValue3 = 15;
            Const.mpValuey3 = 578;
        }
        else if (position == 5) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b6);
            Const.mScale_value1 = 1.2f;
            Const.mScale_value2 = 1.2f;
            Const.mScale_value3 = 2f;
            Const.mpValue1 = 57;
            Const.mpValuey1 = 530;
            Const.mpValue2 = 400;
            Const.mpValuey2 = 630;
            Const.mpValue3 = 223;
            Const.mpValuey3 = 623;
        }
        else if (position == 6) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b7);
            Const.mScale_value1 = 0.8f;
            Const.mScale_value2 = 1.5f;
            Const.mScale_value3 = 2.5f;
            Const.mpValue1 = 450;
            Const.mpValuey1 = 730;
            Const.mpValue2 = 270;
            Const.mpValuey2 = 720;
            Const.mpValue3 = 50;
            Const.mpValuey3 = 800;
        }
        else if (position == 7) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b8);
            Const.mScale_value1 = 0.8f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = 444;
            Const.mpValuey1 = 560;
            Const.mpValue2 = 280;
            Const.mpValuey2 = 547;
            Const.mpValue3 = 10;
            Const.mpValuey3 = 717;
        }
        else if (position == 8) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b9);
            Const.mScale_value1 = 1.0f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = 450;
            Const.mpValuey1 = 680;
            Const.mpValue2 = 280;
            Const.mpValuey2 = 700;
            Const.mpValue3 = 30;
            Const.mpValuey3 = 720;
        }
        else if (position == 9) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b10);
            Const.mScale_value1 = 0.8f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.3f;
            Const.mpValue1 = 150;
            Const.mpValuey1 = 120;
            Const.mpValue2 = 250;
            Const.mpValuey2 = 350;
            Const.mpValue3 = 400;
            Const.mpValuey3 = 650;
        }
        else if (position == 10) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b11);
            Const.mScale_value1 = 0.6f;
            Const.mScale_value2 = 1.2f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = 120;
            Const.mpValuey1 = 498;
            Const.mpValue2 = -20;
            Const.mpValuey2 = 550;
            Const.mpValue3 = 342;
            Const.mpValuey3 = 450;
        }
        else if (position == 11) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b12);
            Const.mScale_value1 = 1.1f;
            Const.mScale_value2 = 1.5f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = 454;
            Const.mpValuey1 = 600;
            Const.mpValue2 = 280;
            Const.mpValuey2 = 650;
            Const.mpValue3 = 30;
            Const.mpValuey3 = 714;
        }
        else if (position == 12) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b13);
            Const.mScale_value1 = 0.8f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.3f;
            Const.mpValue1 = 420;
            Const.mpValuey1 = 350;
            Const.mpValue2 = 270;
            Const.mpValuey2 = 450;
            Const.mpValue3 = 50;
            Const.mpValuey3 = 650;
        }
        else if (position == 13) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b14);
            Const.mScale_value1 = 1.0f;
            Const.mScale_value2 = 1.2f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = 450;
            Const.mpValuey1 = 500;
            Const.mpValue2 = -18;
            Const.mpValuey2 = 510;
            Const.mpValue3 = 270;
            Const.mpValuey3 = 620;
        }
        else if (position == 14) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b15);
            Const.mScale_value1 = 1.5f;
            Const.mScale_value2 = 1.5f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = -10;
            Const.mpValuey1 = 654;
            Const.mpValue2 = 430;
            Const.mpValuey2 = 650;
            Const.mpValue3 = 220;
            Const.mpValuey3 = 700;
        }
        else if (position == 15) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b16);
            Const.mScale_value1 = 1.2f;
            Const.mScale_value2 = 1.8f;
            Const.mScale_value3 = 2.5f;
            Const.mpValue1 = 280;
            Const.mpValuey1 = 300;
            Const.mpValue2 = 425;
            Const.mpValuey2 = 600;
            Const.mpValue3 = 60;
            Const.mpValuey3 = 600;
        }
        else if (position == 16) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b17);
            Const.mScale_value1 = 0.9f;
            Const.mScale_value2 = 1f;
            Const.mScale_value3 = 1.5f;
            Const.mpValue1 = 228;
            Const.mpValuey1 = 438;
            Const.mpValue2 = 110;
            Const.mpValuey2 = 387;
            Const.mpValue3 = -20;
            Const.mpValuey3 = 450;
        }
        else if (position == 17) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b18);
            Const.mScale_value1 = 1.5f;
            Const.mScale_value2 = 1.5f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = -25;
            Const.mpValuey1 = 459;
            Const.mpValue2 = 425;
            Const.mpValuey2 = 220;
            Const.mpValue3 = 200;
            Const.mpValuey3 = 720;
        }
        else if (position == 18) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b19);
            Const.mScale_value1 = 1.7f;
            Const.mScale_value2 = 1.7f;
            Const.mScale_value3 = 2.1f;
            Const.mpValue1 = 5;
            Const.mpValuey1 = 660;
            Const.mpValue2 = 450;
            Const.mpValuey2 = 660;
            Const.mpValue3 = 225;
            Const.mpValuey3 = 700;
        }
        else if (position == 19) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b20);
            Const.mScale_value1 = 0.7f;
            Const.mScale_value2 = 1f;
            Const.mScale_value3 = 1.7f;
            Const.mpValue1 = 400;
            Const.mpValuey1 = 315;
            Const.mpValue2 = 205;
            Const.mpValuey2 = 490;
            Const.mpValue3 = -5;
            Const.mpValuey3 = 501;
        }
        else if (position == 20) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b21);
            Const.mScale_value1 = 1.0f;
            Const.mScale_value2 = 1.5f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = -27;
            Const.mpValuey1 = 590;
            Const.mpValue2 = 202;
            Const.mpValuey2 = 538;
            Const.mpValue3 = 430;
            Const.mpValuey3 = 480;
        }
        else if (position == 21) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b22);
            Const.mScale_value1 = 0.8f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.3f;
            Const.mpValue1 = 420;
            Const.mpValuey1 = 190;
            Const.mpValue2 = 270;
            Const.mpValuey2 = 400;
            Const.mpValue3 = 50;
            Const.mpValuey3 = 650;
        }
        else if (position == 22) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b23);
            Const.mScale_value1 = 1.1f;
            Const.mScale_value2 = 1.4f;
            Const.mScale_value3 = 1.9f;
            Const.mpValue1 = 190;
            Const.mpValuey1 = 258;
            Const.mpValue2 = 347;
            Const.mpValuey2 = 468;
            Const.mpValue3 = -7;
            Const.mpValuey3 = 476;
        }
        else if (position == 23) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b24);
            Const.mScale_value1 = 1.5f;
            Const.mScale_value2 = 1.5f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = 5;
            Const.mpValuey1 = 770;
            Const.mpValue2 = 399;
            Const.mpValuey2 = 771;
            Const.mpValue3 = 207;
            Const.mpValuey3 = 725;
        }
        else if (position == 24) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b25);
            Const.mScale_value1 = 0.5f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.3f;
            Const.mpValue1 = 25;
            Const.mpValuey1 = 206;
            Const.mpValue2 = 400;
            Const.mpValuey2 = 550;
            Const.mpValue3 = 180;
            Const.mpValuey3 = 600;
        }
        else if (position == 25) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b26);
            Const.mScale_value1 = 1.0f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = 0;
            Const.mpValuey1 = 127;
            Const.mpValue2 = 417;
            Const.mpValuey2 = 254;
            Const.mpValue3 = 162;
            Const.mpValuey3 = 391;
        }
        else if (position == 26) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b27);
            Const.mScale_value1 = 0.8f;
            Const.mScale_value2 = 1.5f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = 376;
            Const.mpValuey1 = 244;
            Const.mpValue2 = 230;
            Const.mpValuey2 = 464;
            Const.mpValue3 = 20;
            Const.mpValuey3 = 820;
        }
        else if (position == 27) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b28);
            Const.mScale_value1 = 1.0f;
            Const.mScale_value2 = 1.5f;
            Const.mScale_value3 = 2.0f;
            Const.mpValue1 = 452;
            Const.mpValuey1 = 675;
            Const.mpValue2 = 250;
            Const.mpValuey2 = 683;
            Const.mpValue3 = 40;
            Const.mpValuey3 = 700;
        }
        else if (position == 28) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b29);
            Const.mScale_value1 = 0.7f;
            Const.mScale_value2 = 1.1f;
            Const.mScale_value3 = 1.8f;
            Const.mpValue1 = 170;
            Const.mpValuey1 = 661;
            Const.mpValue2 = 386;
            Const.mpValuey2 = 600;
            Const.mpValue3 = -5;
            Const.mpValuey3 = 642;
        }
        else if (position == 29) {
            Const.frame = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b30);
            Const.mScale_value1 = 0.7f;
            Const.mScale_value2 = 1.3f;
            Const.mScale_value3 = 2.2f;
            Const.mpValue1 = 415;
            Const.mpValuey1 = 120;
            Const.mpValue2 = 227;
            Const.mpValuey2 = 486;
            Const.mpValue3 = 10;
            Const.mpValuey3 = 890;
        }

        // resetm receives the same Bitmap reference as frame rather than a copy, so both fields
        // point to one object.
        Const.resetm = Const.frame;

        // For position 4, mscale1, mscale2 and mscale3 become 0.7, 1 and 1.7.
        Const.mscale1 = Const.mScale_value1;
        Const.mscale2 = Const.mScale_value2;
        Const.mscale3 = Const.mScale_value3;
        // mvalue1 to mvalue6 take mpValue1, mpValuey1, mpValue2, mpValuey2, mpValue3 and mpValuey3
        // in that interleaved order; for position 4 that gives 144, 514, 253, 520, 15 and 578.
        Const.mvalue1 = Const.mpValue1;
        Const.mvalue2 = Const.mpValuey1;
        Const.mvalue3 = Const.mpValue2;
        Const.mvalue4 = Const.mpValuey2;
        Const.mvalue5 = Const.mpValue3;
        Const.mvalue6 = Const.mpValuey3;
    }

    /**
     * Back handling only finishes this screen; the on-screen back control calls this after
     * increasing Ad_Ctr.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The loaded native ads are released with the screen that shows them.
        for (NativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
        // The native ads are destroyed before super.onDestroy runs, while the activity is still
        // being torn down.
        super.onDestroy();
    }


}
