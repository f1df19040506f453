package messenger;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class QueueDrainTask implements Runnable {
    public final v_2 connection;

    public QueueDrainTask(v_2 connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Infinite loop to keep draining the request queue
        while (true) {
            v_2 connection = this.connection;

            y_2 request;
            // Only the queue handling is done under the lock. The actual send happens outside it,
            // so replies and timeouts are not blocked.
            synchronized (connection) {
                // Check if the connection is not in the correct state for sending requests
                if (connection.a != 2) {
                    return;
                }

                // Nothing left to send
                if (connection.d.isEmpty()) {
                    connection.f();
                    return;
                }

                // Poll the next request from the queue
                request = (y_2) connection.d.poll();
                // The request is registered by id before sending, so a fast reply can always find
                // it.
                connection.e.put(request.a, request);

                // Schedule a timeout task for the request
                MessengerIpcClient.getExecutor(connection.f).schedule(
                        new t_2(connection, request),
                        30L,
                        TimeUnit.SECONDS
                );
            }

            // Log the request being sent, if logging is enabled
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String valueOf = String.valueOf(request);
                StringBuilder sb = new StringBuilder(valueOf.length() + 8);
                sb.append("Sending ");
                sb.append(valueOf);
                Log.d("MessengerIpcClient", sb.toString());
            }

            // Send the request using the service connection
            MessengerIpcClient client = connection.f;
            Messenger messenger = connection.b;
            int what = request.c;

            Context context = MessengerIpcClient.getContext(client);

            // Create the message to send
            Message message = Message.obtain();
            message.what = what;
            message.arg1 = request.a;
            // replyTo tells the service where to send its answer. arg1 carries the request id used
            // to match it.
            message.replyTo = messenger;

            // Prepare the message data
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.b());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", request.d);
            message.setData(bundle);

            try {
                // Attempt to send the message via the service connection
                w_2 target = connection.c;
                target.a(message);
            } catch (RemoteException e) {
                // Report remote exceptions to the connection
                connection.a(2, e.getMessage());
            }
        }
    }
}
