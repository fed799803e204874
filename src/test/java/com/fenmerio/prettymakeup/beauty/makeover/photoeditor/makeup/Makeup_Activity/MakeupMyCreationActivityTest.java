/*
 * Tests the My Creations screen: saved JPEGs listed newest first, the empty state when no folder
 * exists, and the READ_EXTERNAL_STORAGE request flow. CreationFiles.fileList is static and
 * survives from one test to the next in the same process, so setUp clears it. Without that, paths
 * from an earlier test would inflate the counts.
 */
package com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.IOException;

import unnamed.CreationFiles;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupMyCreationActivityTest {
    /**
     * The same folder Makeup_Shapes_Activity saves into, built the same way from external storage.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Woman Makeup Photo Editor");

    @Before
    public void setUp() {
        CreationFiles.fileList.clear();
    }

    @Test
    public void gridHoldsCreationsNewestFirstAndResumeKeepsThemOnce() throws IOException {
        // The permission is granted before setup, so the activity reads the folder when it is
        // created instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Names follow the saver's millisecond scheme: 2000 is the newer of the two, and the test
        // expects it at position 0.
        MakeupEditingTest.writeJpeg(new File(folder, "1000.jpg"));
        MakeupEditingTest.writeJpeg(new File(folder, "2000.jpg"));
        ActivityController<Makeup_MyCreation_Activity> controller =
                Robolectric.buildActivity(Makeup_MyCreation_Activity.class).setup();
        // Pausing and resuming runs the screen's resume handling a second time; the count of 2
        // below shows the files were not added twice.
        controller.pause().resume();
        Makeup_MyCreation_Activity activity = controller.get();
        GridView grid = activity.findViewById(R.id.lstList);
        assertEquals(2, grid.getAdapter().getCount());
        // Newest first: the path with the larger timestamp name comes before 1000.jpg.
        assertEquals(new File(folder, "2000.jpg").getAbsolutePath(), grid.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.novideoimg).getVisibility());
        // The banner container becomes visible only after its ad loads, through the inherited
        // banner listener.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container2).getVisibility());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noFolderShowsEmptyImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Makeup_MyCreation_Activity activity = Robolectric.buildActivity(Makeup_MyCreation_Activity.class).setup().get();
        // With no folder, the empty image shows and the grid is INVISIBLE rather than GONE, so it
        // keeps its place in the layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.novideoimg).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lstList).getVisibility());
    }

    @Test
    public void deniedPermissionIsAskedAndGrantReadsTheFolder() throws IOException {
        // No permission is granted here, so setup makes the activity ask for it.
        MakeupEditingTest.writeJpeg(new File(folder, "1000.jpg"));
        ActivityController<Makeup_MyCreation_Activity> controller =
                Robolectric.buildActivity(Makeup_MyCreation_Activity.class).setup();
        Makeup_MyCreation_Activity activity = controller.get();
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Request code 5 is the same code the start and share screens use.
        assertEquals(5, asked.requestCode);
        // A result with empty arrays must be ignored without indexing into them.
        activity.onRequestPermissionsResult(5, new String[0], new int[0]);
        // A denied result must leave the list empty and must not read the folder.
        activity.onRequestPermissionsResult(5, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        // The same request object after resume shows that resuming did not ask again.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, CreationFiles.fileList.size());
        // Only a grant that names READ_EXTERNAL_STORAGE reads the folder, which yields the single
        // file written above.
        activity.onRequestPermissionsResult(5, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, CreationFiles.fileList.size());
    }
}
