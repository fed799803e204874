/*
 * Supplies a grid with one thumbnail per path string in the list it is given. The adapter holds
 * the caller's list itself rather than a copy, so the count and items always follow that list's
 * current contents. Each cell is an ImageView that is reused when the grid passes one back, and it
 * is loaded through ImageLoader on every bind.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One thumbnail a saved creation.
 */
public class CreationAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> files;

    public CreationAdapter(Context context, List<String> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only new cells get the size and scale settings; reused cells keep the settings they
        // already have.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 120 dp is converted to pixels; at density 2.0 the cell is Math.round(240.0) = 240 px
            // tall.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.round(120 * context.getResources().getDisplayMetrics().density)));
        }
        // This decodes the full file on every bind, including for reused cells, so a recycled view
        // never keeps an old picture.
        ImageLoader.instance.with(context).load(Uri.parse(files.get(position))).into(imageView);
        return imageView;
    }
}
