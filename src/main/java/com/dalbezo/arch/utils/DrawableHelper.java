package com.dalbezo.arch.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class DrawableHelper {
    /**
     * Draws the view, at its laid-out size, into a new bitmap.
     */
    public static Bitmap createBitmapFromView(View view) {
        // createBitmap throws for a zero width or height, as a view not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
