package messenger;

import java.io.IOException;

// Fails a sent request that got no reply in time.
final class t_2 implements Runnable {
    private final v_2 connection;
    private final y_2 request;

    t_2(v_2 connection, y_2 request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (connection) {
            if (connection.e.get(request.a) != request) {
                return;
            }
            connection.e.remove(request.a);
            request.fail(new IOException("Timed out waiting for response"));
            connection.f();
        }
    }
}
