/*
 * The same store-page opener as the first card, pointed at the third card's package.
 */
package unnamed;

import android.app.Activity;

public class ThirdAppCardClickListener extends FirstAppCardClickListener {

    public ThirdAppCardClickListener(Activity activity) {
        super(activity, "com.example.appthree");
    }
}
