/*
 * Handles the share screen's home button. It asks the share activity to show its interstitial,
 * then starts the start screen with FLAG_ACTIVITY_CLEAR_TOP. With that flag, an existing start
 * instance in the task is brought forward and the screens above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity.Makeup_Share_Activity;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity.Makeup_Start_Activity;

/**
 * Shows the interstitial if one is loaded and goes back to the start screen.
 */
public class ShareHomeClickListener implements View.OnClickListener {
    private final Makeup_Share_Activity activity;

    public ShareHomeClickListener(Makeup_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInterstitial();
        activity.startActivity(new Intent(activity, Makeup_Start_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
