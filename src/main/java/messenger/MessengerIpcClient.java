/*
 * A process-wide client that queues Messenger requests to a remote service and hands back one Task
 * per request. Each send takes a fresh id, wraps the bundle in a OneWayRequest or DataRequest, and
 * offers it to the current Connection. QueueDrainTask later sends it and schedules its 30-second
 * timeout on the single-thread executor held here.
 */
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
   * Ids start at 1 and grow by one per request under the instance lock, so the first two sends get
   * ids 1 and 2.
   */
  private int messageIdCounter = 1;
  private Connection connection = new Connection(this, null);
  private static MessengerIpcClient instance;

  MessengerIpcClient(Context context, ScheduledExecutorService executor) {
    this.executor = executor;
    // Only the application context is kept, because the instance lives in a static field for the
    // rest of the process.
    this.context = context.getApplicationContext();
  }

  // Accessor for the application context
  static Context getContext(MessengerIpcClient client) {
    return client.context;
  }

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

  private final synchronized int nextId() {
    return this.messageIdCounter++;
  }

  private final synchronized Task enqueue(Request request) {
    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
      Log.d("MessengerIpcClient", "Queueing " + request);
    }
    // A connection that refuses the request is replaced by a new one, which then receives it. The
    // old connection is no longer referenced here.
    if (!this.connection.offer(request)) {
      Connection newConnection = new Connection(this, null);
      this.connection = newConnection;
      newConnection.offer(request);
    }
    return request.taskSource.getTask();
  }

  public final Task sendMessage(int what, Bundle data) {
    return enqueue(new OneWayRequest(nextId(), what, data));
  }

  public final Task sendDataMessage(int what, Bundle data) {
    return enqueue(new DataRequest(nextId(), what, data));
  }
}
