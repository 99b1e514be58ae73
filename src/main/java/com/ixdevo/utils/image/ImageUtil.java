/*
 * Shrinks image files. decodeSampledBitmapFromFile reads the image size first, decodes at the
 * power-of-two sample rate chosen by calculateInSampleSize, then scales down to fit; compressImage
 * writes that bitmap to a file and recycles it.
 */
package com.ixdevo.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

	/**
	 * 把图片缩小到 reqWidth x reqHeight 以内，按给定格式和质量写到 destinationPath
	 */
	public static File compressImage(File imageFile, int reqWidth, int reqHeight,
									 Bitmap.CompressFormat compressFormat, int quality,
									 String destinationPath) throws IOException {
		File destination = new File(destinationPath);
		File parent = destination.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		Bitmap bitmap = decodeSampledBitmapFromFile(imageFile, reqWidth, reqHeight);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(destination);
			bitmap.compress(compressFormat, quality, out);
			out.flush();
		} finally {
			if (out != null) {
				out.close();
			}
			// The bitmap is recycled even when writing fails, so it cannot be reused after this
			// method.
			bitmap.recycle();
		}
		return destination;
	}

	/**
	 * 按采样率解码，再缩放到 reqWidth x reqHeight 以内（保持宽高比）
	 */
	public static Bitmap decodeSampledBitmapFromFile(File imageFile, int reqWidth, int reqHeight)
			throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only pass fills outWidth and outHeight without allocating pixels; non-positive
		// sizes mean the file could not be read as an image.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("fail to decode image: " + imageFile);
		}

		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		// Must be reset, or the second decode would again return no bitmap.
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
		if (bitmap == null) {
			throw new IOException("fail to decode image: " + imageFile);
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if (width <= reqWidth && height <= reqHeight) {
			return bitmap;
		}
		// The smaller factor keeps the aspect ratio: a 2000x1500 decode with limits 1000x1000
		// gives min(0.5, 0.667) = 0.5, so the result is 1000x750.
		float scale = Math.min((float) reqWidth / width, (float) reqHeight / height);
		int dstWidth = Math.max(1, Math.round(width * scale));
		int dstHeight = Math.max(1, Math.round(height * scale));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
		// createScaledBitmap may hand back the same object, which must not be recycled.
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	/** 取不使图片小于要求尺寸的最大的 2 的幂 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// Doubles while both halved sides stay at or above the limits: 4000x3000 against 1000x1000
		// gives 2, since at 4 the height would be 750, below 1000.
		while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}
}
