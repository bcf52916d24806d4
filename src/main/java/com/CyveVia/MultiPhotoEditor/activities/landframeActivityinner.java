/*
 * A picker screen shows 30 background thumbnails in a two-column staggered grid and starts native
 * and interstitial ad loads in onCreate. Native ads are appended to the same list the grid adapter
 * holds, and the adapter is refreshed each time one arrives. A tap on a grid item decodes the
 * matching full-size drawable and writes it, plus three scale factors and three position pairs,
 * into static fields of Const. The screen then finishes with result code 300, either at once or
 * after an interstitial is closed. The interstitial is gated by the counter Const.Ad_Ctr, which
 * other screens also change.
 */
package com.CyveVia.MultiPhotoEditor.activities;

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
 * Keeps the grid item list and the native ad list as fields created once per instance. Both are
 * handed to the adapter by reference, so later additions become visible after
 * notifyDataSetChanged().
 */
public class landframeActivityinner extends AppCompatActivity {
    /**
     * Null until LoadIntAd succeeds. It is set back to null when the ad is shown or fails to show,
     * so one loaded ad object is shown at most once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Null until setframes() runs; the native ad callback and framesclick() both dereference it.
     */
    private bgadaptorportait frameAdapter;
    private RecyclerView m_Recycler2;
    /**
     * Kept as a field so the native ad callbacks can query isLoading() on the same loader.
     */
    private AdLoader adLoader2;
    /**
     * This is only the working list for loadImages(). onCreate points it at allThumbnails.
     */
    private int[] thumbnails = {};

    /**
     * Thirty entries. addBgItem() handles pos 0 to 29, and pos i decodes the full drawable named
     * with i+1, e.g. entry 0 is b1s here and pos 0 loads b1.
     */
    private int[] allThumbnails = {
            R.drawable.b1s,
            R.drawable.b2s,
            R.drawable.b3s,
            R.drawable.b4s,
            R.drawable.b5s,
            R.drawable.b6s,
            R.drawable.b7s,
            R.drawable.b8s,
            R.drawable.b9s,
            R.drawable.b10s,
            R.drawable.b11s,
            R.drawable.b12s,
            R.drawable.b13s,
            R.drawable.b14s,
            R.drawable.b15s,
            R.drawable.b16s,
            R.drawable.b17s,
            R.drawable.b18s,
            R.drawable.b19s,
            R.drawable.b20s,
            R.drawable.b21s,
            R.drawable.b22s,
            R.drawable.b23s,
            R.drawable.b24s,
            R.drawable.b25s,
            R.drawable.b26s,
            R.drawable.b27s,
            R.drawable.b28s,
            R.drawable.b29s,
            R.drawable.b30s,
    };
    /**
     * Rebuilt on every LoadIntAd() call, so each interstitial load uses a fresh request.
     */
    private AdRequest adRequest;

