/*
 * A TextView sits at the top of a FrameLayout with the SeekBar at the bottom. The bar's own
 * listener moves and relabels the text on every progress change, then forwards the event to one
 * optional outside listener. The label is also placed again on each layout, since bar width is 0
 * before then.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** SeekBar with a label above its thumb showing the current progress. */
public class IndicatorSeekBarNew extends FrameLayout {
    private final SeekBar seekBar;
    private final TextView indicator;
    private SeekBar.OnSeekBarChangeListener listener;

    public IndicatorSeekBarNew(Context context) {
        this(context, null);
    }

    public IndicatorSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(10);
        // The label gets its own row above the bar; only its horizontal translation changes.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // This inner listener must stay on the bar; calling
        // getSeekBar().setOnSeekBarChangeListener would replace it and stop the label updating.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                // The label moves before the outside listener runs, so it already shows the new
                // value.
                updateIndicator();
                if (listener != null) listener.onProgressChanged(sb, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
                if (listener != null) listener.onStartTrackingTouch(sb);
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                if (listener != null) listener.onStopTrackingTouch(sb);
            }
        });
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one, and null stops forwarding.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private void updateIndicator() {
        indicator.setText(String.valueOf(seekBar.getProgress()));
        // Track width excludes the bar's side padding, where the thumb cannot go.
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // Maps progress onto the track: width 300 with 20 padding each side, progress 50 of 100,
        // gives x = 20 + 130 = 150; max 0 pins it to the left padding.
        float x = seekBar.getPaddingLeft() + (seekBar.getMax() > 0 ? track * seekBar.getProgress() / (float) seekBar.getMax() : 0);
        // Shifts the label left by half its width so its centre sits over the thumb.
        indicator.setTranslationX(x - indicator.getWidth() / 2f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width is only known after layout, so the label is placed again here.
        updateIndicator();
    }
}
