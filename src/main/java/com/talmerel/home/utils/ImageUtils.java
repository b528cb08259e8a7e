/*
 * Turns images into Base64 text for transport and stamps a line of text onto a bitmap. Three
 * overloads cover a file path, a bitmap and a File: the path and bitmap forms keep the line breaks
 * that Base64.DEFAULT inserts, and only the File form strips them. drawText measures the text with
 * a Paint, derives the bottom-right position and hands off to drawTextToBitmap, which draws on a
 * mutable copy, so the caller's bitmap is left as it was.
 */
package com.talmerel.home.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImageUtils {
    /**
     * Reads the whole file into memory before encoding; with Base64.DEFAULT the output is wrapped
     * with line breaks.
     */
    public static String encodeImage(String imagePath) {
        byte[] bytes = FileIOUtils.readFile2BytesByChannel(new File(imagePath));
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Re-encodes as JPEG at quality 100, so any transparency is lost and the bytes differ from the
     * bitmap's source file.
     */
    public static String encodeImage(Bitmap mBitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * 将文件转成base64 字符串
     *
     * @param file 文件
     * @return 去掉换行的base64字符串
     */
    public static String encodeImage(File file) {
        // Encodes the raw file bytes with DEFAULT, which wraps lines, so the next line removes the
        // breaks.
        String base64Str = Base64.encodeToString(FileIOUtils.readFile2BytesByChannel(file), Base64.DEFAULT);
        // replaceAll takes a regex, and "\\n" matches each newline character, leaving one
        // continuous line.
        return base64Str.replaceAll("\\n", "");
    }

    /**
     * 给图像加水印文字
     *
     * @param bitmap     原图
     * @param markContent    绘制文字
     * @param textSize   字体大小，单位dp
     * @param textColor  字体颜色
     * @param paddingRight  右内间距
     * @param paddingBottom 底部内间距
     * @return 新图
     */
    public static Bitmap drawText(Bitmap bitmap, final String markContent, int textSize, int textColor, int paddingRight, int paddingBottom) {
        // 创建画笔
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置字体颜色
        p.setColor(ColorUtils.getColor(textColor));
        // 设置字体大小
        p.setTextSize(SizeUtils.dp2px(textSize));

        // The color comes from ColorUtils.getColor, so textColor is taken as a color resource id;
        // textSize and both paddings are in dp and converted to pixels.
        String markText = markContent;
        Rect rect = new Rect();
        // Measures the pixel bounds of the whole string with this paint, so the text can be placed
        // by its width.
        p.getTextBounds(markText, 0, markText.length(), rect);

        // Puts the text's right edge paddingRight dp in from the right: width 1080, text 200 px,
        // 10 dp at density 3 gives 1080 - 200 - 30 = 850.
        int x = (bitmap.getWidth() - rect.width() - SizeUtils.dp2px(paddingRight));
        // This is the text baseline, so descenders can extend below it into the bottom padding;
        // height 1920 with 10 dp at density 3 gives 1890.
        int y = (bitmap.getHeight() - SizeUtils.dp2px(paddingBottom));
        return drawTextToBitmap(bitmap, markText, p, x, y);
    }

    /**
     * paddingLeft and paddingTop receive drawText's x and baseline y, not padding amounts.
     */
    private static Bitmap drawTextToBitmap(Bitmap bitmap, String text, Paint paint, int paddingLeft, int paddingTop) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true); // 获取更清晰的图像采样
        paint.setFilterBitmap(true); // 过滤一次
        // A bitmap can report no config; ARGB_8888 is used for the copy then.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Canvas needs a mutable bitmap, and copying also leaves the caller's bitmap unchanged;
        // the copy is what is returned.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, paddingLeft, paddingTop, paint);

        return bitmap;
    }
}
