package messenger;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
  private final Context context;
  private final ScheduledExecutorService executor;
  /**
   * Ids start at 1 and only grow. They serve as the message arg1 that matches replies to requests.
   */
  private int messageIdCounter = 1;
  private v_2 connection = new v_2(this, null);
  private static MessengerIpcClient instance;

  MessengerIpcClient(Context context, ScheduledExecutorService executor) {
    this.executor = executor;
    // Keeping the application context avoids holding on to an Activity in this process-wide
    // singleton.
    this.context = context.getApplicationContext();
  }

  // Accessor for the application context
  static Context getContext(MessengerIpcClient client) {
    return client.context;
  }

  /**
   * Lazily creates one client per process. The first caller's context is used, and later contexts
   * are ignored.
   */
  public static synchronized MessengerIpcClient getInstance(Context context) {
    if (instance == null) {
      o6.e_2.a();
      instance = new MessengerIpcClient(
              context,
              Executors.unconfigurableScheduledExecutorService(
                      Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient")))
      );
    }
    return instance;
  }

  // Accessor for the scheduled executor
  static ScheduledExecutorService getExecutor(MessengerIpcClient client) {
    return client.executor;
  }

  /**
   * Synchronized so concurrent senders never get the same id.
   */
  private final synchronized int nextId() {
    return this.messageIdCounter++;
  }

  private final synchronized Task enqueue(y_2 request) {
    if (Log.isLoggable("MessengerIpcClient", 3)) {
      String valueOf = String.valueOf(request);
      StringBuilder sb = new StringBuilder(valueOf.length() + 8);
      sb.append("Queueing ");
      sb.append(valueOf);
      Log.d("MessengerIpcClient", sb.toString());
    }
    // If the current connection refuses the request, a fresh connection replaces it and takes the
    // request. The old one is no longer used for new requests.
    if (!this.connection.g(request)) {
      v_2 newConnection = new v_2(this, null);
      this.connection = newConnection;
      newConnection.g(request);
    }
    return request.b.getTask();
  }

  public final Task sendMessage(int i, Bundle bundle) {
    return enqueue(new x_2(nextId(), i, bundle));
  }

  public final Task sendDataMessage(int i, Bundle bundle) {
    return enqueue(new DataRequest(nextId(), i, bundle));
  }
}
