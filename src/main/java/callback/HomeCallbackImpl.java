/*
 * Holds the given Activity for HomeCallback and declares no methods of its own.
 */
package callback;

import android.app.Activity;

import listener.HomeCallback;

/**
 * HomeCallback of the home screen.
 */
public class HomeCallbackImpl implements HomeCallback {

    private final Activity activity;

    public HomeCallbackImpl(Activity activity) {
        this.activity = activity;
    }
}
