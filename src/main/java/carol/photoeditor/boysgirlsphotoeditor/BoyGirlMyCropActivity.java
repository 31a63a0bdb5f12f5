/*
 * Shows a picked or camera image in a free-aspect crop view and passes the crop on to the sticker
 * screen. onCreate reads its source from shared AppState fields: it loads AppState.imageUri when
 * that is set, and when the "camera" extra is "cameraimage" it replaces that with a bitmap built
 * from AppState.cameraBitmap. The next button stores the crop in AppState.croppedBitmap, starts
 * BoyGirlMyStickerActivity, which reads that field, and then leaves through onBackPressed.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.j;

import java.io.IOException;

public class BoyGirlMyCropActivity extends Activity implements View.OnClickListener {

	ImageButton nextButton, backButton;
	CropImageView cropView;
	Bitmap bitmap;
	int screenWidth, screenHeight;
	Uri imageUri;
	private j interstitialAd;
	Boolean fromMain = false;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btnback);
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		cropView = (CropImageView) findViewById(R.id.cropImageView);
		// With a free aspect ratio the user can drag the crop rectangle to any width and height.
		cropView.setFixedAspectRatio(false);
	}

	@Override
	public void onBackPressed() {

		// The catch also covers interstitialAd being null when its setup in onCreate threw, so
		// finish() below still runs.
		try {
			if (interstitialAd.a()) {
				interstitialAd.b();

			}
		} catch (Exception e) {

		}

		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnback:
			onBackPressed();
			break;
		case R.id.btn_next: {
			// The crop must be stored before the next screen starts, because
			// BoyGirlMyStickerActivity reads AppState.croppedBitmap in its onCreate.
			AppState.croppedBitmap = cropView.getCroppedImage();
			startActivity(new Intent(BoyGirlMyCropActivity.this,
					BoyGirlMyStickerActivity.class));
			// Closing this screen after the launch means going back from the sticker screen skips
			// the crop step.
			onBackPressed();

		}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_crop);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initViews();

		try {

			d_2 adRequest = new f_2().a();
			AdView adView = (AdView) findViewById(R.id.adView);

			adView.a(adRequest);

		} catch (Exception e) {

		}
		/** //// For Full Screen Ad ////// **/

		try {
			interstitialAd = new j(this);
			interstitialAd.a(getString(R.string.boy_full));
			d_2 adRequest1 = new f_2().a();

			interstitialAd.a(adRequest1);

		} catch (Exception e) {

		}
		// The screen size bounds the decoded bitmap: loadBitmap gets the height, and decodeSampled
		// gets both height and width.
		DisplayMetrics metrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		this.screenWidth = metrics.widthPixels;
		this.screenHeight = metrics.heightPixels;
		fromMain = getIntent().getBooleanExtra("isFromMain", false);
		AppState.cameraType = getIntent().getStringExtra("camera");
		String cameraType = AppState.cameraType;
		if (AppState.imageUri != null) {
			this.imageUri = AppState.imageUri;
			try {

				bitmap = ImageUtils.loadBitmap(getApplicationContext(),
						imageUri, this.screenHeight);
				// Copying with mutable set to true gives the crop view an editable bitmap in the
				// ARGB_8888 pixel format.
				bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A camera capture takes precedence and overwrites any bitmap loaded from the URI above.
		if (cameraType.equals("cameraimage")) {
			bitmap = ImageUtils.decodeSampled(AppState.cameraBitmap,
					screenHeight, screenWidth);
			bitmap = ImageUtils.fixOrientation(AppState.cameraBitmap, bitmap);
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

		}
		if (bitmap == null) {
			// The picked image could not be loaded: there is nothing to crop.
			Toast.makeText(this, "Image could not be loaded", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		cropView.setImageBitmap(bitmap);
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {

		// Clears the keep-screen-on flag that onCreate added.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}

}
