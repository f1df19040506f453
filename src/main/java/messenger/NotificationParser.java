package messenger;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NotificationParser implements Continuation<Bundle, CloudMessage> {

  public static final NotificationParser INSTANCE = new NotificationParser();

  private NotificationParser() {
    // Private constructor to enforce singleton pattern
  }

  @Override
  public CloudMessage then(Task<Bundle> task) {
    // Retrieve the result (Bundle) from the task
    Bundle bundle = task.getResult();

    // Extract the parcelable (Intent) object from the Bundle
    Intent intent = (Intent) bundle.getParcelable("notification_data");

    // If the Intent is not null, return a CloudMessage constructed from it
    if (intent != null) {
      return new CloudMessage(intent);
    }

    // If the Intent is null, return null
    return null;
  }
}
