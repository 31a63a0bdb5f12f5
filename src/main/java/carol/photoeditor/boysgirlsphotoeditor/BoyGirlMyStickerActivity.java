/*
 * Lets the user place stickers and text on the cropped photo and export the result. onCreate shows
 * AppState.croppedBitmap, scaled to 700 px on its longer side, in a StickerView. Each tool button
 * starts a picker for a result, and onActivityResult turns the picker's choice into a drawable for
 * the view; that choice arrives through AppState fields, not the result Intent. Request code 100
 * comes from both the boy and girl grids and loads an asset image, 200 renders text into a bitmap,
 * and 300 takes a ready sticker. The next button runs ExportImageTask off the main thread, and
 * saveImage writes the view to a JPEG through captureView.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

@SuppressLint("NewApi")
public class BoyGirlMyStickerActivity extends Activity implements View.OnClickListener {

	ImageButton girlButton, boyButton, textButton, stickerButton, nextButton,
			backButton;
	/**
	 * Holds the last asset sticker built in onActivityResult; if the asset read fails, the
	 * drawable from the previous pick (or null) is what gets passed to the view.
	 */
	Drawable overlayDrawable;
	/**
	 * Holds the file that saveImage chose on its last run.
	 */
	File savedFile;
	StickerView stickerView;
	int screenWidth, screenHeight;

	/**
	 * Writes the composed view as a quality-100 JPEG into a folder named after the app on external
	 * storage. The name carries a random number from 0 to 9999, drawn again while a file with that
	 * name exists, so earlier pictures are kept.
	 */
	final void saveImage() {
		File myDir = new File(Environment.getExternalStorageDirectory()
				.toString()
				+ "/"
				+ this.getResources().getString(R.string.app_name));

		if (!myDir.exists()) {
			myDir.mkdirs();

		}

		Random generator = new Random();
		do {
			int n = 10000;
			n = generator.nextInt(n);
			String fname = "Image-" + n + ".jpg";
			savedFile = new File(myDir, fname);
		} while (savedFile.exists());
		// try-with-resources closes the stream even if compress throws; any failure is only
		// printed, and the Saved toast appears before the flush.
		try (FileOutputStream stream = new FileOutputStream(savedFile)) {
			stickerView.a();
			captureView(stickerView).compress(Bitmap.CompressFormat.JPEG, 100,
					stream);
			Toast.makeText(this.getApplicationContext(), "Saved",
					Toast.LENGTH_SHORT).show();
			stream.flush();
			stream.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Registers the file in the MediaStore images table by its path and JPEG MIME type so gallery
	 * apps can list it; any error from the insert is ignored.
	 */
	void addToGallery(File imageFile) {
		try {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			getContentResolver()
					.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} catch (Exception e) {
		}
	}

	/**
	 * Renders text, which may span several lines, centered in a transparent bitmap sized to fit
	 * it. The text size is 26 scaled by density. Each line gets the height of the whole string's
	 * bounds, lines are spaced by 20% of that height, and 10 density-scaled pixels pad the top and
	 * bottom.
	 */
	public Bitmap createTextBitmap(Context context, String mText, int textColor,
			String textFont) {

		float mtextSize = 26;
		float scaleFactor = getResources().getDisplayMetrics().density;
		final Paint drawPaint = new Paint();

		drawPaint.measureText(mText);

		drawPaint.setTextSize(mtextSize * scaleFactor);
		drawPaint.setColor(textColor);

		Typeface plain = Typeface.createFromAsset(getAssets(), textFont);
		drawPaint.setTypeface(plain);
		drawPaint.setAntiAlias(true);
		Rect bounds = new Rect();
		drawPaint.getTextBounds(mText, 0, mText.length(), bounds);
		int bitmapHeight;
		int bitmapWidth;
		String[] newlineStrings = mText.split("\n");
		float lineSpacingMultiplier = 0.2f;
		float lineSpacing = bounds.height() * lineSpacingMultiplier;
		float verticalPadding = scaleFactor * 10;
		// For example, with density 2, a bounds height of 40 and three lines: 2*20 + 3*40 + 2*8 =
		// 176 px.
		int totalHeight = (int) (2 * verticalPadding + newlineStrings.length
				* bounds.height() + (newlineStrings.length - 1) * lineSpacing);
		bitmapHeight = totalHeight;
		int maxLengthI = 0;
		// Picks the line with the most characters, not the widest one when measured; on a tie the
		// earlier line is kept.
		for (int i = 0; i < newlineStrings.length - 1; i++) {
			if (newlineStrings[i + 1].length() > newlineStrings[maxLengthI]
					.length()) {
				maxLengthI = i + 1;
			}
		}
		int maxWidth = (int) drawPaint.measureText(newlineStrings[maxLengthI]);
		// The (int) cast truncates the density, so density 1.5 adds 50 px, not 75.
		maxWidth = maxWidth + 50 * (int) scaleFactor;
		bitmapWidth = maxWidth;
		Bitmap myBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
				Bitmap.Config.ARGB_8888);
		Canvas myCanvas = new Canvas(myBitmap);

		for (int i = 0; i < newlineStrings.length; i++) {
			// Center alignment with x at bitmapWidth / 2 centers each line horizontally.
			drawPaint.setTextAlign(Paint.Align.CENTER);
			Paint.FontMetricsInt metrics = drawPaint.getFontMetricsInt();

			// Line i fills a band one bounds height tall, starting at top; the baseline centers
			// the font's top-to-bottom box inside that band. For example, with h = 40, metrics.top
			// = -38 and metrics.bottom = 10, the baseline is top + (40 - 48) / 2 + 38 = top + 34.
			int top = (int) (i * bounds.height() + verticalPadding + i
					* lineSpacing);
			int baseline = top
					+ (((int) ((i + 1) * bounds.height() + verticalPadding + i
							* lineSpacing) - top) - metrics.bottom
							+ metrics.top)
					/ 2 - metrics.top;
			myCanvas.drawText(newlineStrings[i], bitmapWidth / 2, baseline,
					drawPaint);
		}

		myCanvas.save(Canvas.ALL_SAVE_FLAG);
		myCanvas.restore();
		return myBitmap;
	}

	/**
	 * Scales so the longer side equals newSize and keeps the aspect ratio, enlarging small images
	 * too; a square counts as portrait. For example, 1400x1050 with 700 gives a ratio of 1.333, a
	 * width of 700 and a height of 525.
	 */
	public Bitmap scaleBitmap(Bitmap bitmap, int newSize) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float bitmapRatio = (float) width / (float) height;

		if (bitmapRatio > 1) {

			width = newSize;

			height = (int) (width / bitmapRatio);

		} else {

			height = newSize;

			width = (int) (height * bitmapRatio);

		}

		return Bitmap.createScaledBitmap(bitmap, width, height, true);

	}

	/**
	 * Draws the view's current content onto a new ARGB_8888 bitmap of the view's size. The view
	 * must be laid out first, since createBitmap throws when the width or height is zero.
	 */
	public Bitmap captureView(StickerView view) {
		view.a();

		Bitmap screenshot;
		try {

			screenshot = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Bitmap.Config.ARGB_8888);

			Canvas c = new Canvas(screenshot);
			view.draw(c);

		} finally {
			view.destroyDrawingCache();
		}

		return screenshot;
	}

	/**
	 * Only RESULT_OK is handled, and the request code decides which AppState field is read.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				try (InputStream is = getAssets().open(AppState.stickerPath)) {

					Bitmap bitmap = BitmapFactory.decodeStream(is);
					overlayDrawable = new BitmapDrawable(bitmap);
					// Only these four categories are tinted, and only while AppState.colorEnabled
					// is set. MULTIPLY scales each pixel's channels by AppState.colorValue, and
					// transparent pixels stay transparent.
					if (AppState.stickerCategory.equals("hair")
							|| AppState.stickerCategory.equals("mustache")
							|| AppState.stickerCategory.equals("wedding")
							|| AppState.stickerCategory.equals("girl_hair")) {

						if (AppState.colorEnabled == true) {
							PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(
									AppState.colorValue, PorterDuff.Mode.MULTIPLY);
							overlayDrawable.setColorFilter(colorFilter);

						}
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
				stickerView.a(overlayDrawable);

			}
			if (requestCode == 200) {
				final Bitmap conversionBitmap = createTextBitmap(this,
						AppState.textValue, AppState.textColor,
						AppState.fontPath);
				BitmapDrawable d = new BitmapDrawable(getResources(),
						conversionBitmap);

				stickerView.a(d);

			}
			if (requestCode == 300) {
				stickerView.a(AppState.sticker);

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnback:
			onBackPressed();
			break;
		case R.id.btn_next:

			// On Honeycomb and later the export goes to the thread pool so it can run alongside
			// other tasks; older versions use execute().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new ExportImageTask(this).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, "load");
			} else {
				new ExportImageTask(this).execute("load");
			}

			break;

		case R.id.btn_text:
			Intent text = new Intent(BoyGirlMyStickerActivity.this,
					BoyGirlEditTextActivity.class);
			// These request codes must match the values tested in onActivityResult.
			startActivityForResult(text, 200);
			break;
		case R.id.btn_boy:

			Intent boy = new Intent(BoyGirlMyStickerActivity.this,
					BoyGirlStickerGridActivity.class);
			// The boy and girl grids share code 100, so both are answered by the same
			// asset-loading branch.
			startActivityForResult(boy, 100);
			break;
		case R.id.btn_girl: {

			Intent girl = new Intent(BoyGirlMyStickerActivity.this,
					BoyGirlGirlStickerGridActivity.class);
			startActivityForResult(girl, 100);
		}
			break;
		case R.id.btn_sticker:

			Intent sticker = new Intent(BoyGirlMyStickerActivity.this,
					BoyGirlDifferentStickerActivity.class);
			startActivityForResult(sticker, 300);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_my_sticker);

		stickerView = (StickerView) findViewById(R.id.img_gallary);

		// AppState.croppedBitmap must already be set, as BoyGirlMyCropActivity does before
		// starting this screen.
		stickerView.setImageBitmap(scaleBitmap(AppState.croppedBitmap, 700));
		try {

			d_2 adRequest = new f_2().a();
			AdView adView = (AdView) findViewById(R.id.adView);

			adView.a(adRequest);

		} catch (Exception e) {

		}
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		backButton = (ImageButton) findViewById(R.id.btnback);
		boyButton = (ImageButton) findViewById(R.id.btn_boy);
		girlButton = (ImageButton) findViewById(R.id.btn_girl);
		stickerButton = (ImageButton) findViewById(R.id.btn_sticker);
		textButton = (ImageButton) findViewById(R.id.btn_text);

		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		boyButton.setOnClickListener(this);
		girlButton.setOnClickListener(this);
		stickerButton.setOnClickListener(this);
		textButton.setOnClickListener(this);

		// Handler() binds to the main thread's looper, so DelayedStartRunnable runs there half a
		// second after onCreate.
		new Handler().postDelayed(new DelayedStartRunnable(this), 500);

	}

}
