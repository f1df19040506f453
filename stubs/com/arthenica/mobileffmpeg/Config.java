// Stands in for com.arthenica.mobileffmpeg.Config of mobile-ffmpeg (not on Maven Central). Runs the
// host's ffmpeg program with the same arguments and turns its progress lines into Statistics.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config {

    public static final String TAG = "mobile-ffmpeg";
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    private static StatisticsCallback statisticsCallback;
    private static Statistics lastReceivedStatistics;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void resetStatistics() {
        lastReceivedStatistics = null;
    }

    /**
     * Runs "ffmpeg args..." and returns its exit code; statistics reach the callback on this thread.
     */
    static int run(long executionId, String[] args) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // ffmpeg never gets to ask anything (such as whether to overwrite).
            process.getOutputStream().close();
            // ffmpeg ends its progress lines with '\r' and its other lines with '\n'.
            Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c == '\r' || c == '\n') {
                    if (line.length() > 0) {
                        onOutputLine(executionId, line.toString());
                        line.setLength(0);
                    }
                } else {
                    line.append((char) c);
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            Log.e(TAG, "ffmpeg could not be run", e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return RETURN_CODE_CANCEL;
        }
    }

    private static void onOutputLine(long executionId, String line) {
        Log.d(TAG, line);
        Matcher m = TIME.matcher(line);
        if (!m.find() || !line.contains("size=")) {
            return;
        }
        String fraction = (m.group(5) + "00").substring(0, 3);
        long ms = ((Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3))) * 60 + Long.parseLong(m.group(4))) * 1000
                + Long.parseLong(fraction);
        Statistics statistics = new Statistics(executionId, (int) (m.group(1).isEmpty() ? ms : -ms));
        lastReceivedStatistics = statistics;
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) {
            callback.apply(statistics);
        }
    }
}
