package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Shows the image file at a Uri (a plain path or a file:// Uri) in an ImageView.
 */
public class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();
    private Uri uri;

    public ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }
}
