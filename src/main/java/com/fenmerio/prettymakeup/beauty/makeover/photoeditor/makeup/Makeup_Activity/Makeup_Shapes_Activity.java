/*
 * Decodes the file named by the "imagePath" extra into a bitmap kept for the activity's life and
 * shows it. The save button writes that same bitmap as a full-quality JPEG under external storage.
 * The file's path goes into the static savedUri, which the share screen reads, and the share
 * screen opens only after the write succeeds. A failed write shows a toast and leaves savedUri as
 * it was.
 */
package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the picture at "imagePath" and saves it as a JPEG in the "Woman Makeup Photo Editor"
 * folder, then opens the share screen on it.
 */
public class Makeup_Shapes_Activity extends Activity {
    /**
     * The absolute path of the last saved JPEG, as a Uri without a scheme.
     */
    public static Uri savedUri;
    /**
     * Decoded once in onCreate and compressed by saveImage, so the saved picture is exactly the
     * decoded one.
     */
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeup_activity_shapes);
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath"));
        ((ImageView) findViewById(R.id.shapesImage)).setImageBitmap(bitmap);
        findViewById(R.id.save).setOnClickListener(v -> saveImage());
    }

    public void saveImage() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/Woman Makeup Photo Editor");
        // mkdirs returns false when the folder already exists; that result is ignored, and a real
        // failure shows up as an IOException when the file is opened below.
        folder.mkdirs();
        // Millisecond names keep their digit count, so they sort by time
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The try-with-resources block closes the stream before savedUri is set, so the file
            // is complete when the share screen reads it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only when the write and close threw nothing; Uri.parse of an absolute path gives
        // a Uri whose toString is that path.
        savedUri = Uri.parse(file.getAbsolutePath());
        startActivity(new Intent(this, Makeup_Share_Activity.class));
    }
}
