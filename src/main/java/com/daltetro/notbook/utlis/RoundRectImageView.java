/*
 * Makes a rounded-corner copy of a bitmap, surrounded by a white border band, drawn into a new
 * ARGB_8888 bitmap of the requested size.
 */
package com.daltetro.notbook.utlis;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundRectImageView {

    /**
     * 圆角图片：缩放到输出宽高，按圆角半径裁剪，外圈留白色边框
     */
    public static Bitmap getRoundBitmapByShader(Bitmap bitmap, int outWidth, int outHeight, int radius, int border) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // x and y are scaled separately, so the aspect ratio is not kept: a 200x100 source drawn
        // into 100x100 gets factors 0.5 and 1.
        matrix.setScale((float) outWidth / bitmap.getWidth(), (float) outHeight / bitmap.getHeight());
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
        paint.setShader(shader);
        // The white round rect drawn first shows only in the band outside this inset rect; at
        // 100x100 with border 4, the image fills 4 to 96 on each axis.
        canvas.drawRoundRect(new RectF(border, border, outWidth - border, outHeight - border), radius, radius, paint);
        return out;
    }
}
