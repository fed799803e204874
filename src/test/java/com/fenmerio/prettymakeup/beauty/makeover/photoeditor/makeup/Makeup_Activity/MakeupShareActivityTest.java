/*
 * Tests the share screen that opens after a save. setUp writes a JPEG into the creations folder
 * and stores its path in the static Makeup_Shapes_Activity.savedUri before it builds the activity,
 * because the screen reads that field. The tests cover the shown image and ads, the per-app share
 * buttons and their toasts when an app is missing, the chooser for other apps, back and home
 * navigation, and the popup menu's items.
 */
package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupShareActivityTest {
    private File saved;
    private Makeup_Share_Activity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() throws IOException {
        saved = MakeupEditingTest.writeJpeg(new File(Environment.getExternalStorageDirectory(),
                "Woman Makeup Photo Editor/1000.jpg"));
        // This must happen before buildActivity, because the screen loads its image from savedUri
        // during setup.
        Makeup_Shapes_Activity.savedUri = Uri.parse(saved.getAbsolutePath());
        activity = Robolectric.buildActivity(Makeup_Share_Activity.class).setup().get();
        shadow = shadowOf(activity);
    }

    @Test
    public void showsSavedImageAndAds() {
        ImageView image = activity.findViewById(R.id.iv_Share);
        // A width of 40 shows the screen decoded the saved file through savedUri.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container3).getVisibility());
        // The stored native ad view must sit inside the container the listener registered.
        assertEquals(activity.nativeContainer, Makeup_Share_Activity.getNativeAdView(activity).getParent());
    }

    @Test
    public void appButtonsSendToTheirAppOrToastWhenAbsent() {
        // Parallel arrays: index i pairs a button with its target package and its toast text.
        int[] buttons = {R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_Insta};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        String[] toasts = {"WhatsApp doesn't installed", "Facebook doesn't installed", "Instagram doesn't installed"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent send = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            // The app buttons send the scheme-less savedUri itself as the stream.
            assertEquals(Makeup_Shapes_Activity.savedUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
            // The text ends with this app's store link plus "&hl=en", the same suffix the start
            // screen's share uses.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName() + "&hl=en"));
        }
        // With checkActivities(true), startActivity throws ActivityNotFoundException for any
        // intent that nothing resolves, and the screen answers each such failure with the toast
        // checked below.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareMoreOffersTheFileInAChooser() {
        activity.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backFinishesAndHomeShowsAdThenOpensStart() {
        activity.findViewById(R.id.txtHome).performClick();
        assertEquals(Makeup_Start_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Idling the main looper runs the pending work queued after the home click showed the ad,
        // after which a new interstitial is loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialAd.isAdLoaded());
        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuIconPopsMenuWhoseItemsStartIntents() {
        activity.findViewById(R.id.menu).performClick();
        // This returns the popup built by ShareMenuClickListener for the tap above.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        // performIdentifierAction delivers the item to the share activity's menu listener as a tap
        // would.
        popup.getMenu().performIdentifierAction(R.id.more, 0);
        assertEquals("market://search?q=pub:Example Developer", shadow.getNextStartedActivity().getDataString());
        popup.getMenu().performIdentifierAction(R.id.privacypolicy, 0);
        assertEquals("https://privacy-policy.example/home", shadow.getNextStartedActivity().getDataString());
        popup.getMenu().performIdentifierAction(R.id.rate, 0);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadow.getNextStartedActivity().getDataString());

        popup.getMenu().performIdentifierAction(R.id.share, 0);
        // Without permission, share only asks with request code 5 and starts nothing.
        assertEquals(5, shadow.getLastRequestedPermission().requestCode);
        // Earlier menu intents are cleared so the next started activity is the share chooser.
        shadow.clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        popup.getMenu().performIdentifierAction(R.id.share, 0);
        // After the grant, the chooser wraps a send intent that holds text and no stream.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
