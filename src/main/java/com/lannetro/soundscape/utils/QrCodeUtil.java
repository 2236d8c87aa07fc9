/*
 * Turns a string into a square QR code bitmap with zxing, optionally with a logo in the centre.
 * Every variant encodes with UTF-8, error-correction level H and a one-module margin, then maps
 * each BitMatrix cell to an opaque black or white ARGB pixel. createQRCodeWithLogo writes scaled
 * logo pixels straight into the centre of the pixel array. createQRImage instead sizes the code
 * from the screen and lets addLogo draw the logo on a Canvas. The encoders return null when
 * encoding fails.
 */
package com.lannetro.soundscape.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtil {

    //二维码中图片的大小比重
    private static int IMAGE_HALFWIDTH = 50;

    /**
     * 生成黑白二维码
     *
     * @param string
     * @return
     */
    public static Bitmap createQRCode(String string) {
        // Default side of 200 pixels.
        return createQRCode(string, 200);
    }

    /**
     * 生成黑白二维码
     *
     * @param string
     * @param QR_WIDTH
     * @return
     */
    public static Bitmap createQRCode(String string, int QR_WIDTH) {
        try {
            // 需要引入core包
            QRCodeWriter writer = new QRCodeWriter();

            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1);

            // The same side length is requested in both directions, and the pixel array is filled
            // row by row at index y * QR_WIDTH + x.
            BitMatrix bm = writer.encode(string, BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH, hst);

            int[] data = new int[QR_WIDTH * QR_WIDTH];
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bm.get(x, y))
                        data[y * QR_WIDTH + x] = 0xff000000;// black
                    else
                        data[y * QR_WIDTH + x] = 0xffffffff;// white
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_WIDTH, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(data, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_WIDTH);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成带Logo二维码
     *
     * @param string
     * @return
     */
    public static Bitmap createQRCodeWithLogo(String string, Bitmap bitmap) {
        // Default side of 500 pixels, which gives a 50-pixel half width for the logo.
        return createQRCodeWithLogo(string, 500, bitmap);
    }

    /**
     * 生成带Logo二维码
     *
     * @param string
     * @param QR_WIDTH
     * @return
     */
    public static Bitmap createQRCodeWithLogo(String string, int QR_WIDTH, Bitmap bitmap) {
        try {

            // Example: QR_WIDTH 500 gives IMAGE_HALFWIDTH 50, so the logo is scaled to 100 by 100
            // pixels.
            IMAGE_HALFWIDTH = QR_WIDTH / 10;

            // 需要引入core包
            QRCodeWriter writer = new QRCodeWriter();

            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1);

            BitMatrix bm = writer.encode(string, BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH, hst);
            int w = bm.getWidth();
            int h = bm.getHeight();
//            图片中心点坐标
            int halfW = w / 2;
            int halfH = h / 2;

            Matrix m = new Matrix();
            // sx and sy stretch the logo to exactly 2 * IMAGE_HALFWIDTH on each side, whatever its
            // aspect ratio.
            float sx = (float) 2 * IMAGE_HALFWIDTH / bitmap.getWidth();
            float sy = (float) 2 * IMAGE_HALFWIDTH / bitmap.getHeight();
            m.setScale(sx, sy);// 设置缩放信息

//          将logo图片按martix设置的信息缩放
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);

            int[] data = new int[QR_WIDTH * QR_WIDTH];
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    // Strict bounds keep the centre window inside the scaled logo: with w 500 and
                    // a half width of 50, x runs from 201 to 299 and getPixel reads columns 1 to
                    // 99 of the 100-pixel logo. Cells outside the window take the QR colours.
                    if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                            && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {
                        data[y * w + x] = bitmap.getPixel(x - halfW
                                + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                    } else {
                        if (bm.get(x, y)) {
                            data[y * QR_WIDTH + x] = 0xff000000;// black
                        } else {
                            data[y * QR_WIDTH + x] = 0xffffffff;// white
                        }
                    }
                }
            }

            Bitmap qrBitmap = Bitmap.createBitmap(QR_WIDTH, QR_WIDTH, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(data, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_WIDTH);
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * QR码生成代码
     *
     * @return
     */
    public static Bitmap createQRImage(Context context, String url, Bitmap bitmapLogo) {
        Bitmap res = null;
        try {
            // A null or empty url returns null before any work is done.
            if (url == null || "".equals(url)) {
                return null;
            }

            // 边长为屏幕宽度的五分之三
            int QR_WIDTH = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 5 * 3);
            int QR_HEIGHT = QR_WIDTH;

            Map<EncodeHintType, Object> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1);

            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            res = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            res.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

            // The logo is optional; without it the plain code is returned.
            if (bitmapLogo != null) {
                res = addLogo(res, bitmapLogo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;

    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        // A null or zero-sized source yields null, while a missing or zero-sized logo returns the
        // source unchanged.
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // The scale makes the logo a fifth of the code's width: a source of 648 and a logo of 200
        // give 648 / 5 / 200 = 0.648, about 130 pixels.
        float scaleSize = 1.0f * srcWidth / 5 / logoWidth;


        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling about the centre and then drawing the logo at its unscaled centred position
            // keeps the logo's centre on the canvas centre while resizing it.
            canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure returns null rather than the plain code.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }



}
