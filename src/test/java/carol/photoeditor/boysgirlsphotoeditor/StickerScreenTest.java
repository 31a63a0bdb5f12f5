/*
 * Robolectric tests of the sticker screen, which always starts from a white 350x700 crop set in
 * @Before. Each test opens a chosen screen with openForResult, which also checks the request code:
 * 100 for the boy and girl grids, 200 for text, 300 for other stickers. It answers through pick or
 * receiveResult and checks the centre pixel, red pixels or the saved file of the screen's captured
 * view. The last test pins the numbers of createTextBitmap and scaleBitmap.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import static carol.photoeditor.boysgirlsphotoeditor.PhotoInTest.solid;
import static carol.photoeditor.boysgirlsphotoeditor.SavedAndPolicyTest.folder;
import static carol.photoeditor.boysgirlsphotoeditor.StartAndMainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerScreenTest {
	BoyGirlMyStickerActivity sticker;

	@Before
	public void openStickerScreen() {
		// 350x700 already has a longer side of 700, so the screen shows it unscaled.
		AppState.croppedBitmap = solid(350, 700, Color.WHITE);
		sticker = Robolectric.setupActivity(BoyGirlMyStickerActivity.class);
	}

	/** Opens the screen that the sticker screen asked for, with the given request code. */
	<T extends Activity> T openForResult(Class<T> screen, int requestCode) {
		IntentForResult asked = shadowOf(sticker).getNextStartedActivityForResult();
		assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
		assertEquals(requestCode, asked.requestCode);
		return Robolectric.buildActivity(screen, asked.intent).setup().get();
	}

	/** Taps a thumbnail once the grid is filled, and hands the answer back to the sticker screen. */
	void pick(Activity grid, int position) throws InterruptedException {
		GridView thumbs = (GridView) grid.findViewById(R.id.tattooGrid);
		// Waits for the asset folder's two thumbnails before tapping; a grid with a different
		// count times out.
		waitFor(() -> thumbs.getAdapter() != null && thumbs.getAdapter().getCount() == 2);
		thumbs.performItemClick(null, position, position);
		assertTrue(grid.isFinishing());
		// The result code comes from the grid itself; the data intent is null because the answer
		// travels through AppState.
		shadowOf(sticker).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), null);
	}

	int centre() {
		Bitmap shot = sticker.captureView(sticker.stickerView);
		// Placed stickers show up at the middle of the captured view, so its centre pixel gives
		// the sticker's colour.
		return shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
	}

	@Test
	public void boyGridOpensByItselfAndItsStickerIsAdded() throws InterruptedException {
		// No tap: after 500 ms the screen's own delayed click has opened the boy grid.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		BoyGirlStickerGridActivity boy = openForResult(BoyGirlStickerGridActivity.class, 100);
		GridView thumbs = (GridView) boy.findViewById(R.id.tattooGrid);
		waitFor(() -> thumbs.getAdapter() != null);
		// The current adapter is kept so that the wait below can see the punjabi button replace it
		// with a new load.
		Object capThumbs = thumbs.getAdapter();
		boy.findViewById(R.id.btn_punjabi).performClick();
		waitFor(() -> thumbs.getAdapter() != capThumbs);
		pick(boy, 1);
		// Position 1 is the second file, so the full path is "punjabi/2.png".
		assertEquals("punjabi/2.png", AppState.stickerPath);
		assertEquals(Color.parseColor("#F9A825"), centre());
	}

	@Test
	public void girlHairIsTintedOnlyWhileColourIsOn() throws InterruptedException {
		sticker.findViewById(R.id.btn_girl).performClick();
		BoyGirlGirlStickerGridActivity girl = openForResult(BoyGirlGirlStickerGridActivity.class, 100);
		girl.getWindow().getDecorView().findViewWithTag("#D32F2F").performClick();
		assertTrue(AppState.colorEnabled);
		pick(girl, 0);
		assertEquals("girl_hair/1.png", AppState.stickerPath);
		int red = Color.parseColor("#D32F2F");
		// The untinted hair centre is grey 0xD0, and with colour on each channel comes out as 0xD0
		// times the tint channel over 255. The tolerance compares packed ints, allowing for
		// rounding.
		assertEquals(Color.rgb(0xD0 * Color.red(red) / 255, 0xD0 * Color.green(red) / 255,
				0xD0 * Color.blue(red) / 255), centre(), 0x030303);

		sticker.findViewById(R.id.btn_girl).performClick();
		girl = openForResult(BoyGirlGirlStickerGridActivity.class, 100);
		girl.findViewById(R.id.btn_no_color).performClick();
		assertFalse(AppState.colorEnabled);
		pick(girl, 0);
		// With colour off the same sticker keeps its exact grey 0xD0.
		assertEquals(Color.rgb(0xD0, 0xD0, 0xD0), centre());
	}

	@Test
	public void otherStickerIsAdded() throws InterruptedException {
		sticker.findViewById(R.id.btn_sticker).performClick();
		pick(openForResult(BoyGirlDifferentStickerActivity.class, 300), 0);
		assertEquals(Color.parseColor("#43A047"), centre());
	}

	@Test
	public void typedTextBecomesStickerAndEmptyTextIsRefused() {
		sticker.findViewById(R.id.btn_text).performClick();
		BoyGirlEditTextActivity text = openForResult(BoyGirlEditTextActivity.class, 200);
		// With no text typed, Done only toasts and the screen stays open.
		text.findViewById(R.id.btn_done).performClick();
		assertEquals("Please type some text", ShadowToast.getTextOfLatestToast());
		assertFalse(text.isFinishing());
		((EditText) text.findViewById(R.id.edit_text)).setText("HELLO");
		text.getWindow().getDecorView().findViewWithTag("#D32F2F").performClick();
		// The tag of a font button is its asset path, so the test finds it by that string.
		text.getWindow().getDecorView().findViewWithTag("fonts/DejaVuSerif.ttf").performClick();
		text.findViewById(R.id.btn_done).performClick();
		assertEquals("fonts/DejaVuSerif.ttf", AppState.fontPath);
		shadowOf(sticker).receiveResult(text.getIntent(), shadowOf(text).getResultCode(), null);
		Bitmap shot = sticker.captureView(sticker.stickerView);
		int redPixels = 0;
		for (int x = 0; x < shot.getWidth(); x++)
			redPixels += shot.getPixel(x, shot.getHeight() / 2) == Color.parseColor("#D32F2F") ? 1 : 0;
		assertTrue(redPixels > 10);
	}

	@Test
	public void nextSavesThePictureAsJpegBesideEarlierOnes() throws IOException {
		File folder = folder();
		folder.mkdirs();
		// Creates Image-0 to Image-9999 except Image-7; each createNewFile must return true, so
		// the names were all new. The save must therefore choose the only free number, 7.
		for (int n = 0; n < 10000; n++)
			assertTrue(n == 7 || new File(folder, "Image-" + n + ".jpg").createNewFile());
		sticker.findViewById(R.id.btn_next).performClick();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(new File(folder, "Image-7.jpg"), sticker.savedFile);
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try (FileInputStream in = new FileInputStream(sticker.savedFile)) {
			BitmapFactory.decodeStream(in, null, size);
		}
		assertEquals("image/jpeg", size.outMimeType);
		// The saved JPEG has the sticker view's exact pixel size.
		assertEquals(sticker.stickerView.getWidth(), size.outWidth);
		assertEquals(sticker.stickerView.getHeight(), size.outHeight);
	}

	@Test
	public void textBitmapAndScaleRules() {
		String font = "fonts/DejaVuSans.ttf";
		// A one-line bitmap is taken as 20 px of padding plus one line height.
		int lineHeight = sticker.createTextBitmap(sticker, "Ag", Color.RED, font).getHeight() - 20;
		// Three lines give 20 + 3 lines + 2 gaps of 0.2 line, truncated. With a 30 px line that is
		// 20 + 90 + 12 = 122.
		assertEquals((int) (20 + 3 * lineHeight + 2 * 0.2f * lineHeight),
				sticker.createTextBitmap(sticker, "Ag\nAg\nAg", Color.RED, font).getHeight());
		// The width follows the widest line, so the extra short lines add nothing.
		assertEquals(sticker.createTextBitmap(sticker, "longer", Color.RED, font).getWidth(),
				sticker.createTextBitmap(sticker, "a\nlonger\nb", Color.RED, font).getWidth());
		// The longer side becomes 700: 1400x700 halves to 700x350, and 300x600 grows to 350x700.
		Bitmap wide = sticker.scaleBitmap(solid(1400, 700, Color.RED), 700);
		assertEquals(350, wide.getHeight());
		Bitmap tall = sticker.scaleBitmap(solid(300, 600, Color.RED), 700);
		assertEquals(350, tall.getWidth());
		assertEquals(700, tall.getHeight());
	}
}
