/*
 * Inflates a layout holding an SVGAImageView and plays one SVGA animation, fetched from a URL, in
 * it a single time. loadView decodes the file through the library's shared parser and starts
 * playback when decoding completes. The optional SvgaPlayCallback hears playError when the URL is
 * malformed or decoding fails, and playFinish when the single loop ends. The callback field is
 * read only when an event fires, so only the listener set at that moment is told.
 */
package com.lannetro.soundscape.ui.room.roomview.svga;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lannetro.soundscape.R;

import java.net.MalformedURLException;
import java.net.URL;

public class EmojSVGAView extends FrameLayout {

    private final static String TAG = "ManyMicMultipleItemAdap";
    SVGAImageView animationView;
    private SvgaPlayCallback svgaPlayCallback;

    public EmojSVGAView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojSVGAView(Context context) {
        this(context, null);
    }

    public EmojSVGAView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animationView = null;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.room_live_svga_layout, this, true);
        animationView = findViewById(R.id.il_gift_one_svga);
        // One loop means onFinished follows a single pass instead of repeating.
        animationView.setLoops(1);
        animationView.setClearsAfterStop(true);
        animationView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                // The view is stopped and cleared before the listener hears playFinish.
                animationView.stopAnimation(true);
                if (svgaPlayCallback != null) {
                    svgaPlayCallback.playFinish();
                }
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    /**
     * A malformed URL is printed and reported to the listener through playError.
     */
    public void loadView(String url) {
        SVGAParser parser = SVGAParser.Companion.shareParser();
        try {
            // Decoding is asynchronous; the shared parser calls back with the decoded entity or
            // with onError.
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    // The decoded entity replaces any earlier one and plays straight away.
                    animationView.setVideoItem(videoItem);
                    animationView.startAnimation();
                    LogUtils.e(TAG, "onComplete");
                }

                @Override
                public void onError() {
                    LogUtils.e(TAG, "onError");
                    if (svgaPlayCallback != null) {
                        svgaPlayCallback.playError();
                    }
                }
            });

        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (svgaPlayCallback != null) {
                svgaPlayCallback.playError();
            }
        }
    }

    public void stopAnimatiom() {
        animationView.stopAnimation();
    }

    /**
     * Set this before loadView: a malformed URL is reported synchronously inside loadView, so a
     * listener set afterwards misses it.
     */
    public void setSvgaPlayCallback(SvgaPlayCallback svgaPlayCallback) {
        this.svgaPlayCallback = svgaPlayCallback;
    }
}
