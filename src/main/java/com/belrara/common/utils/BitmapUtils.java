/*
 * Decodes a raw image resource with the 16-bit RGB_565 pixel format, which has no alpha, and
 * always closes the resource stream.
 */
package com.belrara.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 */
public class BitmapUtils {

    /**
     * 以最省内存的方式读取本地资源的图片
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel instead of 4.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            // Returns null if the stream cannot be decoded.
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            // Runs even when decoding throws, so the stream is not left open.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
