/*
 * The same store-page opener as the first card, pointed at the second card's package.
 */
package unnamed;

import android.app.Activity;

public class SecondAppCardClickListener extends FirstAppCardClickListener {

    public SecondAppCardClickListener(Activity activity) {
        super(activity, "com.example.apptwo");
    }
}
