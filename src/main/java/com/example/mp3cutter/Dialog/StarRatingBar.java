/*
 * Draws five five-pointed stars side by side and keeps a float rating from 0 to 5 that decides how
 * many of them are filled. Both the public setRating and touches go through the private setRating.
 * It clamps the value, ignores repeats, redraws, and tells the listener whether the change came
 * from a touch.
 */
package com.example.mp3cutter.Dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars; touching or dragging over it sets the rating to the star under the finger.
 */
public class StarRatingBar extends View {
    /**
     * Measuring, drawing and the touch-to-rating mapping all divide the width by this count.
     */
    private static final int STAR_COUNT = 5;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Clamped to 0..5 and starts at 0, so every star is empty until a rating is set.
     */
    private float rating;
    private OnRatingBarChangeListener listener;

    public interface OnRatingBarChangeListener {
        void onRatingChanged(StarRatingBar ratingBar, float rating, boolean fromUser);
    }

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filledPaint.setColor(Color.parseColor("#FFC107"));
        emptyPaint.setColor(Color.parseColor("#BDBDBD"));
        setClickable(true);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        // Clamps before comparing, so 7 becomes 5, and if the rating is already 5 nothing fires.
        rating = Math.max(0, Math.min(STAR_COUNT, rating));
        // Exact float equality is deliberate: dragging within one star produces the same whole
        // number again, and it is dropped here, so the listener hears each value once.
        if (rating == this.rating) {
            return;
        }
        this.rating = rating;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40 dp per star: at density 2 that is 80 px, so 400 px wide and 80 px tall plus
        // padding, which resolveSize then trims to the parent's limits.
        int starSize = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / STAR_COUNT;
        // The factor 0.45 leaves a small gap around each star inside its cell, whichever of width
        // or height is tighter.
        float radius = Math.min(cell, height) * 0.45f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            starPath.reset();
            // Ten points alternate between the outer radius and 0.4 of it at 36° steps, starting
            // straight up at -90°, which traces a five-pointed star.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    starPath.moveTo(x, y);
                } else {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            // Star i is filled when i < rating, so a fractional rating such as 2.5 fills stars 0,
            // 1 and 2, three in all.
            canvas.drawPath(starPath, i < rating ? filledPaint : emptyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
                // ceil maps the finger to the star under it: with 80 px cells, x = 100 gives 1.25
                // and so 2 stars. x = 0 gives 0, and positions past either end are clamped by
                // setRating.
                setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / cell), true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The touch is consumed here, so calling performClick on release keeps click
                    // listeners and accessibility click events working.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
