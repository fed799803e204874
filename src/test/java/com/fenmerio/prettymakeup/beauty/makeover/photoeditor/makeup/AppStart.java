/*
 * Renders the app's launch screen to an image. It looks up the launcher activity through the
 * package manager and runs it through Robolectric's lifecycle. It then measures, lays out and
 * draws the window's decor view at the emulated display size into a bitmap.
 */
package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the app's launcher activity under Robolectric, the host here, and saves
 * a screenshot of it to target/start.png. README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager returns the manifest's launcher intent; with no launcher activity it
        // gives null, and the next line fails.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, resume and visible, so the window holds the screen's
        // inflated views.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        View view = activity.getWindow().getDecorView();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A decor view that is not attached to a live window has no size until it is measured and
        // laid out; EXACTLY forces it to the full display, and skipping these steps would draw
        // nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode, set on the class, makes this draw call produce real pixels.
        view.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if the target folder does not
        // exist, FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
