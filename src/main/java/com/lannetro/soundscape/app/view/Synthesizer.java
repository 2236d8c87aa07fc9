package com.lannetro.soundscape.app.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 九宫格图片合成绘制
 */
public interface Synthesizer {

    /**
     * 执行异步的图片加载.
     *
     * @return if false means sync load
     */
    boolean asyncLoadImageList(MultiImageData data);

    /**
     * Synthesize drawable to single image bitmap
     *
     * @param data the original data
     * @return final synthesized bitmap. if null means fail to synthesize
     */
    Bitmap synthesizeImageList(MultiImageData data);

    /**
     * Canvas variant of synthesizeImageList. The caller supplies the canvas, so no bitmap is
     * returned and failure cannot be signalled.
     */
    void drawDrawable(Canvas canvas, MultiImageData data);

}
