/*
 * Robolectric tests of the splash and main screens, plus the static helpers the other test classes
 * import. grantPermissions, waitFor and open give those classes the app's permissions, polling for
 * background work, and starting the next screen from its real intent. The splash tests step the
 * main looper in exact durations to pin the 5 s delay. They also check that a refused permission
 * or a back press leaves no launch pending.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest {

	/**
	 * The same three permissions the splash screen asks for; granting them up front lets it go
	 * straight to its delayed launch.
	 */
	static void grantPermissions() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
	}

	static String nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Lets the main looper and background work run until done holds (at most 5 s). */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 s. Each round idles the main looper so that
		// onPostExecute callbacks posted by background tasks run.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked again so a timeout fails here rather than in a later, less clear assertion.
		assertTrue(done.getAsBoolean());
	}

	/** Opens the screen that from started, checking it is the expected one, as the system would. */
	static <T extends Activity> T open(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// The intent's component class must match, so a wrong navigation fails here.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// Building from the real intent keeps its extras, such as "camera", as the system would
		// deliver them.
		T activity = Robolectric.buildActivity(screen, next).setup().get();
		// Runs work posted during creation, such as the sticker screen's delayed click.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void splashWithPermissionsOpensMainAfterFiveSeconds() {
		grantPermissions();
		BoyGirlSplashActivity splash = Robolectric.buildActivity(BoyGirlSplashActivity.class).create().get();
		// One millisecond before the delay ends nothing may have started; the next millisecond
		// must start the main screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(BoyGirlMainActivity.class.getName(), nextStarted(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashWithPermissionRefusedToastsAndFinishes() {
		BoyGirlSplashActivity splash = Robolectric.setupActivity(BoyGirlSplashActivity.class);
		// Answers the very request the splash made, so the permission array matches what it asked
		// for.
		String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
		// Discards anything started so far, so the later null check sees only launches after the
		// refusal.
		shadowOf(splash).clearNextStartedActivities();
		splash.onRequestPermissionsResult(splash.PERMISSION_REQUEST_CODE, asked, new int[] {
				PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED });
		assertEquals("Premission not granted", ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
		// Six seconds is longer than the splash delay, so a pending launch would have fired.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	@SuppressWarnings("removal")
	public void backOnSplashLeavesNoLaunchPending() {
		grantPermissions();
		BoyGirlSplashActivity splash = Robolectric.setupActivity(BoyGirlSplashActivity.class);
		// onBackPressed ends the process with System.exit: refuse that exit for the test.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				// Turns System.exit into an exception, so the test JVM keeps running.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			splash.onBackPressed();
		} catch (SecurityException expected) {
		} finally {
			// Removed in finally so the manager cannot affect later tests even if onBackPressed
			// throws something else.
			System.setSecurityManager(null);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		// The back press must also cancel the delayed launch, not only exit.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void mainButtonsOpenSavedPicturesAndPrivacyPolicy() {
		BoyGirlMainActivity main = Robolectric.setupActivity(BoyGirlMainActivity.class);
		main.findViewById(R.id.btn_my_photos).performClick();
		assertEquals(BoyGirlSave_Images_ShowActivity.class.getName(), nextStarted(main));
		main.findViewById(R.id.btn_privacy).performClick();
		assertEquals(BoyGirlPrivacyPolicyActivity.class.getName(), nextStarted(main));
	}
}
