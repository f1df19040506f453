/*
 * Routes a reply to its request: under the connection's lock it looks up the id from arg1 in
 * sentRequests, drops an unknown id with a warning, otherwise removes the entry and lets the
 * connection unbind if idle, then hands the reply bundle to the request.
 */
package messenger;

import android.os.Message;
import android.util.Log;

// Takes the messaging service's replies (IpcHandler hands them on) and completes the waiting
// request of its connection whose id the reply carries in arg1.
final class ReplyReceiver {
    private final Connection connection;

    ReplyReceiver(Connection connection) {
        this.connection = connection;
    }

    static void receive(ReplyReceiver receiver, Message message) {
        Connection connection = receiver.connection;
        int id = message.arg1;
        Request request;
        synchronized (connection) {
            request = connection.sentRequests.get(id);
            if (request == null) {
                Log.w("MessengerIpcClient", "Received response for unknown request: " + id);
                return;
            }
            connection.sentRequests.remove(id);
            connection.unbindIfIdle();
        }
        // Runs after the lock is released; the entry is already removed, so a later RequestTimeout
        // for this request finds nothing to fail.
        request.onResponse(message.getData());
    }
}
