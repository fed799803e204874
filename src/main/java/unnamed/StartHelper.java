/*
 * Stores values that an activity hands over through three setters. Each call replaces the previous
 * value; until set, both flags are false and the callback is null.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds the start screen's two flags and its callback; nothing reads them yet.
 */
public class StartHelper {
    private final Activity activity;
    private boolean primaryFlag;
    private boolean secondaryFlag;
    private StartHelperCallback callback;

    public StartHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPrimaryFlag(boolean primaryFlag) {
        this.primaryFlag = primaryFlag;
    }

    public void setSecondaryFlag(boolean secondaryFlag) {
        this.secondaryFlag = secondaryFlag;
    }

    public void setCallback(StartHelperCallback callback) {
        this.callback = callback;
    }
}
