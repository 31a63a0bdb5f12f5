package android.support.a.a;

import android.app.Activity;

/** Stand-in for the support library's permission request (hidden name kept): hands on to the platform. */
public final class a {

	public static void a(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
