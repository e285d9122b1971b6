/*
 * A Glide transformation that blurs with a sliding-window box blur that writes its output
 * transposed, so two calls cover rows and then columns. transform runs that pair twice for a
 * smoother result at the source's own size.
 */
package com.fentatia.biz.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 高斯模糊：横竖两向的盒式模糊做两遍
 */
public class BlurTransformation extends BitmapTransformation {

    private int mRadius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // The output always matches the source size, so outWidth and outHeight play no part. A
        // pool miss gives null, and a fresh bitmap is made.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        toTransform.getPixels(pix, 0, w, 0, 0, w, h);
        for (int i = 0; i < 2; i++) {
            blur(pix, tmp, w, h, mRadius);
            // The second call swaps w and h, so it reads the original columns as rows and
            // transposes back; pix is upright again after each pair.
            blur(tmp, pix, h, w, mRadius);
        }
        result.setPixels(pix, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * 对每一行做滑动窗口平均，结果转置写入 dst，所以调用两次即完成横竖两向
     */
    private static void blur(int[] src, int[] dst, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | b / div;
                // Slides the window one step by adding the pixel at x + r + 1 and dropping the one
                // at x - r, both clamped to the row, so every sum keeps exactly div samples. With
                // r = 2, each output is the mean of five.
                int in = src[row + Math.min(x + r + 1, w - 1)];
                int out = src[row + Math.max(x - r, 0)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so different radii never share a cached result.
        return "BlurTransformation(radius=" + mRadius + ")";
    }
}
