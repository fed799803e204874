/*
 * Tests the start screen's launch state: the toolbar menu, the banner, both native slots, a loaded
 * interstitial and the permission request. Gallery picking is covered too, with a one-second click
 * guard and a cursor lookup of the picked image's path. It also covers the interstitial reload,
 * the navigation buttons, the app cards' store pages, and the toolbar menu items, including share,
 * which waits for permission.
 */
package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toolbar;

import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.CreationFiles;

@RunWith(RobolectricTestRunner.class)
public class MakeupStartActivityTest {
    private Makeup_Start_Activity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // setup runs the full lifecycle, so the ads and the permission request are already in
        // place when each test starts.
        activity = Robolectric.buildActivity(Makeup_Start_Activity.class).setup().get();
        shadow = shadowOf(activity);
        // The launch's own permission request
        shadow.clearNextStartedActivities();
    }

    @Test
    public void launchShowsMenuAdsAndAsksReadPermission() {
        // The share item's presence shows the options menu was inflated into the toolbar.
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container1).getVisibility());
        assertEquals(activity.nativeContainer1, Makeup_Start_Activity.getNativeAdView1(activity).getParent());
        assertEquals(activity.nativeContainer2, Makeup_Start_Activity.getNativeAdView2(activity).getParent());
        assertTrue(activity.interstitialAd.isAdLoaded());
        // The launch asks for the read permission with request code 5, the code the other screens
        // use too.
        assertEquals(5, shadow.getLastRequestedPermission().requestCode);
    }

    @Test
    public void galleryPicksOncePerSecondAndSendsPathToEditor() {
        activity.findViewById(R.id.imgGallery).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The pick intent targets the external images content Uri, so only images are offered.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // A second tap within the same second must start nothing.
        activity.findViewById(R.id.imgGallery).performClick();
        assertNull(shadow.getNextStartedActivityForResult());
        // Advancing the main looper's clock by one second lets the guard expire, so the next tap
        // picks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.imgGallery).performClick();
        assertNotNull(shadow.getNextStartedActivityForResult());

        Uri picked = Uri.parse("content://picker.example/images/7");
        // A one-element array lets the anonymous cursor read a value the loop changes: 0 means no
        // row, 1 a row without the DATA column, and 2 a row with it.
        int[] rows = {0};
        shadowOf(activity.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return rows[0] > 0;
            }

            @Override
            public int getColumnIndex(String columnName) {
                // -1 reports a missing column, as the platform's getColumnIndex does.
                return rows[0] > 1 && MediaStore.MediaColumns.DATA.equals(columnName) ? 0 : -1;
            }

            @Override
            public String getString(int columnIndex) {
                // Column 0 is the only one that holds the path, as long as rows is 2.
                return columnIndex == 0 ? "/sdcard/DCIM/face.jpg" : null;
            }

            @Override
            public void close() {
            }
        });
        // Clearing first means any intent found below came from the results delivered here.
        shadow.clearNextStartedActivities();
        // A cancelled result starts nothing, even though it carries a Uri.
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, new Intent().setData(picked));
        assertNull(shadow.getNextStartedActivity());
        // No row, then a row without the DATA column
        for (; rows[0] < 2; rows[0]++) {
            // Each of these results leaves the activity without a path, so nothing may start.
            shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
            assertNull(shadow.getNextStartedActivity());
        }
        // rows is now 2, so the cursor yields the path and the editor opens.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(Makeup_Editor_Activity.class.getName(), editor.getComponent().getClassName());
        // The file path read from the cursor, not the content Uri, reaches the editor as
        // imagePath.
        assertEquals("/sdcard/DCIM/face.jpg", editor.getStringExtra("imagePath"));
    }

    @Test
    public void dismissedInterstitialIsLoadedAgain() {
        // Showing the ad consumes it, so isAdLoaded is false until the dismissal listener loads a
        // new one on the main looper.
        activity.showInterstitial();
        assertFalse(activity.interstitialAd.isAdLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialAd.isAdLoaded());
    }

    @Test
    public void myCreationsOpensItsScreen() {
        activity.findViewById(R.id.mycreation).performClick();
        assertEquals(Makeup_MyCreation_Activity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreOpensMoreAppsOrToastsWhenNothingCan() {
        activity.findViewById(R.id.more).performClick();
        // More opens CreationFiles.moreAppsUrl, so both read the same shared static value.
        assertEquals(Uri.parse(CreationFiles.moreAppsUrl), shadow.getNextStartedActivity().getData());
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.more).performClick();
        // When nothing handles that Uri, the screen shows this toast instead of crashing.
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appCardsOpenTheirOwnStorePages() {
        int[] cards = {R.id.app1, R.id.app2, R.id.app3};
        String last = null;
        for (int card : cards) {
            activity.findViewById(card).performClick();
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
            // Each card must open a different page from the card before it, which shows the three
            // packages differ.
            assertFalse(intent.getDataString().equals(last));
            last = intent.getDataString();
        }
    }

    @Test
    public void menuItemsStartTheirIntents() {
        // clickMenuItem delivers the item to the activity's menu handling as a tap would.
        shadow.clickMenuItem(R.id.more);
        assertEquals("market://search?q=pub:Example Developer", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.privacypolicy);
        assertEquals("https://privacy-policy.example/home", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void shareAsksPermissionFirstThenSharesStoreLink() {
        // Without the permission, share starts nothing and only asks with request code 5.
        shadow.clickMenuItem(R.id.share);
        assertNull(shadow.getNextStartedActivity());
        assertEquals(5, shadow.getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // After the grant, share opens a chooser around a send intent whose text is exactly this
        // app's store link plus "&hl=en".
        shadow.clickMenuItem(R.id.share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
