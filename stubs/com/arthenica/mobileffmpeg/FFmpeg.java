// Stands in for com.arthenica.mobileffmpeg.FFmpeg of mobile-ffmpeg (not on Maven Central): runs the
// host's ffmpeg program (see Config) instead of the bundled native library.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    private static final AtomicLong executionIds = new AtomicLong(3000);

    /**
     * Runs the command on a background thread; the callback gets ffmpeg's exit code on the main thread.
     */
    public static long executeAsync(String[] arguments, ExecuteCallback executeCallback) {
        long executionId = executionIds.getAndIncrement();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            int returnCode = Config.run(executionId, arguments);
            mainHandler.post(() -> executeCallback.apply(executionId, returnCode));
        }, "ffmpeg-" + executionId);
        thread.start();
        return executionId;
    }
}
