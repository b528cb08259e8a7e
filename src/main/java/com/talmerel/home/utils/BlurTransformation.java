/*
 * A Glide transformation that shrinks the image by the sampling factor and then runs a box blur on
 * its pixels. It does two passes through one routine: first along the rows into a buffer, then
 * along the columns back into the pixel array. equals, hashCode and the disk cache key all depend
 * on radius and sampling, so Glide caches each combination separately.
 */
package com.talmerel.home.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs an image: it is scaled down by sampling, then box blurred with the given radius (one
 * horizontal and one vertical pass). The result stays at the reduced size; the view scales it up.
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Feeds hashCode and the disk cache key; changing it means earlier cached results no longer
     * match.
     */
    private static final String ID = "com.talmerel.home.utils.BlurTransformation.1";

    private final int radius;

    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // Clamped to at least 1, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 1080x720 with sampling 4 gives 270x180. Each side is kept at 1 or more.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true);
        // createScaledBitmap can return the source itself when the size does not change, for
        // example with sampling 1. The copy keeps the source unwritten and makes sure setPixels
        // gets a mutable bitmap.
        if (bitmap == toTransform || !bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Horizontal pass: each row is width pixels with step 1, and the rows start width apart.
        blur(pixels, buffer, width, height, 1, width);
        // Vertical pass: the arguments are swapped, so each column is height pixels with step
        // width, and the columns start 1 apart. It reads the buffer back into pixels.
        blur(buffer, pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass along lines of `length` pixels (`step` apart), `count` lines (`lineStep` apart):
     * each pixel becomes the mean of the pixels within radius on its line, edges clamped.
     */
    private void blur(int[] in, int[] out, int length, int count, int step, int lineStep) {
        // With radius 0 the window is 1, and each pass just copies the pixels.
        int window = radius * 2 + 1;
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // The running sum is seeded with clamped indices. With radius 2, indices -2 and -1 map
            // to 0, so the first pixel counts three times in the first mean.
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, length) * step];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel's mean.
                out[base + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // The window slides one pixel at a time: the pixel entering on the right is added
                // and the one leaving on the left is subtracted, so each output costs constant
                // work whatever the radius.
                int add = in[base + clamp(i + radius + 1, length) * step];
                int sub = in[base + clamp(i - radius, length) * step];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                b += (add & 0xFF) - (sub & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : Math.min(i, length - 1);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same radius and sampling are equal, which lets Glide reuse cached
        // results.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
