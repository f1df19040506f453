/*
 * Image view used as a draggable, key-driven marker that forwards draws, focus gains, D-pad keys
 * and touches to the one Listener set through setListener. Each key press carries a step count
 * that grows while the key repeats and resets on key-up.
 */
package com.example.mp3cutter.SongClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A focusable marker that reports key and touch events to its listener.
 */
public class MarkerView extends AppCompatImageView {

  public interface Listener {
    void onMarkerDraw();

    void onMarkerDrag(MarkerView marker, float rawX);

    void onMarkerFocus(MarkerView marker);

    void onKeyReleased();

    void onMarkerPress(MarkerView marker, float rawX);

    void onMarkerRelease(MarkerView marker);

    void onMoveLeft(MarkerView marker, int count);

    void onMoveRight(MarkerView marker, int count);

    void onMarkerSelect(MarkerView marker);
  }

  /**
   * Counts onKeyDown calls since the last key-up and feeds the step size in onKeyDown.
   */
  private int keyRepeatCount;
  private Listener listener;

  public MarkerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Focusable so the view can take D-pad focus and receive its key events.
    setFocusable(true);
    keyRepeatCount = 0;
    listener = null;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (listener != null) {
      listener.onMarkerDraw();
    }
  }

  @Override
  protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    // Only gaining focus is reported; losing focus just calls the superclass.
    if (gainFocus && listener != null) {
      listener.onMarkerFocus(this);
    }
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    keyRepeatCount++;
    // Step size grows with the number of repeated key presses.
    int count = (int)Math.sqrt(keyRepeatCount / 2 + 1);
    if (listener != null) {
      if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
        listener.onMoveLeft(this, count);
        return true;
      }
      if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
        listener.onMoveRight(this, count);
        return true;
      }
      if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
        listener.onMarkerSelect(this);
        return true;
      }
    }
    // Other keys, or any key when no listener is set, get the default handling.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Reset so the next press starts again at step 1.
    keyRepeatCount = 0;
    if (listener != null) {
      listener.onKeyReleased();
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    // Actions other than down, up and move only consume the event.
    if (action != MotionEvent.ACTION_DOWN) {
      if (action != MotionEvent.ACTION_UP) {
        if (action == MotionEvent.ACTION_MOVE) {
          listener.onMarkerDrag(this, event.getRawX());
        }
      } else {
        listener.onMarkerRelease(this);
      }
    } else {
      // Requesting focus first means onMarkerFocus, when focus changes, fires before
      // onMarkerPress.
      requestFocus();
      listener.onMarkerPress(this, event.getRawX());
    }
    // Consuming ACTION_DOWN is what lets the later move and up events of the gesture reach this
    // view.
    return true;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }
}
