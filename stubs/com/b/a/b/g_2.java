package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Image loader stand-in (hidden name kept): the one loader, handed on to Universal Image Loader. */
public final class g_2 {
	private static final g_2 INSTANCE = new g_2();

	public static g_2 a() {
		return INSTANCE;
	}

	public void a(h configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	/** Shows the image at uri (such as file:///…) in the view. */
	public void a(String uri, ImageView view, d_2 options) {
		// Null options throw here; the library uses its defaults.
		ImageLoader.getInstance().displayImage(uri, view, options.options);
	}
}
