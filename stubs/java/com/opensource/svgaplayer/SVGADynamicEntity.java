// Stand-in for com.opensource.svgaplayer (SVGAPlayer-Android): dynamic images/texts keyed by layer name.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;
import android.text.TextPaint;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SVGADynamicEntity {
    public final Map<String, Bitmap> images = new HashMap<>();
    public final Map<String, Object> texts = new HashMap<>();
    public final Set<String> clickKeys = new HashSet<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) { images.put(forKey, bitmap); }
    /**
     * Keeps only the text, dropping the paint and layout SVGAPlayer draws with.
     */
    public void setDynamicText(String text, TextPaint paint, String forKey) { texts.put(forKey, text); }
    public void setDynamicText(StaticLayout layout, String forKey) { texts.put(forKey, layout.getText()); }
    public void setClickArea(String forKey) { clickKeys.add(forKey); }
}
