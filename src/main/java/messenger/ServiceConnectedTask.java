package messenger;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectedTask implements Runnable {
    public final v_2 connection;
    public final IBinder binder;

    public ServiceConnectedTask(v_2 connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        v_2 connection = this.connection;
        IBinder binder = this.binder;
        // Locked on the connection so state 2 and the service handle become visible together to
        // the queue drainer.
        synchronized (connection) {
            // Check if the binder is not null
            if (binder != null) {
                try {
                    // Create a new instance of w_2 using the provided binder
                    connection.c = new w_2(binder);
                    // State 2 is the state QueueDrainTask needs before it sends anything.
                    connection.a = 2;
                    connection.c();
                    return;
                } catch (RemoteException e) {
                    // Failures here report code 0, unlike the code 2 used by send and disconnect
                    // errors.
                    connection.a(0, e.getMessage());
                    return;
                }
            }

            // If binder is null, fail the connection
            connection.a(0, "Null service connection");
        }
    }
}
