/*
 * Encodes a string as a QR code with ZXing's QRCodeWriter. It copies the resulting bit matrix
 * pixel by pixel into an ARGB bitmap, drawing set modules black and the rest white.
 */
package com.cyredex.smart.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Encodes text as a QR code bitmap.
 */
public class QRCode {

    /**
     * Both the requested width and height; the writer scales the code to fill this square.
     */
    private static final int DEFAULT_SIZE = 500;

    private QRCode() {
    }

    /**
     * A black-on-white QR code of {@code content}, 500 px square; null when content is empty or
     * cannot be encoded.
     */
    public static Bitmap createQRCode(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text such as Chinese encode correctly, and a margin of 1 keeps
            // the blank border around the code to one module.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, DEFAULT_SIZE, DEFAULT_SIZE, hints);
            // The size is read back from the matrix rather than assumed to be the requested one.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: pixel (x, y) sits at y * width + x, e.g. with width 500 the
                    // pixel (3, 2) is entry 1003.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the array holds the rows back to back with no
            // padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            Log.e("QRCode", "encode failed", e);
            return null;
        }
    }
}
