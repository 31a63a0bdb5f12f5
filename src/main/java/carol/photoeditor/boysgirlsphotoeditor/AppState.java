/*
 * Static fields that carry the photo, its crop and each sticker screen's answer between screens. A
 * screen writes them before it finishes and the next screen reads them, so a value stays until it
 * is overwritten.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * What the screens hand on to each other: the photo, the crop, and each sticker screen's answer.
 */
public class AppState {
	public static Uri imageUri;
	public static Bitmap cameraBitmap, croppedBitmap;
	public static String cameraType, stickerCategory, stickerPath, textValue, fontPath;
	public static Drawable sticker;
	public static boolean colorEnabled;
	public static int colorValue, textColor;
}
