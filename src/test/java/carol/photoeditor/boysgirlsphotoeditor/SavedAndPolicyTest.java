/*
 * Robolectric tests of the saved-pictures grid and the privacy screen. folder is the app's folder
 * under external storage, named by the app_name string, and is shared with StickerScreenTest. The
 * grid tests write JPEGs there, or nothing, and wait for the background listing and image loading
 * through StartAndMainTest.waitFor. The policy test switches the shadow ConnectivityManager
 * offline between two launches to see both pages chosen.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import static carol.photoeditor.boysgirlsphotoeditor.PhotoInTest.solid;
import static carol.photoeditor.boysgirlsphotoeditor.PhotoInTest.write;
import static carol.photoeditor.boysgirlsphotoeditor.StartAndMainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedAndPolicyTest {

	static File folder() {
		return new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}

	int shownColour(GridView grid, int position) {
		// Reads pixel (1,1) of the cell's decoded bitmap rather than an edge pixel.
		return ((BitmapDrawable) ((ImageView) grid.getChildAt(position)).getDrawable()).getBitmap().getPixel(1, 1);
	}

	@Test
	public void savedPicturesAreShownThroughTheLoader() throws Exception {
		write(new File(folder(), "Image-1.jpg"), solid(40, 40, Color.RED), Bitmap.CompressFormat.JPEG);
		write(new File(folder(), "Image-2.jpg"), solid(40, 40, Color.BLUE), Bitmap.CompressFormat.JPEG);
		BoyGirlSave_Images_ShowActivity saved = Robolectric.setupActivity(BoyGirlSave_Images_ShowActivity.class);
		GridView grid = (GridView) saved.findViewById(R.id.grid_saved);
		// Waits until both cells exist and hold decoded bitmaps, because the loader fills them
		// after the adapter is set.
		waitFor(() -> grid.getChildCount() == 2
				&& ((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable
				&& ((ImageView) grid.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
		for (int i = 0; i < 2; i++) {
			// The grid order is not assumed; each cell's expected colour comes from its own path.
			String path = (String) grid.getAdapter().getItem(i);
			// JPEG is lossy, so a tolerance is given. It compares the packed ARGB ints as numbers,
			// not channel by channel.
			assertEquals(path.endsWith("Image-1.jpg") ? Color.RED : Color.BLUE, shownColour(grid, i), 0x080808);
		}
	}

	@Test
	public void noSavedPicturesGiveAnEmptyGridAndTheFolder() throws InterruptedException {
		BoyGirlSave_Images_ShowActivity saved = Robolectric.setupActivity(BoyGirlSave_Images_ShowActivity.class);
		GridView grid = (GridView) saved.findViewById(R.id.grid_saved);
		// The adapter appears only after the background listing finishes, even when the list is
		// empty.
		waitFor(() -> grid.getAdapter() != null);
		assertEquals(0, grid.getAdapter().getCount());
		// Opening the screen with no pictures still leaves the folder behind.
		assertTrue(folder().isDirectory());
	}

	@Test
	public void policyIsTheBundledPageOfflineAndTheHostedOneOnline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The shadow network starts out connected, so the hosted policy page is loaded.
		BoyGirlPrivacyPolicyActivity online = Robolectric.setupActivity(BoyGirlPrivacyPolicyActivity.class);
		assertEquals("http://www.app-policy.example/privacy_policy.html",
				shadowOf(online.webView).getLastLoadedUrl());
		// With no active network, NetworkHelper.isConnected is false, so the next screen falls
		// back to the asset page and shows the toast.
		shadowOf(manager).setActiveNetworkInfo(null);
		BoyGirlPrivacyPolicyActivity offline = Robolectric.setupActivity(BoyGirlPrivacyPolicyActivity.class);
		assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(offline.webView).getLastLoadedUrl());
		assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
	}
}
