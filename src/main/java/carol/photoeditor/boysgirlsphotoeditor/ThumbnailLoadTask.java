/*
 * Runs every sticker grid screen. showGrid sets the layout, wires the back button and starts the
 * task. doInBackground lists and decodes every file of an asset folder off the UI thread.
 * onPostExecute fills tattooGrid and handles taps. The names array written in the background is
 * read by the tap handler, so grid position i stands for both names[i] and thumbs[i]. A tap writes
 * AppState and finishes the activity with RESULT_OK.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fills a grid screen's tattooGrid with the thumbnails of an asset folder. A tap answers with the
 * full sticker: AppState.stickerPath (the folder without "/thumb") and AppState.sticker.
 */
class ThumbnailLoadTask extends AsyncTask<String, Void, Bitmap[]> {
	private final Activity activity;
	private final String folderName;
	/**
	 * Asset names in the order list returned them, which is also the thumbnails' order. Set in
	 * doInBackground, before any tap can happen.
	 */
	private String[] names;

	ThumbnailLoadTask(Activity activity, String folderName) {
		this.activity = activity;
		this.folderName = folderName;
	}

	/** Shows a grid screen's layout, its back button working, and fills its grid from folderName. */
	static void showGrid(final Activity activity, int layout, String folderName) {
		activity.setContentView(layout);
		activity.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.onBackPressed();
			}
		});
		// The pool executor lets this load run beside other AsyncTasks rather than queue behind
		// them.
		new ThumbnailLoadTask(activity, folderName).executeOnExecutor(THREAD_POOL_EXECUTOR, "load");
	}

	/**
	 * BitmapFactory returns null instead of throwing for bytes that are not an image, so a
	 * thumbnail or sticker can be null.
	 */
	private Bitmap decodeAsset(String path) throws IOException {
		try (InputStream in = activity.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	@Override
	protected Bitmap[] doInBackground(String... params) {
		try {
			names = activity.getAssets().list(folderName);
			Bitmap[] thumbs = new Bitmap[names.length];
			for (int i = 0; i < names.length; i++)
				thumbs[i] = decodeAsset(folderName + "/" + names[i]);
			return thumbs;
		} catch (IOException e) {
			// A failed listing or decode gives an empty grid. Both arrays are emptied together, so
			// they stay the same length.
			e.printStackTrace();
			names = new String[0];
			return new Bitmap[0];
		}
	}

	@Override
	protected void onPostExecute(final Bitmap[] thumbs) {
		GridView grid = (GridView) activity.findViewById(R.id.tattooGrid);
		// Resource id 0 is never inflated, because getView is overridden; a recycled convertView
		// is reused as the ImageView.
		grid.setAdapter(new ArrayAdapter<Bitmap>(activity, 0, thumbs) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView view = convertView != null ? (ImageView) convertView : new ImageView(activity);
				view.setImageBitmap(thumbs[position]);
				return view;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Example: folder "girl_hair/thumb" with name "1.png" gives "girl_hair/1.png", the
				// full-size file beside the thumbnails.
				AppState.stickerPath = folderName.replace("/thumb", "") + "/" + names[position];
				try {
					AppState.sticker = new BitmapDrawable(activity.getResources(), decodeAsset(AppState.stickerPath));
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The result carries no intent; the caller reads AppState instead.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		});
	}
}
