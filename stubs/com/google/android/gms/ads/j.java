package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad service's full-screen (interstitial) ad: no ad is ever loaded or shown. */
public final class j {

	public j(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Would load an ad for the request. */
	public void a(d_2 request) {
	}

	/** Whether an ad is loaded: never. */
	public boolean a() {
		return false;
	}

	/** Would show the loaded ad. */
	public void b() {
	}
}
