// Stands in for com.arthenica.mobileffmpeg.Statistics of mobile-ffmpeg (not on Maven Central):
// one progress report of a running ffmpeg execution.
package com.arthenica.mobileffmpeg;

public class Statistics {

    private final long executionId;
    private final int time;

    public Statistics(long executionId, int time) {
        this.executionId = executionId;
        this.time = time;
    }

    public long getExecutionId() {
        return executionId;
    }

    /**
     * Output time reached so far, in milliseconds.
     */
    public int getTime() {
        return time;
    }
}
