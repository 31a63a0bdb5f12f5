/*
 * Fills the saved-pictures grid. doInBackground gets the file paths from the activity off the UI
 * thread. onPostExecute binds them to grid_saved through an adapter whose getView passes each
 * path, with the activity's displayOptions, to g_2.a().a to fill the cell.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.b.a.b.g_2;

import java.util.ArrayList;

/** Lists the saved pictures in the background, then shows each in the grid through the image loader. */
class LoadSavedImagesTask extends AsyncTask<String, Void, ArrayList<String>> {
	private final BoyGirlSave_Images_ShowActivity activity;

	LoadSavedImagesTask(BoyGirlSave_Images_ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList<String> doInBackground(String... params) {
		return activity.loadImagePaths();
	}

	@Override
	protected void onPostExecute(ArrayList<String> paths) {
		GridView grid = (GridView) activity.findViewById(R.id.grid_saved);
		// Resource id 0 is never inflated, because getView builds or reuses a plain ImageView
		// itself.
		grid.setAdapter(new ArrayAdapter<String>(activity, 0, paths) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView view = convertView != null ? (ImageView) convertView : new ImageView(activity);
				// Lets each cell take the picture's own aspect ratio.
				view.setAdjustViewBounds(true);
				// Each path is prefixed with the file scheme; the grid shows the pictures in
				// whatever order loadImagePaths returned them.
				g_2.a().a("file://" + getItem(position), view, activity.displayOptions);
				return view;
			}
		});
	}
}
