/*
 * Hair sticker grid for the "girl_hair" asset folder, with colour buttons that only set
 * AppState.colorEnabled and colorValue. The grid itself and the tapped sticker's answer come from
 * ThumbnailLoadTask.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Girl hair grid. Its colour buttons set the tint that the sticker screen lays over hair stickers.
 */
public class BoyGirlGirlStickerGridActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set on every open, before the grid loads, so the sticker screen can tell a hair sticker
		// from the other grids' answers.
		AppState.stickerCategory = "girl_hair";
		ThumbnailLoadTask.showGrid(this, R.layout.activity_girl_sticker_grid, "girl_hair/thumb");
	}

	/** A colour button (its tag is the colour): tinting on, in that colour. */
	public void onColor(View button) {
		AppState.colorEnabled = true;
		AppState.colorValue = Color.parseColor((String) button.getTag());
	}

	/**
	 * colorValue keeps its last colour; only the flag turns tinting off.
	 */
	public void onNoColor(View button) {
		AppState.colorEnabled = false;
	}
}
