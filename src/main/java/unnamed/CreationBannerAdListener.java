/*
 * Reuses the start screen's banner listener unchanged: a loaded banner makes its container
 * visible.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public class CreationBannerAdListener extends StartBannerAdListener {

    public CreationBannerAdListener(Activity activity, LinearLayout adContainer) {
        super(activity, adContainer);
    }
}
