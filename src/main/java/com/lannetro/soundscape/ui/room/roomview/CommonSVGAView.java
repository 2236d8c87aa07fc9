/*
 * Plays one SVGA animation at a time, loaded from either an asset path or a web URL, inside a
 * layout inflated into this frame. Each load stops and clears the current animation and drops the
 * registered callback, so setSvgaPlayCallback must be called after loadSVAGView to hear about that
 * load. Decoding goes through the library's shared parser; on success playback starts once, and
 * when it ends the frame is cleared before playFinish is reported.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lannetro.soundscape.R;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 播放来自 assets 或网络地址的 SVGA 动画
 */
public class CommonSVGAView extends FrameLayout {
    private static final String TAG = "CommonSVGAView";
    SVGAImageView animationView = null;
    private SvgaPlayCallback svgaPlayCallback;

    // 加载SVGA动画：文件地址与资源类型
    public void loadSVAGView(String svgUrl, ResourcesType type) {
        animationView.stopAnimation(true);
        // Because the callback is cleared here, a listener set before this call never hears about
        // this load; only one set afterwards gets playError or playFinish.
        svgaPlayCallback = null;
        SVGAParser parser = SVGAParser.Companion.shareParser();
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                // Without a registered listener a decode or download failure passes silently.
                if (null != svgaPlayCallback) {
                    svgaPlayCallback.playError();
                }
            }

            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // The decoded animation replaces whatever was shown and plays from the start; with
                // loops set to 1 in init it runs once and then onFinished fires.
                animationView.setVideoItem(svgaVideoEntity);
                animationView.startAnimation();
            }
        };
        switch (type) {
            case HTTP:
                try {
                    parser.decodeFromURL(new URL(svgUrl), completion);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;
            case ASSETS:
                parser.decodeFromAssets(svgUrl, completion);
                break;
            default:
                break;
        }
    }

    public CommonSVGAView(Context context) {
        this(context, null);
    }

    public CommonSVGAView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSVGAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_svga_layout, this, true);
        animationView = findViewById(R.id.svga_iv);
        animationView.setLoops(1);
        // 动画执行完毕自动清除
        animationView.setClearsAfterStop(true);
        animationView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Stops with clear set to true so the last frame is removed before the listener
                // hears playFinish.
                animationView.stopAnimation(true);
                if (null != svgaPlayCallback) {
                    svgaPlayCallback.playFinish();
                }
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    public void stopAnimation() {
        animationView.stopAnimation();
    }

    public void setSvgaPlayCallback(SvgaPlayCallback svgaPlayCallback) {
        this.svgaPlayCallback = svgaPlayCallback;
    }

    public interface SvgaPlayCallback {
        void playFinish();

        void playError();
    }

    /**
     * Picks the decode path in loadSVAGView: HTTP reads the string as a full URL, ASSETS as a path
     * inside the app's assets.
     */
    public enum ResourcesType {
        HTTP,
        ASSETS
    }

}
