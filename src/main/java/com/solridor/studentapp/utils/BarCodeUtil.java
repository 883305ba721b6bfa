/*
 * Turns a string into a barcode image with ZXing. The writer returns a bit matrix, and each set
 * module becomes a black pixel and each clear one a white pixel. When the contents or format
 * cannot be encoded, it returns null instead of throwing.
 */
package com.solridor.studentapp.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class BarCodeUtil {

    private BarCodeUtil() {
    }

    /**
     * @return the barcode of contents drawn black on white, or null when it cannot be encoded
     */
    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Row-major layout: with width 3, the point x=1, y=2 lands at index 2*3+1=7.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // The bitmap takes the matrix's own width and height.
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
