/*
 * Robolectric tests of getting a photo in: gallery and camera results from the main screen into
 * the crop screen, an unreadable gallery image, the crop screen's Next into the sticker screen,
 * and the ImageUtils size rules. The static helpers solid and write make test images and are
 * shared with the other test classes. Each test presses real buttons, hands results back with
 * receiveResult, and uses StartAndMainTest.open to start whichever screen was launched, so the
 * intent extras travel as in the app.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import static carol.photoeditor.boysgirlsphotoeditor.StartAndMainTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoInTest {

	/**
	 * A bitmap of one flat colour, so any pixel that is checked later shows where the image came
	 * from.
	 */
	static Bitmap solid(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	static File write(File file, Bitmap bitmap, Bitmap.CompressFormat format) throws IOException {
		// Creates missing parent folders first; quality 100 keeps PNG lossless and JPEG close to
		// the colour.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(format, 100, out);
		}
		return file;
	}

	@Before
	public void noEarlierPhoto() {
		// AppState fields are static, so a URI left by an earlier test would otherwise still be
		// there when the crop screen opens.
		AppState.imageUri = null;
	}

	@Test
	public void galleryImageOpensInCropScreen() throws IOException {
		File png = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png"),
				solid(60, 40, Color.RED), Bitmap.CompressFormat.PNG);
		BoyGirlMainActivity main = Robolectric.setupActivity(BoyGirlMainActivity.class);
		main.findViewById(R.id.btn_gallery).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The picker's answer is a file URI of the PNG just written; the crop screen has to decode
		// it through the content resolver.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		BoyGirlMyCropActivity crop = open(main, BoyGirlMyCropActivity.class);
		// Pixel (0,0) of the crop being red shows the gallery bitmap, not some other one, reached
		// the crop view.
		assertEquals(Color.RED, crop.cropView.getCroppedImage().getPixel(0, 0));
	}

	@Test
	public void unreadableGalleryImageClosesCropScreen() {
		// A URI to a file that is never written, so the crop screen's decode fails.
		AppState.imageUri = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png"));
		// Built straight from an intent marked "gallery", without the main screen.
		BoyGirlMyCropActivity crop = Robolectric.buildActivity(BoyGirlMyCropActivity.class,
				new Intent().putExtra("camera", "gallery")).setup().get();
		assertEquals("Image could not be loaded", ShadowToast.getTextOfLatestToast());
		assertTrue(crop.isFinishing());
	}

	@Test
	public void cameraPictureOpensInCropScreenTurned() {
		BoyGirlMainActivity main = Robolectric.setupActivity(BoyGirlMainActivity.class);
		main.findViewById(R.id.btn_camera).performClick();
		Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		shadowOf(main).receiveResult(capture, Activity.RESULT_OK,
				new Intent().putExtra("data", solid(40, 30, Color.BLUE)));
		BoyGirlMyCropActivity crop = open(main, BoyGirlMyCropActivity.class);
		assertEquals("cameraimage", crop.getIntent().getStringExtra("camera"));
		// 40x30 is wider than tall, so fixOrientation turns it and the crop screen's bitmap is 30
		// wide.
		assertEquals(30, crop.bitmap.getWidth());
		assertEquals(Color.BLUE, crop.cropView.getCroppedImage().getPixel(0, 0));
	}

	@Test
	public void cropNextOpensStickerScreenAt700() {
		// Set before the crop screen is built, because it reads AppState.cameraBitmap when opened
		// with "cameraimage".
		AppState.cameraBitmap = solid(300, 400, Color.GREEN);
		BoyGirlMyCropActivity crop = Robolectric.buildActivity(BoyGirlMyCropActivity.class,
				new Intent().putExtra("camera", "cameraimage")).setup().get();
		crop.findViewById(R.id.btn_next).performClick();
		assertTrue(crop.isFinishing());
		assertEquals(Color.GREEN, AppState.croppedBitmap.getPixel(0, 0));
		BoyGirlMyStickerActivity sticker = open(crop, BoyGirlMyStickerActivity.class);
		Bitmap shown = ((BitmapDrawable) sticker.stickerView.getDrawable()).getBitmap();
		// The 300x400 crop is scaled so that its longer side, the height, becomes 700.
		assertEquals(700, shown.getHeight());
	}

	@Test
	public void imageUtilsSampleAndFitWithoutUpscaling() throws IOException {
		File png = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png"),
				solid(800, 400, Color.RED), Bitmap.CompressFormat.PNG);
		// 800 wide with maxSize 300 is sampled by 2 to 400, since sampling by 4 would give 200,
		// under 300.
		assertEquals(400, ImageUtils.loadBitmap(RuntimeEnvironment.getApplication(), Uri.fromFile(png), 300).getWidth());
		// Reversed argument order: decodeSampled takes height before width; with 100, 100 the
		// order does not matter here.
		Bitmap fitted = ImageUtils.decodeSampled(solid(400, 200, Color.RED), 100, 100), tall = solid(20, 50, Color.RED);
		assertEquals(100, fitted.getWidth());
		assertEquals(50, fitted.getHeight());
		// assertSame: a bitmap that already fits comes back as the same object, not a copy.
		assertSame(tall, ImageUtils.decodeSampled(tall, 100, 100));
	}
}
