/*
 * A modal progress dialog: the title feature is dropped before setContentView as Android requires,
 * back presses and outside touches are ignored, and the window background is replaced by a
 * transparent colour so only the layout shows.
 */
package ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Full-screen, not cancelable progress dialog (layout loading_dailog) on a transparent window.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dailog);
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }
}
