/*
 * Queues requests for a bound service through a one-way life cycle. The first offer binds, later
 * offers queue, and once connected each offer schedules a drain on the client's executor. A failed
 * bind, a 30-second bind timeout or disconnect fails every queued and awaiting request with one
 * IOException. Service callbacks are handed to the executor as tasks, and this object's monitor
 * guards the state and both collections.
 */
package messenger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

// One connection of MessengerIpcClient to the messaging service. State: 0 new, 1 binding,
// 2 connected, 3 unbound because idle, 4 failed. From 3 on it takes no requests, and the client
// starts a fresh connection.
final class Connection implements ServiceConnection {
    int state = 0;
    // Where the service sends its replies.
    final Messenger replyMessenger = new Messenger(new IpcHandler(new ReplyReceiver(this), Looper.getMainLooper()));
    ServiceMessenger serviceMessenger;
    /**
     * Requests accepted before the service messenger exists, or waiting for the next drain.
     */
    final Queue<Request> pendingRequests = new ArrayDeque<>();
    // Sent requests waiting for a reply, by id.
    final SparseArray<Request> sentRequests = new SparseArray<>();
    final MessengerIpcClient client;

    // The second parameter is unused; the client passes null.
    Connection(MessengerIpcClient client, Object unused) {
        this.client = client;
    }

    synchronized boolean offer(Request request) {
        switch (state) {
            case 0:
                pendingRequests.add(request);
                // State moves to 1 before bindService, so a re-entrant offer only queues.
                state = 1;
                Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                intent.setPackage("com.google.android.gms");
                // On a failed bind, disconnect fails the request just queued, while offer still
                // returns true, so the caller gets the error through the request.
                if (!MessengerIpcClient.getContext(client).bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    disconnect(0, "Unable to bind to service");
                } else {
                    // The timeout re-checks state under the lock, and if the state has left 1 by
                    // then it does nothing.
                    MessengerIpcClient.getExecutor(client).schedule(() -> {
                        synchronized (this) {
                            if (state == 1) {
                                disconnect(1, "Timed out while binding");
                            }
                        }
                    }, 30L, TimeUnit.SECONDS);
                }
                return true;
            case 1:
                pendingRequests.add(request);
                return true;
            case 2:
                pendingRequests.add(request);
                // Each offer in state 2 schedules its own drain task, so sends happen off the
                // caller's thread.
                drainQueue();
                return true;
            default:
                return false;
        }
    }

    void drainQueue() {
        MessengerIpcClient.getExecutor(client).execute(new QueueDrainTask(this));
    }

    // Unbinds once nothing is queued and no reply is awaited.
    synchronized void unbindIfIdle() {
        // Example: one awaited reply keeps the binding, and once it arrives with the queue empty
        // the service is unbound and state becomes 3.
        if (state == 2 && pendingRequests.isEmpty() && sentRequests.size() == 0) {
            state = 3;
            MessengerIpcClient.getContext(client).unbindService(this);
        }
    }

    // Fails every queued and waiting request; the connection is not used again.
    synchronized void disconnect(int code, String reason) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Disconnected: " + code + " " + reason);
        }
        // Repeat calls after failure only log.
        if (state == 4) {
            return;
        }
        // Unbinds only in the states where a bind was attempted or held; state 3 has already
        // unbound.
        if (state == 1 || state == 2) {
            MessengerIpcClient.getContext(client).unbindService(this);
        }
        state = 4;
        // One exception instance is shared by every failed request.
        IOException error = new IOException(reason);
        for (Request request : pendingRequests) {
            request.fail(error);
        }
        pendingRequests.clear();
        for (int i = 0; i < sentRequests.size(); i++) {
            sentRequests.valueAt(i).fail(error);
        }
        sentRequests.clear();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Binder setup is moved off the callback thread onto the client's executor.
        MessengerIpcClient.getExecutor(client).execute(new ServiceConnectedTask(this, binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MessengerIpcClient.getExecutor(client).execute(new DisconnectTask(this));
    }
}
