/*
 * Saves the sticker screen's picture in two stages. saveImage runs on the UI thread and sets
 * activity.savedFile. The background step then adds that file to the gallery.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.os.AsyncTask;

/** Saves the sticker screen's picture (on the UI thread, it draws the view) and adds it to the gallery. */
class ExportImageTask extends AsyncTask<String, Void, Void> {
	private final BoyGirlMyStickerActivity activity;

	ExportImageTask(BoyGirlMyStickerActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Must come first: doInBackground reads the savedFile that this call sets.
		activity.saveImage();
	}

	@Override
	protected Void doInBackground(String... params) {
		activity.addToGallery(activity.savedFile);
		return null;
	}
}
