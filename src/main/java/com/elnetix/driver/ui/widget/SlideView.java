/*
 * Builds everything in code: the constructor makes the rounded track, the centred label and the
 * thumb, then reads the label text from the layout attributes. onTouchEvent moves the thumb only
 * through translationX, so layout never shifts it. The dragging flag links the DOWN, MOVE and UP
 * of one gesture, and completed blocks all touches until reset clears it.
 */
package com.elnetix.driver.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Slide-to-confirm control: a label on a rounded track and a round thumb at its left end. The
 * user drags the thumb to the right end to confirm; the listener then fires once and the thumb
 * stays there until reset(). Let go earlier, the thumb slides back. The label comes from
 * android:text.
 */
public class SlideView extends FrameLayout {

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView slideView);
    }

    /**
     * Share of the track the thumb must cover for the slide to count.
     */
    private static final float COMPLETE_FRACTION = 0.9f;

    private final TextView label;
    private final TextView thumb;
    private OnSlideCompleteListener listener;
    private boolean dragging;
    private boolean completed;
    /**
     * Distance from the thumb's left edge to where the finger first touched, kept so the thumb
     * does not jump under the finger.
     */
    private float touchOffset;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(4);
        setPadding(padding, padding, padding, padding);
        setMinimumHeight(dp(56));

        GradientDrawable track = new GradientDrawable();
        track.setColor(Color.parseColor("#333333"));
        track.setCornerRadius(dp(28));
        setBackground(track);

        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        GradientDrawable knob = new GradientDrawable();
        knob.setShape(GradientDrawable.OVAL);
        knob.setColor(Color.parseColor("#FFC107"));
        thumb = new TextView(context);
        thumb.setBackground(knob);
        thumb.setText("\u00bb");
        thumb.setTextColor(Color.parseColor("#333333"));
        thumb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        thumb.setGravity(Gravity.CENTER);
        addView(thumb, new LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(a.getText(0));
        a.recycle();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.625, dp(4) is 10.5 + 0.5 = 11.0, cast to 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the thumb back at the start so the control can be used again.
     */
    public void reset() {
        completed = false;
        dragging = false;
        thumb.animate().cancel();
        thumb.setTranslationX(0);
        label.setAlpha(1f);
    }

    private float maxTravel() {
        // Right-end translation, recomputed from current widths on each call: with width 300 px,
        // padding 11 on each side and a 126 px thumb it is 300 - 22 - 126 = 152. It is clamped at
        // 0 while widths are still zero.
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - thumb.getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the gesture, so no later events of it are delivered while
        // disabled or after completion.
        if (!isEnabled() || completed) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float thumbLeft = thumb.getLeft() + thumb.getTranslationX();
                // A DOWN outside the thumb's current horizontal span is refused, so pressing the
                // bare track does nothing.
                if (x < thumbLeft || x > thumbLeft + thumb.getWidth()) {
                    return false;
                }
                dragging = true;
                touchOffset = x - thumbLeft;
                // Stops a scrolling parent from taking the gesture over while the thumb is
                // dragged; released again on UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    return false;
                }
                // Keeps the grab point under the finger, clamped to 0..maxTravel: with touchOffset
                // 20, thumb left 11 and the finger at 107, travel is 76.
                float travel = Math.min(maxTravel(), Math.max(0, x - touchOffset - thumb.getLeft()));
                thumb.setTranslationX(travel);
                // The label fades linearly, so 76 of 152 gives alpha 0.5; a zero track keeps it
                // fully shown instead of dividing by zero.
                label.setAlpha(maxTravel() == 0 ? 1f : 1f - travel / maxTravel());
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) {
                    return false;
                }
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Only a real UP can confirm, and CANCEL always springs back. With maxTravel 152,
                // the thumb needs at least 136.8 px of travel.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && maxTravel() > 0 && thumb.getTranslationX() >= maxTravel() * COMPLETE_FRACTION) {
                    completed = true;
                    thumb.setTranslationX(maxTravel());
                    label.setAlpha(0f);
                    if (listener != null) {
                        listener.onSlideComplete(this);
                    }
                } else {
                    // Animated return over 200 ms; reset cancels this animation before zeroing the
                    // translation.
                    thumb.animate().translationX(0).setDuration(200).start();
                    label.setAlpha(1f);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
