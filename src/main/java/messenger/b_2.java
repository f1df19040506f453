package messenger;

import android.os.Message;
import android.util.Log;

// Takes the messaging service's replies (IpcHandler hands them on) and completes the waiting
// request of its connection whose id the reply carries in arg1.
final class b_2 {
    private final v_2 connection;

    b_2(v_2 connection) {
        this.connection = connection;
    }

    static void g(b_2 rpc, Message message) {
        v_2 connection = rpc.connection;
        int id = message.arg1;
        y_2 request;
        synchronized (connection) {
            request = connection.e.get(id);
            if (request == null) {
                Log.w("MessengerIpcClient", "Received response for unknown request: " + id);
                return;
            }
            connection.e.remove(id);
            connection.f();
        }
        request.a(message.getData());
    }
}
