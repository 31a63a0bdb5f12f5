/*
 * Shows a splash screen for five seconds, then opens BoyGirlMainActivity and closes itself. The
 * timer starts only once the storage write, storage read and camera permissions are all granted.
 * On Android M and later, checkPermissions asks for any that are missing, and
 * onRequestPermissionsResult starts the timer when all three come back granted or finishes with a
 * toast otherwise. handler and runnable are shared fields, so back and onDestroy can cancel the
 * pending launch.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

public class BoyGirlSplashActivity extends Activity {
	/**
	 * Duration of wait
	 **/
	private static int SPLASH_DISPLAY_LENGHT = 5000;
	Handler handler;
	Runnable runnable;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		handler = new Handler();
		runnable = new Runnable() {

			@Override
			public void run() {
				startActivity(new Intent(getApplicationContext(), BoyGirlMainActivity.class));
				finish();
			}
		};
		if (checkPermissions())
			handler.postDelayed(runnable, SPLASH_DISPLAY_LENGHT);

	}

	final int PERMISSION_REQUEST_CODE = 201;
	/**
	 * Returns true when no request is needed; false means a permission dialog was started, and its
	 * answer comes to onRequestPermissionsResult with code 201. Below M, permissions are granted
	 * at install time, so the method returns true there.
	 */
	boolean checkPermissions(){
		int writePermission = android.support.a.b.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int readPermission = android.support.a.b.a.a(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int cameraPermission = android.support.a.b.a.a(this, Manifest.permission.CAMERA);
		boolean result = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (writePermission != PackageManager.PERMISSION_GRANTED
					||  readPermission != PackageManager.PERMISSION_GRANTED
					|| cameraPermission != PackageManager.PERMISSION_GRANTED) {
				result= false;
			    android.support.a.a.a.a(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA }, PERMISSION_REQUEST_CODE);
			}
		}
		return result;
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    switch (requestCode) {
	        case PERMISSION_REQUEST_CODE:
	            // If request is cancelled, the result arrays are empty.
	            if (grantResults.length > 0
	                && grantResults[0] == PackageManager.PERMISSION_GRANTED
	                && grantResults[1] == PackageManager.PERMISSION_GRANTED
	                && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

	            	handler.postDelayed(runnable, SPLASH_DISPLAY_LENGHT);

	            } else {

	                Toast.makeText(this, "Premission not granted", Toast.LENGTH_SHORT).show();
	        		finish();
	            }
	            return;
	        }

	}

	@Override
	protected void onStop() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();

	}

	@Override
	public void onBackPressed() {
		try {
			handler.removeCallbacks(runnable);
		} catch (Exception e) {

		}
		finish();
		// System.exit(0) ends the whole process, not only this screen.
		System.exit(0);
	}

	@Override
	protected void onDestroy() {
		// Removing the callback stops a pending launch of the main screen once this activity is
		// gone.
		handler.removeCallbacks(runnable);
		System.gc();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();

	}
}
