package app.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.Collections;

/**
 * Deletes one media Uri. From R on the system asks the user first: the request goes out through
 * the launcher (a StartIntentSenderForResult one), whose callback gets the answer. Before R the
 * Uri is deleted through the ContentResolver at once.
 */
public class MediaDeleter {
    private Activity activity;

    public static MediaDeleter newInstance() {
        return new MediaDeleter();
    }

    public MediaDeleter setContext(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void deleteUri(ActivityResultLauncher<IntentSenderRequest> launcher, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent request = MediaStore.createDeleteRequest(activity.getContentResolver(), Collections.singletonList(uri));
            launcher.launch(new IntentSenderRequest.Builder(request.getIntentSender()).build());
        } else {
            activity.getContentResolver().delete(uri, null, null);
        }
    }
}
