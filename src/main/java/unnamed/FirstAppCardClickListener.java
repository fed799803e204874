/*
 * Fires an ACTION_VIEW intent for the Play Store https details page of a package name. The public
 * constructor sets the first card's package, and subclasses pass their own package through the
 * package-private constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of the first app card's app; the other cards pass their own package.
 */
public class FirstAppCardClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String appPackage;

    public FirstAppCardClickListener(Activity activity) {
        this(activity, "com.example.appone");
    }

    /**
     * This constructor is package-private, so only classes in unnamed can choose the package.
     */
    FirstAppCardClickListener(Activity activity, String appPackage) {
        this.activity = activity;
        this.appPackage = appPackage;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
    }
}
