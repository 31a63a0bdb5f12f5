/*
 * Lists the pictures stored in the app-named folder on external storage and sets up the image
 * loader that shows them. onCreate configures the global loader first, then builds display
 * options, then runs LoadSavedImagesTask on the thread pool. loadImagePaths fills imagePaths with
 * the absolute path of every entry in that folder and creates the folder when it is missing.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class BoyGirlSave_Images_ShowActivity extends Activity {

	d_2 displayOptions;

	File[] files;

	/**
	 * Builds the loader configuration from the application context with thread priority 3
	 * (NORM_PRIORITY - 2) and the LIFO value. It must run before any display options are built or
	 * images are loaded.
	 */
	public static void initImageLoader(Context context) {
		com.b.a.b.h config = new com.b.a.b.j(
				context)

				.a(Thread.NORM_PRIORITY - 2)

				.a()

				.a(
						new com.b.a.a.a.b.c())

				.a(
						com.b.a.b.a.h.LIFO).b();

		g_2.a().a(config);
	}

	ImageButton backButton;
	ArrayList<String> imagePaths = new ArrayList<>();

	/**
	 * Appends to imagePaths instead of replacing it, so each call adds every entry again;
	 * directories and non-image files are included too. On any exception, including a null result
	 * from listFiles, the list is emptied and returned.
	 */
	public ArrayList<String> loadImagePaths() {
		try {

			File imagesFolder = new File(Environment.getExternalStorageDirectory(), this.getResources().getString(R.string.app_name));

			if (!imagesFolder.exists())
				imagesFolder.mkdirs();

			if (imagesFolder.isDirectory()) {

				files = imagesFolder.listFiles();

				for (int i = 0; i < files.length; i++) {
					imagePaths.add(files[i].getAbsolutePath());
				}

			}

		} catch (Exception e) {

			this.imagePaths.clear();

		}
		return imagePaths;

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Create global configuration and initialize ImageLoader with this
		// configuration
		initImageLoader(getApplicationContext());
		displayOptions = new f_2().a(0).b(Color.GREEN).c(Color.BLACK).a(true).b(true).a(Bitmap.Config.RGB_565).a();
		setContentView(R.layout.activity_save__images__show);

		try {

			com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.f_2().a();
			AdView adView = (AdView) findViewById(R.id.adView);

			adView.a(adRequest);

		} catch (Exception e) {

		}
		backButton = (ImageButton) findViewById(R.id.btn_back_image);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		// On Honeycomb and later the task goes to the thread pool; older versions fall back to
		// execute().
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new LoadSavedImagesTask(this).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, "load");
		} else {
			new LoadSavedImagesTask(this).execute("load");
		}
	}

}
