/*
 * Builds a new PopupMenu on every click, anchored to the tapped view, and inflates the popup menu
 * resource into it. Item taps go to the share activity, which must implement
 * PopupMenu.OnMenuItemClickListener for the call that registers it to compile.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity.Makeup_Share_Activity;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

/**
 * Pops the options menu up on the tapped icon; the share screen handles its items.
 */
public class ShareMenuClickListener implements View.OnClickListener {
    private final Makeup_Share_Activity activity;

    public ShareMenuClickListener(Makeup_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new popup is made for each tap; nothing is cached between clicks.
        PopupMenu popup = new PopupMenu(activity, v);
        popup.getMenuInflater().inflate(R.menu.makeup_menu_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(activity);
        popup.show();
    }
}