    /**
     * Filled only by loadImages(), with one frameslist per thumbnail; the list is never cleared.
     */
    private List<Object> frames = new ArrayList<>();
    private LinearLayout imgBack;
    private final String TAG ="Interstitial_ad" ;
    /**
     * Filled asynchronously by the native ad callback and destroyed entry by entry in onDestroy().
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_subframes3);
        // EdgeToEdge lets content draw behind the system bars, so the root is padded by the bar
        // sizes. The insets are returned unconsumed so child views also receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Both ad loads start before the adapter exists. Their results only arrive later through
        // callbacks.
        loadNativeAds();
        LoadIntAd();
        m_Recycler2 = findViewById(R.id.recycler_view);
        imgBack= findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button in the layout counts as a tap toward the interstitial threshold.
                // It finishes without setResult, so the caller gets the default RESULT_CANCELED.
                Const.Ad_Ctr++;
                finish();
            }
        });
        // thumbnails starts empty. Without this copy, loadImages() would add nothing and the
        // grid would be blank.
        thumbnails=allThumbnails;
        loadImages();
        setframes();
    }


    /**
     * Builds an AdLoader for the native ad unit id from the string resource. Each loaded ad is
     * appended to mNativeAds and the grid is refreshed. loadAd() here requests one ad.
     */
    private void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeid));
        adLoader2 = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Logs the count before the new ad is added, so the first arrival logs 0.
                        Log.d("MainActivity00","add10000000: "+mNativeAds.size());
                        mNativeAds.add(nativeAd);
                        // frameAdapter is assigned only in setframes(), which runs later in
                        // onCreate than loadNativeAds(). This call relies on the ad callback
                        // arriving after onCreate has returned, and mNativeAds is the same list
                        // instance that setframes() hands to the adapter.
                        frameAdapter.notifyDataSetChanged();

                        // Only the else branch acts, logging the final count once the loader has
                        // no request pending.
                        if (adLoader2.isLoading()) {

                        }else {
                            Log.d("NativeAd", "loaded1111: "+mNativeAds.size());
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("NativeAd","add1error load another.");
                        adLoader2.isLoading();
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .build()).build();
        // Sends the request; results come back only through the two listeners above.
        adLoader2.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Appends one frameslist per thumbnail. The index i is both the first and the last argument
     * and the resource id is the third, e.g. i = 2 gives (2, "Backgrounds", R.drawable.b3s, 2).
     * Calling it twice would duplicate every entry, because frames is not cleared first.
     */
    private void loadImages() {
        for (int i = 0; i < thumbnails.length; i++) {
            int id = thumbnails[i];
            frameslist imageItem = new frameslist( i, "Backgrounds", id, i);
            frames.add(imageItem);
        }
    }


    /**
     * Sets up a vertical grid with two staggered columns. Item change animations are turned off,
     * so the full refresh triggered by each native ad arrival does not animate.
     */
    private void setframes() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler2.setLayoutManager(staggeredGridLayoutManager);
        m_Recycler2.setHasFixedSize(true);
        m_Recycler2.setItemAnimator(null);
        // The adapter gets the frames and native ad lists themselves, not copies made here. Any
        // later addition to mNativeAds reaches it through notifyDataSetChanged().
        frameAdapter = new bgadaptorportait( this, frames,mNativeAds);
        m_Recycler2.setAdapter(frameAdapter);
        frameAdapter.notifyDataSetChanged();
        // Attaches the tap handler; this has to follow the adapter creation above.
        framesclick();
    }
    /**
     * Loads an interstitial for the unit id in the string resource. Success stores it in
     * mInterstitialAd and failure clears it. It is called from onCreate and again after each
     * dismissal.
     */
    public void LoadIntAd(){
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Finishes without setResult and without incrementing Const.Ad_Ctr, unlike the imgBack button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Each tap applies the chosen background, sets Mainframes1.bgblur's progress to 0, and
     * increments the shared counter. It then either shows the interstitial and lets its callback
     * deliver result 300, or delivers result 300 and finishes at once. Example: with Ad_Ctr at 4
     * before a tap it becomes 5 and a loaded ad is shown; at 3 it becomes 4 and the screen
     * finishes immediately.
     */
    private void framesclick() {

        frameAdapter.setOnItemClickListener(new bgadaptorportait.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resid, int pos) {
                // Runs before the ad decision, so the Const values are set on both branches.
                addBgItem(pos);

                Mainframes1.bgblur.setProgress(0);
                Const.Ad_Ctr++;

                // The interstitial shows only when one has loaded and at least five taps have been
                // counted. Const.Ad_Ctr is shared across screens and is reset to 0 only when an ad
                // is dismissed or fails to show, so taps made elsewhere count toward this check too.
                if (mInterstitialAd != null && Const.Ad_Ctr>=5) {
                    // From here, finishing is left to the content callback below rather than done
                    // in this method.
                    mInterstitialAd.show(landframeActivityinner.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Resetting to 0 means five more counted taps are needed before the
                            // next interstitial.
                            Const.Ad_Ctr=0;
                            LoadIntAd();
                            Intent i = new Intent();
                            // Both paths use result code 300, so the caller receives the same
                            // result whether or not an ad was shown.
                            setResult(300, i);
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Clears the ad and goes on as on dismissal: result 300 and finish.
                            mInterstitialAd = null;
                            Log.d("Interstitial_ad", "The ad failed to show.");
                            // Reuses the dismissal path so the counter reset, reload, result and
                            // finish all still happen.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("Interstitial_ad", "The ad was shown.");
                            // Cleared as soon as the ad is on screen, so a second tap cannot show
                            // the same ad object again.
                            mInterstitialAd = null;
                            Log.d("Interstitial_ad", "The ad was dismissed.");
                        }
                    });
                }
                else {
                    Intent i = new Intent();
                    setResult(300, i);
                    finish();
                }
            }
        });
    }

    /**
     * For pos 0 to 29, decodes the full-size drawable for that position into Const.frame and sets
     * mScale_value1..3 and the pairs mpValueN/mpValueyN. Any other pos matches no branch and
     * leaves every Const value from the previous selection unchanged. Example: pos 4 loads b5 with
     * scales 0.7, 1.0, 1.7 and pairs (144, 514), (253, 520), (15, 578).
     */
    private void addBgItem(int pos) {
        if (pos == 0) {
            // decodeResource reads the whole drawable into memory on the calling thread, here the
            // UI thread inside the click callback.
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b1);
            Const.mScale_value1=0.8F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.3F;

            Const.mpValue1=280;
            Const.mpValuey1=360;
            Const.mpValue2=126;
            Const.mpValuey2=570;
            Const.mpValue3=400;
            Const.mpValuey3=800;
        } else if (pos == 1) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b2);
            Const.mScale_value1=0.7F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=470;
            Const.mpValuey1=500;
            Const.mpValue2=280;
            Const.mpValuey2=545;
            Const.mpValue3=30;
            Const.mpValuey3=645;
        } else if (pos == 2) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b3);
            Const.mScale_value1=0.9F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.0F;

            // Position values can be negative, as here, so these fields are not limited to
            // non-negative numbers.
            Const.mpValue1=-28;
            Const.mpValuey1=645;
            Const.mpValue2=129;
            Const.mpValuey2=700;
            Const.mpValue3=370;
            Const.mpValuey3=730;
        } else if (pos == 3) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b4);
            Const.mScale_value1=0.8F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.3F;

            Const.mpValue1=200;
            Const.mpValuey1=480;
            Const.mpValue2=0;
            Const.mpValuey2=560;
            Const.mpValue3=400;
            Const.mpValuey3=600;
        } else if (pos == 4) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b5);
            Const.mScale_value1=0.7F;
            Const.mScale_value2=1.0F;
            Const.mScale_value3=1.7F;

            Const.mpValue1=144;
            Const.mpValuey1=514;
            Const.mpValue2=253;
            Const.mpValuey2=520;
            Const.mpValue3=15;
            Const.mpValuey3=578;
        } else if (pos == 5) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b6);
            Const.mScale_value1=1.2F;
            Const.mScale_value2=1.2F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=57;
            Const.mpValuey1=530;
            Const.mpValue2=400;
            Const.mpValuey2=630;
            Const.mpValue3=223;
            Const.mpValuey3=623;
        } else if (pos == 6) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b7);
            Const.mScale_value1=0.8F;
            Const.mScale_value2=1.5F;
            Const.mScale_value3=2.5F;

            Const.mpValue1=450;
            Const.mpValuey1=730;
            Const.mpValue2=270;
            Const.mpValuey2=720;
            Const.mpValue3=50;
            Const.mpValuey3=800;
        } else if (pos == 7) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b8);
            Const.mScale_value1=0.8F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=444;
            Const.mpValuey1=560;
            Const.mpValue2=280;
            Const.mpValuey2=547;
            Const.mpValue3=10;
            Const.mpValuey3=717;
        } else if (pos == 8) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b9);
            Const.mScale_value1=1.0F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=450;
            Const.mpValuey1=680;
            Const.mpValue2=280;
            Const.mpValuey2=700;
            Const.mpValue3=30;
            Const.mpValuey3=720;
        } else if (pos == 9) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b10);
            Const.mScale_value1=0.8F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.3F;

            Const.mpValue1=150;
            Const.mpValuey1=120;
            Const.mpValue2=250;
            Const.mpValuey2=350;
            Const.mpValue3=400;
            Const.mpValuey3=650;
        } else if (pos == 10) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b11);
            Const.mScale_value1=0.6F;
            Const.mScale_value2=1.2F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=120;
            Const.mpValuey1=498;
            Const.mpValue2=-20;
            Const.mpValuey2=550;
            Const.mpValue3=342;
            Const.mpValuey3=450;
        } else if (pos == 11) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b12);
            Const.mScale_value1=1.1F;
            Const.mScale_value2=1.5F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=454;
            Const.mpValuey1=600;
            Const.mpValue2=280;
            Const.mpValuey2=650;
            Const.mpValue3=30;
            Const.mpValuey3=714;
        } else if (pos == 12) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b13);
            Const.mScale_value1=0.8F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.3F;

            Const.mpValue1=420;
            Const.mpValuey1=350;
            Const.mpValue2=270;
            Const.mpValuey2=450;
            Const.mpValue3=50;
            Const.mpValuey3=650;
        } else if (pos == 13) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b14);
            Const.mScale_value1=1.0F;
            Const.mScale_value2=1.2F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=450;
            Const.mpValuey1=500;
            Const.mpValue2=-18;
            Const.mpValuey2=510;
            Const.mpValue3=270;
            Const.mpValuey3=620;
        } else if (pos == 14) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b15);
            // Here the first two scale factors are equal, so the three scales need not all differ.
            Const.mScale_value1=1.5F;
            Const.mScale_value2=1.5F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=-10;
            Const.mpValuey1=654;
            Const.mpValue2=430;
            Const.mpValuey2=650;
            Const.mpValue3=220;
            Const.mpValuey3=700;
        } else if (pos == 15) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b16);
            Const.mScale_value1=1.2F;
            Const.mScale_value2=1.8F;
            Const.mScale_value3=2.5F;

            Const.mpValue1=280;
            Const.mpValuey1=300;
            Const.mpValue2=425;
            Const.mpValuey2=600;
            Const.mpValue3=60;
            Const.mpValuey3=600;
        } else if (pos == 16) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b17);
            Const.mScale_value1=0.9F;
            Const.mScale_value2=1.0F;
            Const.mScale_value3=1.5F;

            Const.mpValue1=228;
            Const.mpValuey1=438;
            Const.mpValue2=110;
            Const.mpValuey2=387;
            Const.mpValue3=-20;
            Const.mpValuey3=450;
        } else if (pos == 17) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b18);
            Const.mScale_value1=1.5F;
            Const.mScale_value2=1.5F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=-25;
            Const.mpValuey1=459;
            Const.mpValue2=425;
            Const.mpValuey2=220;
            Const.mpValue3=200;
            Const.mpValuey3=720;
        } else if (pos == 18) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b19);
            Const.mScale_value1=1.7F;
            Const.mScale_value2=1.7F;
            Const.mScale_value3=2.1F;

            Const.mpValue1=5;
            Const.mpValuey1=660;
            Const.mpValue2=450;
            Const.mpValuey2=660;
            Const.mpValue3=225;
            Const.mpValuey3=700;
        } else if (pos == 19) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b20);
            Const.mScale_value1=0.7F;
            Const.mScale_value2=1.0F;
            Const.mScale_value3=1.7F;

            Const.mpValue1=400;
            Const.mpValuey1=315;
            Const.mpValue2=205;
            Const.mpValuey2=490;
            Const.mpValue3=-5;
            Const.mpValuey3=501;
        } else if (pos == 20) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b21);
            Const.mScale_value1=1.0F;
            Const.mScale_value2=1.5F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=-27;
            Const.mpValuey1=590;
            Const.mpValue2=202;
            Const.mpValuey2=538;
            Const.mpValue3=430;
            Const.mpValuey3=480;
        }else if (pos == 21) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b22);
            Const.mScale_value1=0.8F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.3F;

            Const.mpValue1=420;
            Const.mpValuey1=190;
            Const.mpValue2=270;
            Const.mpValuey2=400;
            Const.mpValue3=50;
            Const.mpValuey3=650;
        }
        else if (pos == 22) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b23);
            Const.mScale_value1=1.1F;
            Const.mScale_value2=1.4F;
            Const.mScale_value3=1.9F;

            Const.mpValue1=190;
            Const.mpValuey1=258;
            Const.mpValue2=347;
            Const.mpValuey2=468;
            Const.mpValue3=-7;
            Const.mpValuey3=476;
        }
        else if (pos == 23) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b24);
            Const.mScale_value1=1.5F;
            Const.mScale_value2=1.5F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=5;
            Const.mpValuey1=770;
            Const.mpValue2=399;
            Const.mpValuey2=771;
            Const.mpValue3=207;
            Const.mpValuey3=725;
        }
        else if (pos == 24) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b25);
            Const.mScale_value1=0.5F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.3F;

            Const.mpValue1=25;
            Const.mpValuey1=206;
            Const.mpValue2=400;
            Const.mpValuey2=550;
            Const.mpValue3=180;
            Const.mpValuey3=600;
        }
        else if (pos == 25) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b26);
            Const.mScale_value1=1.0F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=0;
            Const.mpValuey1=127;
            Const.mpValue2=417;
            Const.mpValuey2=254;
            Const.mpValue3=162;
            Const.mpValuey3=391;
        }
        else if (pos == 26) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b27);
            Const.mScale_value1=0.8F;
            Const.mScale_value2=1.5F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=376;
            Const.mpValuey1=244;
            Const.mpValue2=230;
            Const.mpValuey2=464;
            Const.mpValue3=20;
            Const.mpValuey3=820;
        }
        else if (pos == 27) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b28);
            Const.mScale_value1=1.0F;
            Const.mScale_value2=1.5F;
            Const.mScale_value3=2.0F;

            Const.mpValue1=452;
            Const.mpValuey1=675;
            Const.mpValue2=250;
            Const.mpValuey2=683;
            Const.mpValue3=40;
            Const.mpValuey3=700;
        }
        else if (pos == 28) {
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b29);
            Const.mScale_value1=0.7F;
            Const.mScale_value2=1.1F;
            Const.mScale_value3=1.8F;

            Const.mpValue1=170;
            Const.mpValuey1=661;
            Const.mpValue2=386;
            Const.mpValuey2=600;
            Const.mpValue3=-5;
            Const.mpValuey3=642;
        }
        else if (pos == 29) {
            // Last handled index, matching the thirtieth and final thumbnail in allThumbnails.
            Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b30);
            Const.mScale_value1=0.7F;
            Const.mScale_value2=1.3F;
            Const.mScale_value3=2.2F;

            Const.mpValue1=415;
            Const.mpValuey1=120;
            Const.mpValue2=227;
            Const.mpValuey2=486;
            Const.mpValue3=10;
            Const.mpValuey3=890;
        }

    }

    /**
     * Every exit path calls finish(), and finish() leads here when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // The loaded native ads are released with the screen that shows them.
        for (NativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
