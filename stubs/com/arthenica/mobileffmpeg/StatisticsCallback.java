// Stands in for com.arthenica.mobileffmpeg.StatisticsCallback of mobile-ffmpeg (not on Maven Central).
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {

    void apply(Statistics statistics);
}
