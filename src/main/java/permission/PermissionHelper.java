/*
 * Checks, requests and explains the media permissions. hasPermissions tests the list for the
 * running API level, requestPermissions asks the system for that same list, and the two dialogs
 * lead the user either back to a request or to this app's settings page. The outcomes reach the
 * calling activity under the two request codes.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The media permissions the feature screens need: READ_MEDIA_AUDIO and READ_MEDIA_VIDEO from
 * Android 13, the storage permissions below it. Requests use code 10000, the settings screen 10001.
 */
public class PermissionHelper {

    private static String[] getPermissions() {
        // S_V2 is API 32, so API 33 and above take the media permissions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public boolean hasPermissions(Activity activity) {
        for (String permission : getPermissions()) {
            // Every permission must be granted: on API 33 with only READ_MEDIA_AUDIO granted, the
            // loop returns false at READ_MEDIA_VIDEO.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(Activity activity) {
        // The answer arrives in the activity's onRequestPermissionsResult with code 10000.
        ActivityCompat.requestPermissions(activity, getPermissions(), 10000);
    }

    public void showRationaleDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Need Storage Permission")
                .setMessage("This app needs storage permission.")
                .setPositiveButton("Grant", (dialog, which) -> {
                    dialog.cancel();
                    requestPermissions(activity);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }

    public void showSettingsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Need Storage Permission")
                .setMessage("This app needs storage permission. Go to Permissions to grant it.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.cancel();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI points the details screen at this app rather than at the
                    // list of all apps.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // Returns to the activity's onActivityResult with code 10001, where the caller
                    // can run hasPermissions again.
                    activity.startActivityForResult(intent, 10001);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }
}
