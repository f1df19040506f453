/*
 * Draws a scrolling waveform with one vertical line per amplitude, one pixel apart and centered on
 * the view's middle, and keeps roughly one sample per pixel of width.
 */
package com.example.mp3cutter.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VisualizerView extends View {

    private Paint paint = new Paint();
    private List amplitudes = new ArrayList();
    private int maxSamples;
    private int viewHeight;

    public void addAmplitude(float amplitude) {
        // Before onSizeChanged sets maxSamples, each added value is removed again at once.
        amplitudes.add(amplitude);
        // Removal happens at size >= maxSamples, so the list holds at most maxSamples - 1 entries,
        // e.g. 299 in a 300-pixel-wide view.
        if (amplitudes.size() >= maxSamples) {
            amplitudes.remove(0);
        }
    }

    public void clearAmplitudes()
    {
        amplitudes.clear();
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.CYAN);
        paint.setStrokeWidth(1f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float middle = viewHeight / 2;
        int x = 0;
        for (Float amplitude : (List<Float>)amplitudes) {
            // An amplitude of 7500 gives a 100-pixel line, 50 above and 50 below the middle.
            float scaled = amplitude / 75f;
            x += 1;
            canvas.drawLine(x, middle + scaled / 2, x, middle - scaled / 2, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        maxSamples = w;
        viewHeight = h;
        // Replacing the list drops every sample collected so far whenever the size changes.
        amplitudes = new ArrayList(maxSamples);
    }
}
