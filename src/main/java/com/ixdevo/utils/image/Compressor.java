/*
 * Holds size and encoding settings, changed through chainable setters, and passes them to
 * ImageUtil to compress an image file into another file or decode it into a scaled bitmap. The
 * defaults are 800 by 800, JPEG and quality 80. The Context argument is not stored.
 */
package com.ixdevo.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class Compressor {

	private int mMaxWidth = 800;
	private int mMaxHeight = 800;
	private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
	private int mQuality = 80;

	public Compressor(Context context) {
	}

	public Compressor setMaxWidth(int maxWidth) {
		mMaxWidth = maxWidth;
		return this;
	}

	public Compressor setMaxHeight(int maxHeight) {
		mMaxHeight = maxHeight;
		return this;
	}

	public Compressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
		mCompressFormat = compressFormat;
		return this;
	}

	public Compressor setQuality(int quality) {
		mQuality = quality;
		return this;
	}

	public File compressToFile(File imageFile, File resultFile) throws IOException {
		// Only the absolute path of resultFile reaches ImageUtil, together with all four settings.
		return ImageUtil.compressImage(imageFile, mMaxWidth, mMaxHeight, mCompressFormat, mQuality, resultFile.getAbsolutePath());
	}

	public Bitmap compressToBitmap(File imageFile) throws IOException {
		// Only the size limits are used here; format and quality play no part.
		return ImageUtil.decodeSampledBitmapFromFile(imageFile, mMaxWidth, mMaxHeight);
	}

}
