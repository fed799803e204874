/*
 * Reads the "imagePath" extra once in onCreate, shows that file, and the next button's lambda
 * forwards the same string unchanged, so the editor and the shapes screen always work on one path.
 */
package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

import unnamed.ImageLoader;

/**
 * Shows the picture picked on the start screen ("imagePath") and goes on with it to
 * Makeup_Shapes_Activity.
 */
public class Makeup_Editor_Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeup_activity_editor);
        String imagePath = getIntent().getStringExtra("imagePath");
        // ImageLoader decodes Uri.getPath(), so a plain file path parsed here without a scheme
        // still names the file itself.
        ImageLoader.instance.with(this).load(Uri.parse(imagePath)).into(findViewById(R.id.editorImage));
        findViewById(R.id.next).setOnClickListener(v -> startActivity(
                new Intent(this, Makeup_Shapes_Activity.class).putExtra("imagePath", imagePath)));
    }
}
