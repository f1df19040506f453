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

// One connection of MessengerIpcClient to the messaging service. State a: 0 new, 1 binding,
// 2 connected, 3 unbound because idle, 4 failed. From 3 on it takes no requests, and the client
// starts a fresh connection.
final class v_2 implements ServiceConnection {
    int a = 0;
    // Where the service sends its replies.
    final Messenger b = new Messenger(new IpcHandler(new b_2(this), Looper.getMainLooper()));
    w_2 c;
    final Queue<y_2> d = new ArrayDeque<>();
    // Sent requests waiting for a reply, by id.
    final SparseArray<y_2> e = new SparseArray<>();
    final MessengerIpcClient f;

    // The second parameter is unused; the client passes null.
    v_2(MessengerIpcClient client, Object unused) {
        this.f = client;
    }

    synchronized boolean g(y_2 request) {
        switch (a) {
            case 0:
                d.add(request);
                a = 1;
                Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                intent.setPackage("com.google.android.gms");
                if (!MessengerIpcClient.getContext(f).bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    a(0, "Unable to bind to service");
                } else {
                    MessengerIpcClient.getExecutor(f).schedule(() -> {
                        synchronized (this) {
                            if (a == 1) {
                                a(1, "Timed out while binding");
                            }
                        }
                    }, 30L, TimeUnit.SECONDS);
                }
                return true;
            case 1:
                d.add(request);
                return true;
            case 2:
                d.add(request);
                c();
                return true;
            default:
                return false;
        }
    }

    void c() {
        MessengerIpcClient.getExecutor(f).execute(new QueueDrainTask(this));
    }

    // Unbinds once nothing is queued and no reply is awaited.
    synchronized void f() {
        if (a == 2 && d.isEmpty() && e.size() == 0) {
            a = 3;
            MessengerIpcClient.getContext(f).unbindService(this);
        }
    }

    // Fails every queued and waiting request; the connection is not used again.
    synchronized void a(int code, String reason) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Disconnected: " + code + " " + reason);
        }
        if (a == 4) {
            return;
        }
        if (a == 1 || a == 2) {
            MessengerIpcClient.getContext(f).unbindService(this);
        }
        a = 4;
        IOException error = new IOException(reason);
        for (y_2 request : d) {
            request.fail(error);
        }
        d.clear();
        for (int i = 0; i < e.size(); i++) {
            e.valueAt(i).fail(error);
        }
        e.clear();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        MessengerIpcClient.getExecutor(f).execute(new ServiceConnectedTask(this, binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MessengerIpcClient.getExecutor(f).execute(new DisconnectTask(this));
    }
}
