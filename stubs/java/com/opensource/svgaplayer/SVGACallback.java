// Stand-in for com.opensource.svgaplayer (SVGAPlayer-Android): animation callback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();
    void onFinished();
    void onRepeat();
    void onStep(int frame, double percentage);
}
