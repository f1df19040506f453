package messenger;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class QueueDrainTask implements Runnable {
    public final Connection connection;

    public QueueDrainTask(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Infinite loop to keep draining the request queue
        while (true) {
            Request request;
            // Only the queue handling is done under the lock. The actual send happens outside it,
            // so replies and timeouts are not blocked.
            synchronized (connection) {
                // Check if the connection is not in the correct state for sending requests
                if (connection.state != 2) {
                    return;
                }

                // Nothing left to send
                if (connection.pendingRequests.isEmpty()) {
                    connection.unbindIfIdle();
                    return;
                }

                // Poll the next request from the queue
                request = connection.pendingRequests.poll();
                // The request is registered by id before sending, so a fast reply can always find
                // it.
                connection.sentRequests.put(request.id, request);

                // Schedule a timeout task for the request
                MessengerIpcClient.getExecutor(connection.client).schedule(
                        new RequestTimeout(connection, request),
                        30L,
                        TimeUnit.SECONDS
                );
            }

            // Log the request being sent, if logging is enabled
            if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
                Log.d("MessengerIpcClient", "Sending " + request);
            }

            // Send the request using the service connection
            // Create the message to send
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.id;
            // replyTo tells the service where to send its answer. arg1 carries the request id used
            // to match it.
            message.replyTo = connection.replyMessenger;

            // Prepare the message data
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", MessengerIpcClient.getContext(connection.client).getPackageName());
            bundle.putBundle("data", request.data);
            message.setData(bundle);

            try {
                // Attempt to send the message via the service connection
                connection.serviceMessenger.send(message);
            } catch (RemoteException e) {
                // Report remote exceptions to the connection
                connection.disconnect(2, e.getMessage());
            }
        }
    }
}
