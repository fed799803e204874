/*
 * Closes the share screen on tap; finish() removes it from the back stack, so the activity beneath
 * it shows again.
 */
package unnamed;

import android.view.View;

import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity.Makeup_Share_Activity;

public class ShareBackClickListener implements View.OnClickListener {
    private final Makeup_Share_Activity activity;

    public ShareBackClickListener(Makeup_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
