package messenger;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class RpcResponseParser implements Continuation<Bundle, Bundle> {

  public static final RpcResponseParser INSTANCE = new RpcResponseParser();

  private RpcResponseParser() {
    // Private constructor for singleton
  }

  @Override
  public Bundle then(Task<Bundle> task) throws IOException {
    // Check if the task was successful
    if (task.isSuccessful()) {
      return task.getResult(); // Return the result (a Bundle) if the task is successful
    }

    // Log the error if the task fails
    if (Log.isLoggable("Rpc", Log.DEBUG)) {
      Log.d("Rpc", "Error making request: " + task.getException());
    }

    // Throw an IOException if the task fails
    throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
  }
}
