package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Image loader stand-in (hidden name kept): a built configuration of Universal Image Loader. */
public final class h {
	final ImageLoaderConfiguration configuration;

	h(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
