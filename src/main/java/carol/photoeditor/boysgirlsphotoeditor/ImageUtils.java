/*
 * Static helpers for the crop screen's photo. loadBitmap decodes a gallery URI at reduced size,
 * decodeSampled shrinks a bitmap to fit a box, and fixOrientation turns camera bitmaps. They share
 * no state.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Loading, fitting and turning of the photo that the crop screen shows. */
public class ImageUtils {

	/**
	 * Decodes the image at uri, sampled down by powers of two while its longer side stays at least
	 * maxSize, so the result is less than twice maxSize unless the image is smaller.
	 */
	public static Bitmap loadBitmap(Context context, Uri uri, int maxSize) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the width and height, without allocating pixels. That needs a
		// second stream, because the first one is used up.
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		int longer = Math.max(options.outWidth, options.outHeight);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		// Doubles while halving once more still leaves at least maxSize. Example: 800x400 with
		// maxSize 300 gives 800/2=400≥300, so 2; then 800/4=200<300 stops the loop, giving a
		// 400-wide result.
		while (longer / (options.inSampleSize * 2) >= maxSize)
			options.inSampleSize *= 2;
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null for data it cannot decode, which is turned into an
			// exception here.
			if (bitmap == null)
				throw new IOException("Not an image: " + uri);
			return bitmap;
		}
	}

	/** Scales the bitmap down, keeping its aspect ratio, to fit inside reqWidth x reqHeight; never up. */
	public static Bitmap decodeSampled(Bitmap bitmap, int reqHeight, int reqWidth) {
		// The smaller ratio keeps both sides inside. Example: 400x200 into 100x100 gives min(0.25,
		// 0.5)=0.25, so 100x50. A 20x50 bitmap gives min(5, 2)=2≥1 and is returned as the same
		// object.
		float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
		if (scale >= 1)
			return bitmap;
		// Math.max keeps each side at least 1 pixel, since rounding could otherwise give 0.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
	}

	/** Camera frames come sideways: bitmap is turned 90 degrees when the captured one is wider than tall. */
	public static Bitmap fixOrientation(Bitmap captured, Bitmap bitmap) {
		// Only the captured frame's shape decides. A 40x30 frame turns the bitmap, so a 40x30
		// bitmap becomes 30x40.
		if (captured.getWidth() <= captured.getHeight())
			return bitmap;
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
