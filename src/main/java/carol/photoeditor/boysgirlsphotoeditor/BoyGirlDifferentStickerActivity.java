/*
 * Sticker grid for the "stickers" asset folder. ThumbnailLoadTask does all the work: the layout,
 * the back button, loading, and the answer through AppState.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.app.Activity;
import android.os.Bundle;

/** Grid of other stickers; the chosen one is handed back as AppState.sticker. */
public class BoyGirlDifferentStickerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThumbnailLoadTask.showGrid(this, R.layout.activity_different_sticker, "stickers/thumb");
	}
}
