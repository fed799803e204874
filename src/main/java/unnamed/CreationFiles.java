/*
 * Holds state shared across the whole process in static fields: the creation path list and the
 * publisher search Uri opened by More. collectFiles only appends, so scanning the same folder
 * twice without clearing fileList lists each file twice.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved creations (file paths) shared by My Creations, and the store page of the More button.
 */
public class CreationFiles {
    public static String moreAppsUrl = "market://search?q=pub:Example Developer";
    public static ArrayList<String> fileList = new ArrayList<>();

    /**
     * Adds the JPEG and PNG files found in folder; a missing folder adds nothing.
     */
    public static void collectFiles(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lowercasing makes the extension test ignore case, so FACE.JPG matches; the order
            // comes from listFiles, which does not guarantee any order.
            String name = file.getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                fileList.add(file.getAbsolutePath());
            }
        }
    }
}
