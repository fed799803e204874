package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

import java.io.File;
import java.util.Collections;

import unnamed.CreationAdapter;
import unnamed.CreationBannerAdListener;
import unnamed.CreationFiles;

/**
 * Grid of saved creations, read into the shared CreationFiles.fileList from the "Woman Makeup
 * Photo Editor" folder on external storage.
 */
public class Makeup_MyCreation_Activity extends AppCompatActivity {
    public CreationAdapter adapter;
    public GridView gridView;
    public ImageView backButton, emptyImage;
    private boolean permissionAsked;


    public final void setupViews() {
        emptyImage = this.findViewById(R.id.novideoimg);
        gridView = this.findViewById(R.id.lstList);
        // Below API 23 the storage permission is granted at install, so files are read at once.
        // From 23 on they are read only when granted; otherwise one request per screen goes out
        // with code 5, which onRequestPermissionsResult matches.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadCreations();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadCreations();

        } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !permissionAsked) {
            permissionAsked = true;
            requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE },5);
        }
        // Visibility follows the list as it is at this moment.
        if (CreationFiles.fileList.size() <= 0) {
            emptyImage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.INVISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
        backButton = this.findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener());
        // Newest creations first
        Collections.sort(CreationFiles.fileList);
        Collections.reverse(CreationFiles.fileList);
        adapter = new CreationAdapter(this, CreationFiles.fileList);
        gridView.setAdapter(adapter);
    }

    /**
     * Clears the shared list first, so repeated calls from onResume start from empty rather than
     * appending the same files again.
     */
    public final void loadCreations() {
        CreationFiles.fileList.clear();
        CreationFiles.collectFiles(new File(Environment.getExternalStorageDirectory()
                + "/Woman Makeup Photo Editor"));
    }

    public void loadBannerAd() {
        AdView adView = new AdView(this, getString(R.string.fb_banner2), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container2);
        adContainer.addView(adView);
        adView.setAdListener(new CreationBannerAdListener(this,adContainer));
        adView.loadAd();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeup_activity_mycreation);
        setupViews();
        loadBannerAd();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {

            case 5:
                // Empty results mean a cancelled request, as when onResume asks again while the
                // request from onCreate is still open.
                if (grantResults.length == 0) {
                    break;
                }
                // Only the first result is read because exactly one permission is requested. On
                // denial the request repeats only while the system would still show its dialog.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadCreations();
                } else {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE },5);
                    }
                }
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // onCreate already ran setupViews, so on first display it runs twice. On each later return
        // to the screen the list is re-read and a new adapter is set.
        setupViews();
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

}
