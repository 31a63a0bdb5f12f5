/*
 * Launches the app from its splash screen with the permissions granted. It idles the main looper
 * for the splash's 5 s delay, then builds whatever screen the splash started, checked to be the
 * main screen. It prints that screen's name and renders its window to a PNG for inspection. There
 * are no further assertions.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would (not a test of surefire's own choosing: run it with
 * -Dtest=AppStart): permissions granted, the launcher, its 5 s, then the screen it opens, printed
 * and drawn to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StartAndMainTest.grantPermissions();
		Activity splash = Robolectric.setupActivity(BoyGirlSplashActivity.class);
		// Five seconds is exactly the splash delay that StartAndMainTest measures, so the launch
		// intent is pending afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Activity screen = StartAndMainTest.open(splash, BoyGirlMainActivity.class);
		System.out.println("Started: " + screen.getClass().getSimpleName());
		View window = screen.getWindow().getDecorView();
		// The decor view has been laid out by setup, so its size gives the picture's size. The
		// path is relative to the working directory, so target must exist there.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
