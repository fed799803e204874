/*
 * Runs the home screen: a gallery tap opens the system image picker, and the chosen image's file
 * path is passed to Makeup_Editor_Activity under the key imagePath. The tap sets clicked, which
 * blocks further gallery taps until ResetClickRunnable clears it one second later, then starts the
 * pick with PICK_REQUEST_CODE and shows the interstitial if loaded. onActivityResult turns the
 * returned content URI into a path through the media DATA column, and skips the editor when
 * skipEditor is true. onCreate loads two native ads, a banner and the interstitial, wires the app
 * cards and buttons, sets up StartHelper and asks for read storage permission on API 23+.
 */
package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

import unnamed.CreationFiles;
import unnamed.FirstAppCardClickListener;
import unnamed.SecondAppCardClickListener;
import unnamed.StartBannerAdListener;
import unnamed.StartFirstNativeAdListener;
import unnamed.StartHelper;
import unnamed.StartHelperCallback;
import unnamed.StartInterstitialAdListener;
import unnamed.StartSecondNativeAdListener;
import unnamed.ThirdAppCardClickListener;

public class Makeup_Start_Activity extends AppCompatActivity implements View.OnClickListener, StartHelperCallback {
    /**
     * Matched against requestCode in onActivityResult. It is public and not final, so changing it
     * from elsewhere changes which results are accepted.
     */
    public static int PICK_REQUEST_CODE =1;
    public Intent intent;
    /**
     * Set to this activity in onCreate and used as the context of the editor intent built in
     * onActivityResult.
     */
    public Context context;
    public NativeAd nativeAd1;
    public NativeAd nativeAd2;
    public InterstitialAd interstitialAd;
    public LinearLayout nativeContainer1;
    public LinearLayout nativeAdView1;
    public LinearLayout nativeContainer2;
    public LinearLayout nativeAdView2;
    /**
     * clicked guards the gallery button for one second after each accepted tap. skipEditor, when
     * true at result time, keeps the editor from opening.
     */
    public boolean clicked = false;
    public boolean skipEditor = false;
    /**
     * Given both flags as false and this activity as its callback at the end of onCreate, before
     * the permission request.
     */
    public StartHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeup_activity_start);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setupAppCards();

        // Two native ads with separate ids and listeners, a banner and an interstitial all start
        // loading here; each listener is given this activity.
        nativeAd1 = new NativeAd(this, getString(R.string.native_fb1));
        nativeAd1.setAdListener(new StartFirstNativeAdListener(this));

        nativeAd1.loadAd();
        loadBannerAd();
        nativeAd2 = new NativeAd(this, getString(R.string.native_fb2));
        nativeAd2.setAdListener(new StartSecondNativeAdListener(this));

        nativeAd2.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb1));
        interstitialAd.setAdListener(new StartInterstitialAdListener(this));

        // A load is requested only when no interstitial is loaded yet, the same check
        // loadInterstitialAd makes.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
        // Must be set before any pick result arrives, since onActivityResult builds the editor
        // intent from it.
        context = this;
        findViewById(R.id.imgGallery).setOnClickListener(this);
        findViewById(R.id.mycreation).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);
        helper = new StartHelper(this);

        helper.setPrimaryFlag(false);
        helper.setSecondaryFlag(false);
        helper.setCallback(this);
        // On API 23 and above read permission is asked for at start with code 5; below 23 the
        // request is skipped because the permission comes with the install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},5);
        }
    }

    /**
     * Static helpers let code holding only the activity reload the interstitial, read or replace
     * the four native ad layouts, and reset clicked. Each setter returns the value it stored.
     */
    public static void loadInterstitialAd(Makeup_Start_Activity activity) {
        if (activity.interstitialAd != null && !activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.loadAd();
        }
    }

    public static LinearLayout getNativeContainer2(Makeup_Start_Activity activity) {
        return activity.nativeContainer2;
    }

    public static LinearLayout setNativeContainer2(Makeup_Start_Activity activity, LinearLayout linearLayout) {
        activity.nativeContainer2 = linearLayout;
        return linearLayout;
    }

    public static boolean setClicked(Makeup_Start_Activity activity, boolean clicked) {
        activity.clicked = clicked;
        return clicked;
    }

    public static LinearLayout getNativeAdView2(Makeup_Start_Activity activity) {
        return activity.nativeAdView2;
    }

    public static LinearLayout setNativeAdView2(Makeup_Start_Activity activity, LinearLayout linearLayout) {
        activity.nativeAdView2 = linearLayout;
        return linearLayout;
    }

    public static LinearLayout getNativeContainer1(Makeup_Start_Activity activity) {
        return activity.nativeContainer1;
    }

    public static LinearLayout setNativeContainer1(Makeup_Start_Activity activity, LinearLayout linearLayout) {
        activity.nativeContainer1 = linearLayout;
        return linearLayout;
    }

    public static LinearLayout getNativeAdView1(Makeup_Start_Activity activity) {
        return activity.nativeAdView1;
    }

    public static LinearLayout setNativeAdView1(Makeup_Start_Activity activity, LinearLayout linearLayout) {
        activity.nativeAdView1 = linearLayout;
        return linearLayout;
    }

    /**
     * The banner view is added to its container before loading, and the listener gets both the
     * activity and the container.
     */
    public void loadBannerAd() {
        AdView adView = new AdView(this, getString(R.string.fb_banner1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container1);
        adContainer.addView(adView);
        adView.setAdListener(new StartBannerAdListener(this, adContainer));
        adView.loadAd();

    }

    /**
     * Shows the interstitial only once it has loaded; while loading or after a failure the call
     * does nothing.
     */
    public void showInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Marks the three title views selected, then gives each of the three app cards its own
     * listener built with this activity.
     */
    public void setupAppCards() {
        findViewById(R.id.t1).setSelected(true);
        findViewById(R.id.t2).setSelected(true);
        findViewById(R.id.t3).setSelected(true);
        findViewById(R.id.app1).setOnClickListener(new FirstAppCardClickListener(this));
        findViewById(R.id.app2).setOnClickListener(new SecondAppCardClickListener(this));
        findViewById(R.id.app3).setOnClickListener(new ThirdAppCardClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and other request codes are ignored, as
        // are picks with no row or no DATA column.
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // data.getData() is a content URI; the query asks only for its DATA column, which
            // holds the file path on disk.
            Uri selectedImage = data.getData();
            String[] filePathColumn = new String[]
                    { MediaStore.MediaColumns.DATA };
            Cursor cursor = this.getContentResolver()
                    .query(selectedImage,
                            filePathColumn, null, null, null);
            if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) {
                cursor.close();
                return;
            }

            String picturePath = cursor.getString(cursor
                    .getColumnIndex(filePathColumn[0]));
            // The decoded bitmap is not kept; the editor receives only the path string under the
            // key imagePath and reads the file itself.
            BitmapFactory.decodeFile(picturePath);
            // With skipEditor true the path is still read but no screen opens; the cursor is
            // closed on both branches.
            if (!this.skipEditor) {
                this.intent = new Intent(this.context,
                        Makeup_Editor_Activity.class);
                this.intent.putExtra("imagePath", picturePath);
                startActivity(this.intent);
            }
            cursor.close();
            return;
        }

    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then finish() ends this activity.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Here R.id.more is a view that opens CreationFiles.moreAppsUrl, while the options menu
        // uses the same id for a store search by publisher name.
        switch (v.getId()) {
            case R.id.mycreation:
                startActivity(new Intent(this, Makeup_MyCreation_Activity.class));
                return;
            case R.id.imgGallery:
                // Cleared on each gallery tap so the coming result opens the editor.
                skipEditor = false;
                // Example: a tap at 0 ms opens the picker and sets clicked; a tap at 400 ms is
                // dropped; at 1000 ms the runnable clears the flag, so a tap at 1200 ms opens the
                // picker again.
                if (!clicked) {
                    clicked = true;
                    // Ignore repeated taps for a second
                    v.postDelayed(new ResetClickRunnable(), 1000);
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_REQUEST_CODE);
                    // Shown right after the picker is started, and only if the ad has already
                    // loaded.
                    showInterstitial();
                    return;
                }
                return;
            case R.id.more:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CreationFiles.moreAppsUrl)));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * The popup menu resource fills the toolbar menu, and onOptionsItemSelected handles its items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.makeup_menu_popup, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.more:
                // Store search by publisher name; without an app that opens market links the toast
                // replaces a crash.
                String devURL = "market://search?q=pub:" + getResources().getString(R.string.account_name);
                Intent another = new Intent(Intent.ACTION_VIEW, Uri.parse(devURL));
                try {
                    startActivity(another);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.privacypolicy:
                Intent policy = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example/home"));
                startActivity(policy);
                return true;
            case R.id.rate:
                Intent rate = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(rate);
                return true;
            case R.id.share:
                // Shares only this app's store link: below API 23 at once, from 23 on only with
                // read permission, otherwise a request with code 5 is sent and nothing is shared
                // on this tap.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en");
                    startActivity(Intent.createChooser(sendIntent, "Share using"));
                    return true;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en");
                    startActivity(Intent.createChooser(sendIntent, "Share using"));
                    return true;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                    return true;
                }
            default:
                // Ids not listed above go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * No extra work on resume; ads and the permission request run only in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posted from the gallery tap with a 1000 ms delay; it clears clicked through the static
     * setter so the gallery button accepts taps again.
     */
    class ResetClickRunnable implements Runnable {
        @Override
        public void run() {
            setClicked(Makeup_Start_Activity.this, false);
        }
    }

}
