package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Image loader stand-in (hidden name kept): built display options of Universal Image Loader. */
public final class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
