/*
 * Entry screen that routes the user. Gallery and camera buttons start system pickers for a result.
 * onActivityResult stores the picture in AppState and opens the crop screen, telling it through
 * the "camera" extra which field to read. The saved-pictures and privacy buttons open their
 * screens directly.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

/**
 * Main screen: a photo from the gallery or the camera goes to the crop screen; the saved pictures
 * and the privacy policy open their own screens.
 */
public class BoyGirlMainActivity extends Activity implements View.OnClickListener {
	/**
	 * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
	 */
	static final int PICK_IMAGE = 1, CAPTURE_IMAGE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.btn_gallery).setOnClickListener(this);
		findViewById(R.id.btn_camera).setOnClickListener(this);
		findViewById(R.id.btn_my_photos).setOnClickListener(this);
		findViewById(R.id.btn_privacy).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_gallery:
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
			break;
		case R.id.btn_camera:
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_IMAGE);
			break;
		case R.id.btn_my_photos:
			startActivity(new Intent(this, BoyGirlSave_Images_ShowActivity.class));
			break;
		case R.id.btn_privacy:
			startActivity(new Intent(this, BoyGirlPrivacyPolicyActivity.class));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers, and results with no intent, leave the crop screen closed and AppState
		// unchanged.
		if (resultCode != RESULT_OK || data == null)
			return;
		Intent crop = new Intent(this, BoyGirlMyCropActivity.class);
		// Any request code other than PICK_IMAGE is treated as a camera result.
		if (requestCode == PICK_IMAGE) {
			AppState.imageUri = data.getData();
			// A gallery pick passes only a content URI; the crop screen decodes it itself.
			crop.putExtra("camera", "gallery").putExtra("isFromMain", true);
		} else {
			// The camera's "data" extra is a small bitmap taken in memory, with no file behind it.
			AppState.cameraBitmap = (Bitmap) data.getExtras().get("data");
			crop.putExtra("camera", "cameraimage");
		}
		startActivity(crop);
	}
}
