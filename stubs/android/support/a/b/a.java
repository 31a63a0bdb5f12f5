package android.support.a.b;

import android.content.Context;

/** Stand-in for the support library's permission check (hidden name kept): hands on to the platform. */
public final class a {

	public static int a(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
