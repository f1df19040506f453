package messenger;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectedTask implements Runnable {
    public final Connection connection;
    public final IBinder binder;

    public ServiceConnectedTask(Connection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        // Locked on the connection so state 2 and the service handle become visible together to
        // the queue drainer.
        synchronized (connection) {
            // Check if the binder is not null
            if (binder != null) {
                try {
                    // Wrap the binder the service returned
                    connection.serviceMessenger = new ServiceMessenger(binder);
                    // State 2 is the state QueueDrainTask needs before it sends anything.
                    connection.state = 2;
                    connection.drainQueue();
                    return;
                } catch (RemoteException e) {
                    // Failures here report code 0, unlike the code 2 used by send and disconnect
                    // errors.
                    connection.disconnect(0, e.getMessage());
                    return;
                }
            }

            // If binder is null, fail the connection
            connection.disconnect(0, "Null service connection");
        }
    }
}
