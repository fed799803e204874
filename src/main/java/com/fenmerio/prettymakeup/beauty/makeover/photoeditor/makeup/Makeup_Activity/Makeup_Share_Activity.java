/*
 * Shows the image saved by the shapes screen and sends it on: three buttons each target one app
 * package with an ACTION_SEND image intent, and a fourth opens the system chooser. Every share
 * path reads the static Makeup_Shapes_Activity.savedUri at click time, so that field must hold the
 * saved image before this screen starts. onCreate loads a native ad, a banner and an interstitial,
 * each reporting to a listener built with this activity. The popup menu handler opens store and
 * policy pages or shares a text recommendation, asking for read storage permission on API 23 and
 * above when it is missing.
 */
package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

import java.io.File;

import unnamed.ImageLoader;
import unnamed.ShareBackClickListener;
import unnamed.ShareBannerAdListener;
import unnamed.ShareHomeClickListener;
import unnamed.ShareInterstitialAdListener;
import unnamed.ShareMenuClickListener;
import unnamed.ShareNativeAdListener;

/**
 * The activity itself is the popup menu listener, so onMenuItemClick below receives the item ids
 * of whatever menu is shown with it.
 */
public class Makeup_Share_Activity extends Activity implements PopupMenu.OnMenuItemClickListener {
    /**
     * Preview of the saved image, filled once in onCreate and not refreshed afterwards, so a later
     * change to savedUri is not shown here.
     */
    public ImageView shareImage;
    public LinearLayout whatsappLayout;
    public LinearLayout facebookLayout;
    public LinearLayout instaLayout;
    public LinearLayout shareMoreLayout;
    /**
     * The native ad object is created and loading starts in onCreate. nativeContainer and
     * nativeAdView are only ever assigned through the static setters below, so they stay null
     * until outside code sets them.
     */
    public NativeAd nativeAd;
    public LinearLayout nativeContainer;
    public LinearLayout nativeAdView;
    /**
     * Created and first loaded in onCreate. showInterstitial shows it only after the ads library
     * reports it loaded, and loadInterstitialAd can ask for a new load later without touching an
     * ad that is already loaded.
     */
    public InterstitialAd interstitialAd;
    public ImageView backIcon, menuIcon, homeIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeup_activity_share);

        // All three ad kinds start loading here and run in parallel. Each reports back through its
        // own listener, which is given this activity so it can reach the public fields and static
        // accessors.
        nativeAd = new NativeAd(this, getString(R.string.native_fb3));
        nativeAd.setAdListener(new ShareNativeAdListener(this));

        nativeAd.loadAd();
        loadBannerAd();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb2));
        interstitialAd.setAdListener(new ShareInterstitialAdListener(this));

        // A load is requested only when no ad is loaded yet, the same check loadInterstitialAd
        // makes, so a ready ad is never thrown away by a second load.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }

        // An empty VM policy lets file:// URIs be passed to other apps
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Four share targets: the first three each send to one fixed app package, the fourth lets
        // the user pick any app that accepts an image.
        whatsappLayout = this.findViewById(R.id.iv_whatsapp);
        whatsappLayout.setOnClickListener(new WhatsappClickListener(this));
        facebookLayout = this.findViewById(R.id.iv_facebook);
        facebookLayout.setOnClickListener(new FacebookClickListener(this));
        instaLayout = this.findViewById(R.id.iv_Insta);
        instaLayout.setOnClickListener(new InstagramClickListener(this));
        shareMoreLayout = this.findViewById(R.id.iv_Share_More);
        shareMoreLayout.setOnClickListener(new ShareImageClickListener(this));

        // Back, menu and home icons each get a listener class that is given this activity, so
        // their behaviour lives outside this class.
        backIcon = this.findViewById(R.id.ic_back);
        backIcon.setOnClickListener(new ShareBackClickListener(this));
        menuIcon = this.findViewById(R.id.menu);
        menuIcon.setOnClickListener(new ShareMenuClickListener(this));
        homeIcon = this.findViewById(R.id.txtHome);
        homeIcon.setOnClickListener(new ShareHomeClickListener(this));

        shareImage = this.findViewById(R.id.iv_Share);
        // The preview loads the same static URI that the share buttons send, so what is shown is
        // what gets shared, provided the field is not changed in between.
        ImageLoader.instance.with(this).load(Makeup_Shapes_Activity.savedUri).into(shareImage);
    }

    /**
     * Static so code holding only the activity reference can ask for a fresh interstitial. Nothing
     * happens when an ad is already loaded.
     */
    public static void loadInterstitialAd(Makeup_Share_Activity activity) {
        if (activity.interstitialAd != null && !activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.loadAd();
        }
    }

    /**
     * Static getters and setters for the two native ad layouts. Each setter stores the layout and
     * returns it, so a caller can assign and use it in one expression.
     */
    public static LinearLayout getNativeContainer(Makeup_Share_Activity activity) {
        return activity.nativeContainer;
    }

    public static LinearLayout setNativeContainer(Makeup_Share_Activity activity, LinearLayout linearLayout) {
        activity.nativeContainer = linearLayout;
        return linearLayout;

    }

    public static LinearLayout getNativeAdView(Makeup_Share_Activity activity) {
        return activity.nativeAdView;
    }

    public static LinearLayout setNativeAdView(Makeup_Share_Activity activity, LinearLayout linearLayout) {
        activity.nativeAdView = linearLayout;
        return linearLayout;

    }

    /**
     * The banner view is added to its container before loading starts, and the container is passed
     * to the listener together with the activity.
     */
    public void loadBannerAd() {
        AdView adView = new AdView(this, getString(R.string.fb_banner3), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container3);
        adContainer.addView(adView);
        adView.setAdListener(new ShareBannerAdListener(this, adContainer));
        adView.loadAd();
    }

    /**
     * Does nothing while the ad is still loading or after a failed load, so a share action never
     * waits for an ad.
     */
    public void showInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * setPackage limits the intent to one app. If that app is absent, startActivity throws
     * ActivityNotFoundException, which is caught and shown as a toast.
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiver read the stream URI.
     */
    class InstagramClickListener implements View.OnClickListener {
        /**
         * Kept from the constructor to start the intent and show the toast. The extra text is read
         * through the outer activity instead, which is the same object because the listener is
         * built with this in onCreate.
         */
        private final Makeup_Share_Activity activity;

        public InstagramClickListener(Makeup_Share_Activity shareActivity) {
            this.activity = shareActivity;
        }

        @Override
        public void onClick(View v) {
            // The URI is read on each click rather than stored, so the current value of the static
            // field is the one sent.
            Uri uri = Makeup_Shapes_Activity.savedUri;
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            // Extra text is the app name, then a store link built from this app's own package
            // name, so it stays correct if the package changes.
            share.putExtra(Intent.EXTRA_TEXT, Makeup_Share_Activity.this.getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + Makeup_Share_Activity.this.getApplicationContext().getPackageName() + "&hl=en");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/jpeg");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                this.activity.startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same intent and error handling as the listener above; only the target package and the toast
     * text differ.
     */
    class WhatsappClickListener implements View.OnClickListener {
        private final Makeup_Share_Activity activity;

        public WhatsappClickListener(Makeup_Share_Activity shareActivity) {
            this.activity = shareActivity;
        }

        @Override
        public void onClick(View v) {
            Uri uri = Makeup_Shapes_Activity.savedUri;
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_TEXT, Makeup_Share_Activity.this.getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + Makeup_Share_Activity.this.getApplicationContext().getPackageName() + "&hl=en");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/jpeg");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                this.activity.startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Third fixed-package target, built the same way; a missing app again ends in a toast, not a
     * crash.
     */
    class FacebookClickListener implements View.OnClickListener {
        private final Makeup_Share_Activity activity;

        public FacebookClickListener(Makeup_Share_Activity shareActivity) {
            this.activity = shareActivity;
        }

        @Override
        public void onClick(View v) {
            Uri uri = Makeup_Shapes_Activity.savedUri;
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage("com.facebook.katana");
            share.putExtra(Intent.EXTRA_TEXT, Makeup_Share_Activity.this.getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + Makeup_Share_Activity.this.getApplicationContext().getPackageName() + "&hl=en");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/jpeg");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                this.activity.startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The constructor argument is not kept; startActivity and the resources come from the outer
     * activity.
     */
    class ShareImageClickListener implements View.OnClickListener {
        public ShareImageClickListener(Makeup_Share_Activity shareActivity) {
        }

        @Override
        public void onClick(View v) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, Makeup_Share_Activity.this.getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + Makeup_Share_Activity.this.getApplicationContext().getPackageName() + "&hl=en");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(String.valueOf(Makeup_Shapes_Activity.savedUri))));
            startActivity(Intent.createChooser(shareIntent, "Share Image using"));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks an item as handled; unknown ids return false.
        switch (item.getItemId()) {
            case R.id.more:
                // Store search for the publisher named by the account_name string. Without an app
                // that opens market links the catch turns the failure into a toast.
                String devURL = "market://search?q=pub:" + getResources().getString(R.string.account_name);
                Intent another = new Intent(Intent.ACTION_VIEW, Uri.parse(devURL));
                try {
                    startActivity(another);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.privacypolicy:
                // The policy and rate links are started without a catch, so they depend on some
                // app on the device handling http links.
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
                // Below API 23 the recommendation goes out at once. From 23 on it needs read
                // storage permission; without it a request with code 5 is sent and nothing is
                // shared on this tap.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application called " + getString(R.string.app_name) + " \n\nWith this app You Can Create Best and Powerful Photo Makeover and Cosmetic Photo in Seconds.\n\nhttps://play.google.com/store/apps/details?id=com.example.sampleapp");
                    startActivity(Intent.createChooser(sendIntent, "Choose one"));
                    return true;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application called " + getString(R.string.app_name) + " \n\nWith this app You Can Create Best and Powerful Photo Makeover and Cosmetic Photo in Seconds.\n\nhttps://play.google.com/store/apps/details?id=com.example.sampleapp");
                    startActivity(Intent.createChooser(sendIntent, "Choose one"));
                    return true;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The tap ends after the request; sharing happens only on a later tap once
                    // permission is granted.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                    return true;
                } else {
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Lifecycle overrides add nothing to the superclass behaviour; all ads are loaded only in
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
