// Stand-in for com.opensource.svgaplayer (SVGAPlayer-Android): click-area listener.
package com.opensource.svgaplayer;

public interface SVGAClickAreaListener {
    void onClick(String clickKey);
}
