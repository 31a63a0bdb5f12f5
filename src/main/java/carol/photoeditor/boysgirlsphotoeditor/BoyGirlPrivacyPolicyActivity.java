/*
 * Shows the privacy policy in a WebView and covers each page load with a progress dialog. With a
 * network connection it loads the online page; without one it loads a copy bundled in the assets
 * and tells the user to connect. The WebViewClient shows the dialog when a page starts, dismisses
 * it when the page finishes, and shows the error description in a toast when loading fails.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

public class BoyGirlPrivacyPolicyActivity extends Activity {
	WebView webView;
	ImageView backImage;
	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_privacy_policy);
		dialog = new ProgressDialog(BoyGirlPrivacyPolicyActivity.this,
				ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);

		dialog.setMessage("Please wait...");

		// Because the dialog can't be cancelled, it stays until onPageFinished dismisses it or
		// loadUrl throws.
		dialog.setCancelable(false);
		backImage = (ImageView) findViewById(R.id.fback);
		webView = (WebView) findViewById(R.id.webView1);
		backImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// JavaScript is turned on for every page this WebView loads, the online one and the
		// bundled one alike.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url,
					android.graphics.Bitmap favicon) {
				dialog.show();

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				dialog.dismiss();

			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Toast.makeText(BoyGirlPrivacyPolicyActivity.this,
						"Oh no! " + description, Toast.LENGTH_SHORT).show();
			}

		});
		// The connection check decides between the online policy page and the bundled copy.
		NetworkHelper networkHelper = NetworkHelper.getInstance(getApplicationContext());
		boolean isConnected = networkHelper
				.isConnected(getApplicationContext());

		if (!isConnected) {
			// The dialog is shown before loading so it also covers the time before onPageStarted
			// fires.
			dialog.show();
			try {
				webView.loadUrl("file:///android_asset/Privacypolicy.html");

			} catch (Exception e) {
				dialog.dismiss();
			}
			Toast.makeText(getApplicationContext(),
					"Please connect to internet! ", Toast.LENGTH_LONG).show();

		} else {
			dialog.show();
			try {
				webView.loadUrl("http://www.app-policy.example/privacy_policy.html");

			} catch (Exception e) {
				dialog.dismiss();
			}
		}
	}

}
