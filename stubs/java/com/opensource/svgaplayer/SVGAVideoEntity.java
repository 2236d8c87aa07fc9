// Stand-in for com.opensource.svgaplayer (SVGAPlayer-Android): parsed animation (no real frames, fixed 1 s at 20 fps).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final String source;
    private final int fps = 20, frames = 20;

    public SVGAVideoEntity(String source) { this.source = source; }
    public int getFPS() { return fps; }
    public int getFrames() { return frames; }
}
