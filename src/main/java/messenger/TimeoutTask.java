package messenger;

import android.util.Log;

import java.io.IOException;

public final class TimeoutTask implements Runnable {
    public final y6.k_2 completionSource;

    public TimeoutTask(y6.k_2 completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        // Create an exception indicating a timeout
        IOException iOException = new IOException("TIMEOUT");

        // Attempt to set the exception on the completionSource
        boolean isSet = completionSource.d(iOException);

        // Log a warning if the exception was set
        if (isSet) {
            Log.w("Rpc", "No response");
        }
    }
}
