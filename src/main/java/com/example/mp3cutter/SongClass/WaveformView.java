/*
 * Turns a SoundFile's per-frame gains into normalized levels and paints one vertical bar per pixel
 * column, shading the selected range and overlaying markers and a playback line. At scale s, one
 * pixel covers 1/s frames. Selection, offset and playback position are all stored in that pixel
 * unit, so changeZoom must rescale them together. Pinch callbacks only report steps, and this view
 * changes its own zoom only through zoomIn, zoomOut or setZoomLevel.
 */
package com.example.mp3cutter.SongClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import audio.SoundFile;

/**
 * Draws a SoundFile's waveform with a selection, a playback line and added markers. Positions are
 * pixels at the current zoom level, counted from the start of the file; offset is the position
 * shown at the left edge. Touches and pinches go to the listener, which scrolls and zooms.
 */
public class WaveformView extends View {

    /**
     * Positions passed are view x coordinates; all calls come on the UI thread.
     */
    public interface WaveformListener {
        void onWaveformDragStart(float x);

        void onWaveformScroll(float x);

        void onWaveformDragEnd();

        void onWaveformFling(float velocity);

        void onWaveformDraw();

        void onZoomIn();

        void onZoomOut();
    }

    // Pixels per frame at each zoom level.
    private static final double[] ZOOM_SCALES = {1.0 / 16, 1.0 / 8, 1.0 / 4, 1.0 / 2, 1, 2, 4};
    /**
     * Index 4 is scale 1, one pixel per frame.
     */
    private static final int DEFAULT_ZOOM_LEVEL = 4;

    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint selectionBackgroundPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private final Paint markerPaint = new Paint();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    /**
     * Marker times in seconds, unsorted and never removed. They are converted to pixels on every
     * draw, so zooming needs no rescale.
     */
    private final List<Double> markers = new ArrayList<>();
    private WaveformListener listener;
    private SoundFile soundFile;
    /**
     * Gains scaled to 0..1 by the loudest frame. It stays null until setSoundFile, and
     * isInitialized tests that.
     */
    private double[] levels;
    private double framesPerSecond;
    private int zoomLevel = DEFAULT_ZOOM_LEVEL;
    private int selectionStart;
    private int selectionEnd;
    private int offset;
    /**
     * -1 means no playback line, and changeZoom leaves a negative value untouched.
     */
    private int playbackPos = -1;
    private float density = 1;
    /**
     * Horizontal finger span at the last zoom step, used as the baseline for the next 40 dp.
     */
    private float zoomSpan;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(0xFF3D8BFF);
        unselectedPaint.setColor(0xFF9E9E9E);
        selectionBackgroundPaint.setColor(0x263D8BFF);
        playbackPaint.setColor(0xFFFF4081);
        markerPaint.setColor(0xFFFFC107);
        setDensity(context.getResources().getDisplayMetrics().density);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (listener != null) {
                    listener.onWaveformFling(velocityX);
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Only the horizontal span counts, so a vertical pinch never triggers a step.
                zoomSpan = Math.abs(detector.getCurrentSpanX());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // One zoom step for every 40 dp the fingers spread or close.
                float span = Math.abs(detector.getCurrentSpanX());
                if (listener != null && span - zoomSpan > 40 * density) {
                    listener.onZoomIn();
                    // Because the baseline resets after each step, spreading 100 dp at density 1
                    // crosses 40 twice and gives two zoom-in calls.
                    zoomSpan = span;
                } else if (listener != null && zoomSpan - span > 40 * density) {
                    listener.onZoomOut();
                    zoomSpan = span;
                }
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // Frames per second from sample rate and frame size, e.g. 44100 / 1152 ≈ 38.3.
        framesPerSecond = (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame();
        int[] gains = soundFile.getFrameGains();
        // Starting at 1 avoids dividing by zero for a silent file, whose levels all become 0.
        int max = 1;
        for (int gain : gains) {
            max = Math.max(max, gain);
        }
        levels = new double[gains.length];
        for (int i = 0; i < gains.length; i++) {
            // Example: gains 2, 5 and 10 become 0.2, 0.5 and 1.0.
            levels[i] = (double) gains[i] / max;
        }
        invalidate();
    }

    public boolean hasSoundFile() {
        return soundFile != null;
    }

    public boolean isInitialized() {
        return levels != null;
    }

    /**
     * Screen density, for line widths and the pinch distance of one zoom step.
     */
    public void setDensity(float density) {
        this.density = density;
        playbackPaint.setStrokeWidth(2 * density);
        markerPaint.setStrokeWidth(2 * density);
        invalidate();
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int level) {
        // Out-of-range levels are clamped, so -3 gives 0 and 99 gives 6. An unchanged level still
        // runs changeZoom with ratio 1, which only redraws.
        changeZoom(Math.max(0, Math.min(ZOOM_SCALES.length - 1, level)));
    }

    public void zoomIn() {
        if (zoomLevel < ZOOM_SCALES.length - 1) {
            changeZoom(zoomLevel + 1);
        }
    }

    public void zoomOut() {
        if (zoomLevel > 0) {
            changeZoom(zoomLevel - 1);
        }
    }

    /**
     * Rescales the selection, the playback line and the offset, keeping the view's center on the
     * same time.
     */
    private void changeZoom(int level) {
        // Ratio of pixel scales, e.g. 2 when moving from level 4 (scale 1) to level 5 (scale 2).
        double ratio = ZOOM_SCALES[level] / ZOOM_SCALES[zoomLevel];
        int half = getMeasuredWidth() / 2;
        selectionStart = (int) (selectionStart * ratio);
        selectionEnd = (int) (selectionEnd * ratio);
        // Keeps the center time fixed: with a 600 px view (half 300), offset 100 and ratio 2, (100
        // + 300) * 2 - 300 = 500. Zooming out near the start clamps the result at 0.
        offset = Math.max(0, (int) ((offset + half) * ratio) - half);
        if (playbackPos >= 0) {
            playbackPos = (int) (playbackPos * ratio);
        }
        zoomLevel = level;
        invalidate();
    }

    /**
     * Width of the whole waveform in pixels at the current zoom level.
     */
    public int getMaxPos() {
        // Example: 10,000 frames at level 2 (scale 1/4) give 2,500 pixels.
        return levels == null ? 0 : (int) (levels.length * ZOOM_SCALES[zoomLevel]);
    }

    public int getStart() {
        return selectionStart;
    }

    public int getEnd() {
        return selectionEnd;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Values are in pixels at the current zoom and do not call invalidate, so they show at the
     * next redraw.
     */
    public void setParameters(int start, int end, int offset) {
        selectionStart = start;
        selectionEnd = end;
        this.offset = offset;
    }

    /**
     * Position of the playback line; -1 hides it.
     */
    public void setPlayback(int pos) {
        // Does not call invalidate either, so the line moves at the next redraw.
        playbackPos = pos;
    }

    /**
     * Adds a line at a time in seconds.
     */
    public void addMarker(double seconds) {
        markers.add(seconds);
        invalidate();
    }

    public int secondsToFrames(double seconds) {
        // Adding 0.5 before the cast rounds non-negative input to the nearest frame: 2 s at 38.28
        // fps is 76.56, which gives 77.
        return (int) (seconds * framesPerSecond + 0.5);
    }

    public int secondsToPixels(double seconds) {
        // Same rounding at the current zoom: 2 s at level 6 (4 px per frame) and 38.28 fps is
        // about 306 px.
        return (int) (seconds * framesPerSecond * ZOOM_SCALES[zoomLevel] + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        // Inverse of secondsToPixels, left unrounded.
        return pixels / (framesPerSecond * ZOOM_SCALES[zoomLevel]);
    }

    public int millisecsToPixels(int msecs) {
        return (int) (msecs * framesPerSecond * ZOOM_SCALES[zoomLevel] / 1000.0 + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        // Example at level 4 and 38.28 fps: 100 px is 100000 / 38.28 ≈ 2612 ms.
        return (int) (pixels * 1000.0 / (framesPerSecond * ZOOM_SCALES[zoomLevel]) + 0.5);
    }

    /**
     * Height of the waveform at a position, 0 to 1: the loudest frame under that pixel.
     */
    private double levelAt(int pos) {
        double scale = ZOOM_SCALES[zoomLevel];
        int first = (int) (pos / scale);
        // At level 0 (scale 1/16), pixel 3 reads frames 48 to 63 and keeps the largest. When
        // zoomed in past scale 1, last is forced to first + 1, so one frame spans several pixels,
        // and min keeps the range inside the array.
        int last = Math.min(levels.length, Math.max(first + 1, (int) ((pos + 1) / scale)));
        double level = 0;
        for (int i = first; i < last; i++) {
            level = Math.max(level, levels[i]);
        }
        return level;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (levels == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int center = height / 2;
        // Drawn first so the bars paint over the tint, and subtracting offset converts positions
        // to view x.
        canvas.drawRect(selectionStart - offset, 0, selectionEnd - offset, height, selectionBackgroundPaint);
        int maxPos = getMaxPos();
        // Stops at the view's right edge or the waveform's end, whichever comes first, so levelAt
        // never indexes past the array.
        for (int x = 0; x < width && offset + x < maxPos; x++) {
            int pos = offset + x;
            Paint paint = pos >= selectionStart && pos < selectionEnd ? selectedPaint : unselectedPaint;
            // Scaling by center - 1 keeps full-level bars one pixel inside the view, and a level
            // of 0 still draws a 1 px line at the center.
            float h = (float) (levelAt(pos) * (center - 1));
            canvas.drawLine(x + 0.5f, center - h, x + 0.5f, center + 1 + h, paint);
        }
        for (double seconds : markers) {
            // Markers outside the visible range get negative or too-large x and are clipped by the
            // canvas.
            int x = secondsToPixels(seconds) - offset;
            canvas.drawLine(x, 0, x, height, markerPaint);
        }
        if (playbackPos >= 0) {
            canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playbackPaint);
        }
        if (listener != null) {
            // Fires after every draw, so a listener that invalidates here causes a redraw on every
            // frame.
            listener.onWaveformDraw();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, and while a pinch is in progress no drag or
        // fling is reported.
        scaleGestureDetector.onTouchEvent(event);
        // A fling consumes the UP event, so the host receives onWaveformFling instead of
        // onWaveformDragEnd for that gesture.
        if (listener == null || scaleGestureDetector.isInProgress() || gestureDetector.onTouchEvent(event)) {
            return true;
        }
        // getActionMasked keeps secondary-pointer events from matching these cases.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onWaveformDragStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onWaveformScroll(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onWaveformDragEnd();
                break;
            default:
                break;
        }
        return true;
    }
}
