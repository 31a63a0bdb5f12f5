package carol.photoeditor.boysgirlsphotoeditor;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

/** Grid of other stickers; the chosen one is handed back as AppState.sticker. */
public class BoyGirlDifferentStickerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_different_sticker);
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		new ThumbnailLoadTask(this, "stickers/thumb").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "load");
	}
}
