package messenger;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class TimeoutTask implements Runnable {
    public final TaskCompletionSource completionSource;

    public TimeoutTask(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        // Create an exception indicating a timeout
        IOException iOException = new IOException("TIMEOUT");

        // Attempt to set the exception on the completionSource
        boolean isSet = completionSource.trySetException(iOException);

        // Log a warning if the exception was set
        if (isSet) {
            Log.w("Rpc", "No response");
        }
    }
}
