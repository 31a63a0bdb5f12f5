/*
 * Lets the user browse boy sticker categories in a grid filled from the app's assets. Each
 * category button sets AppState.stickerCategory, the title and the folder, then loadThumbnails
 * runs ThumbnailLoadTask on that category's thumb folder off the main thread. onCreate opens on
 * the cap category. BoyGirlMyStickerActivity reads AppState.stickerCategory back to decide whether
 * the chosen sticker is tinted.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;

import java.io.IOException;

@SuppressLint("NewApi")
public class BoyGirlStickerGridActivity extends Activity implements View.OnClickListener {

	String[] assetNames;
	GridView gridView;
	ImageButton backButton, capButton, punjabiButton, rajasthaniButton,
			beardButton, gogglesButton, mustacheButton, hairButton;
	TextView titleText;
	String currentFolder;
	String currentCategory;

	/**
	 * Must run after setContentView, since every lookup searches the inflated layout.
	 */
	private void bindViews() {
		gridView = (GridView) findViewById(R.id.tattooGrid);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleText = (TextView) findViewById(R.id.txt_title);
		capButton = (ImageButton) findViewById(R.id.btn_cap);
		punjabiButton = (ImageButton) findViewById(R.id.btn_punjabi);
		rajasthaniButton = (ImageButton) findViewById(R.id.btn_rajsthani);
		beardButton = (ImageButton) findViewById(R.id.btn_beard);
		gogglesButton = (ImageButton) findViewById(R.id.btn_gogles);
		mustacheButton = (ImageButton) findViewById(R.id.btn_mustach);
		hairButton = (ImageButton) findViewById(R.id.btn_hair);

	}

	/**
	 * Returns the entry names under an asset path such as cap/thumb, relative to that path; an
	 * IOException passes to the caller.
	 */
	final String[] listAssets(String assetPath) throws IOException {
		return getAssets().list(assetPath);
	}

	/**
	 * Each call starts a new task while earlier tasks keep running, so quick taps can load several
	 * categories at once.
	 */
	private void loadThumbnails(String folderName) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new ThumbnailLoadTask(this, folderName).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, "load");
		} else {
			new ThumbnailLoadTask(this, folderName).execute("load");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnBack:
			onBackPressed();
			break;
		case R.id.btn_cap:
			// The shared category is set before loading, so the sticker screen knows which set the
			// pick came from; of these categories, only hair, mustache and wedding are tinted
			// there.
			AppState.stickerCategory = "cap";
			currentFolder = "cap/thumb";
			titleText.setText("Cap");
			currentCategory = "cap";
			loadThumbnails(currentFolder);
			break;
		case R.id.btn_punjabi:
			AppState.stickerCategory = "punjabi";
			currentFolder = "punjabi/thumb";
			titleText.setText("Punjabi");
			currentCategory = "punjabi";
			loadThumbnails(currentFolder);
			break;
		case R.id.btn_rajsthani:
			AppState.stickerCategory = "rajsthani";
			currentFolder = "rajsthani/thumb";
			titleText.setText("Rajsthani");
			currentCategory = "rajsthani";
			loadThumbnails(currentFolder);
			break;
		case R.id.btn_beard:
			// The beard button uses the wedding folder and category, so its stickers get the tint
			// that BoyGirlMyStickerActivity applies to wedding.
			AppState.stickerCategory = "wedding";
			currentFolder = "wedding/thumb";
			titleText.setText("Beard");
			currentCategory = "wedding";
			loadThumbnails(currentFolder);
			break;
		case R.id.btn_gogles:
			AppState.stickerCategory = "goggles";
			currentFolder = "goggles/thumb";
			titleText.setText("Goggles");
			currentCategory = "goggles";
			loadThumbnails(currentFolder);
			break;
		case R.id.btn_mustach:
			AppState.stickerCategory = "mustache";
			currentFolder = "mustache/thumb";
			titleText.setText("Mustache");
			currentCategory = "mustache";
			loadThumbnails(currentFolder);
			break;
		case R.id.btn_hair:
			AppState.stickerCategory = "hair";
			currentFolder = "hair/thumb";
			titleText.setText("Hair");
			currentCategory = "hair";
			loadThumbnails(currentFolder);
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_tattoo_grid);

		bindViews();
		try {

			d_2 adRequest = new f_2().a();
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.a(adRequest);

		} catch (Exception e) {

		}
		// Cap is the default category, so the grid is filled before any tap.
		currentFolder = "cap/thumb";
		AppState.stickerCategory = "cap";
		titleText.setText("Cap");
		currentCategory = "cap";
		loadThumbnails(currentFolder);
		// Listeners are attached only after the first load is queued.
		backButton.setOnClickListener(this);
		capButton.setOnClickListener(this);
		punjabiButton.setOnClickListener(this);
		rajasthaniButton.setOnClickListener(this);
		beardButton.setOnClickListener(this);
		gogglesButton.setOnClickListener(this);
		mustacheButton.setOnClickListener(this);
		hairButton.setOnClickListener(this);

	}

}
