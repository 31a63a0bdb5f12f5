package com.google.android.gms.ads;

/** Stand-in for the ad service's ad request builder. */
public final class f_2 {

	public d_2 a() {
		return new d_2();
	}
}
