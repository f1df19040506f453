package messenger;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public final class RpcResponseParser implements y6.b_2<Bundle, Bundle> {

  public static final RpcResponseParser INSTANCE = new RpcResponseParser();

  private RpcResponseParser() {
    // Private constructor for singleton
  }

  @Override
  public Bundle a(y6.j_2<Bundle> task) throws IOException {
    // Check if the task was successful
    if (task.p()) {
      return task.l(); // Return the result (a Bundle) if the task is successful
    }

    // Log the error if the task fails
    if (Log.isLoggable("Rpc", 3)) {
      Exception exception = task.k();
      Log.d("Rpc", "Error making request: " + String.valueOf(exception));
    }

    // Throw an IOException if the task fails
    throw new IOException("SERVICE_NOT_AVAILABLE", task.k());
  }
}
