/*
 * Takes the same connection lock as ReplyReceiver, so a reply and a timeout cannot both remove and
 * complete the same request.
 */
package messenger;

import java.io.IOException;

// Fails a sent request that got no reply in time.
final class RequestTimeout implements Runnable {
    private final Connection connection;
    private final Request request;

    RequestTimeout(Connection connection, Request request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (connection) {
            // Identity check: if a reply already removed this request, or another request now
            // holds the id, there is nothing to fail.
            if (connection.sentRequests.get(request.id) != request) {
                return;
            }
            connection.sentRequests.remove(request.id);
            request.fail(new IOException("Timed out waiting for response"));
            connection.unbindIfIdle();
        }
    }
}
