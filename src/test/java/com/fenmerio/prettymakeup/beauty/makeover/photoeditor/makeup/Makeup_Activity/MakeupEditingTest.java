/*
 * Walks one picture through the flow from pick to share under Robolectric. It writes a real JPEG,
 * opens the editor on its path, follows the next button to the shapes screen and saves. It then
 * checks the saved file, savedUri and the launch of the share screen. writeJpeg is also used by
 * the other activity tests to create their images.
 */
package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupEditingTest {

    /**
     * Writes a real 40x30 JPEG picture to file.
     */
    static File writeJpeg(File file) throws IOException {
        // Parent folders are created first, so callers can name paths such as DCIM/face.jpg inside
        // folders that do not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Width and height differ (40 and 30), so a test can check one side on screen and the
            // other in the saved file and know the same picture went through.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void pickedImageIsShownSavedAsJpegAndShared() throws IOException {
        String path = writeJpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/face.jpg")).getPath();
        Makeup_Editor_Activity editor = Robolectric.buildActivity(Makeup_Editor_Activity.class,
                new Intent().putExtra("imagePath", path)).setup().get();
        ImageView editorImage = editor.findViewById(R.id.editorImage);
        // A width of 40 shows the editor decoded the real file rather than leaving the view empty.
        assertEquals(40, ((BitmapDrawable) editorImage.getDrawable()).getBitmap().getWidth());
        editor.findViewById(R.id.next).performClick();
        // Robolectric records the started intent without launching it, so the shapes screen is
        // built from that intent next and receives the imagePath extra it carries.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Makeup_Shapes_Activity.class.getName(), next.getComponent().getClassName());

        Makeup_Shapes_Activity shapes = Robolectric.buildActivity(Makeup_Shapes_Activity.class, next).setup().get();
        shapes.findViewById(R.id.save).performClick();
        // Exactly one file is expected: one save click writes one timestamp-named JPEG into the
        // folder.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Woman Makeup Photo Editor").listFiles();
        assertEquals(1, saved.length);
        // savedUri has no scheme, so its toString equals the absolute path of the saved file.
        assertEquals(saved[0].getAbsolutePath(), Makeup_Shapes_Activity.savedUri.toString());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding with options fills outMimeType and outHeight from the file; "image/jpeg"
        // confirms the format, and 30 confirms the bitmap was saved at its decoded size.
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(30, options.outHeight);
        assertEquals(Makeup_Share_Activity.class.getName(),
                shadowOf(shapes).getNextStartedActivity().getComponent().getClassName());
    }
}
