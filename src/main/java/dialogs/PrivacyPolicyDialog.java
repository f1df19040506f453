/*
 * Dialog with two links and a close button. Each link starts ActivityBrowser with a URL taken from
 * MediaUtils. The dialog is not dismissed when a link opens, so it is still showing when the user
 * returns.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.mp3cutter.Activity.ActivityBrowser;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.util.MediaUtils;

/**
 * Links to the privacy policy and the terms, each opened in ActivityBrowser; OK closes it.
 */
public class PrivacyPolicyDialog extends Dialog {

    /**
     * fromScreen names the opening screen, as for the rating dialogs; the links do not depend on it.
     */
    public PrivacyPolicyDialog(Context context, int themeResId, String fromScreen) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_privacy_policy);
        findViewById(R.id.tvPolicyLink).setOnClickListener(view -> openBrowser(MediaUtils.privacyUrl));
        findViewById(R.id.tvTermsLink).setOnClickListener(view -> openBrowser(MediaUtils.termsUrl));
        findViewById(R.id.btnPolicyClose).setOnClickListener(view -> dismiss());
    }

    private void openBrowser(String url) {
        Intent intent = new Intent(getContext(), ActivityBrowser.class);
        // ActivityBrowser reads the address from this extra, so the key must match on both sides.
        intent.putExtra(MediaUtils.urlTypeKey, url);
        getContext().startActivity(intent);
    }
}
