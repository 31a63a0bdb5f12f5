package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the ad service's banner view: it takes no space and never loads an ad. */
public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Would load a banner for the request; no ad service is reached. */
	public void a(d_2 request) {
	}
}
