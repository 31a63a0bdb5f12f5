package com.b.a.b;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Image loader stand-in (hidden name kept): display options builder, handed on to Universal Image
 * Loader. The three images are given as colours, as the caller passes them.
 */
public final class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** Shown while loading. */
	public f_2 a(int color) {
		// The library's int overloads take a drawable resource id, not a colour.
		builder.showImageOnLoading(new ColorDrawable(color));
		return this;
	}

	/** Shown for an empty address. */
	public f_2 b(int color) {
		builder.showImageForEmptyUri(new ColorDrawable(color));
		return this;
	}

	/** Shown when loading fails. */
	public f_2 c(int color) {
		builder.showImageOnFail(new ColorDrawable(color));
		return this;
	}

	public f_2 a(boolean cacheInMemory) {
		builder.cacheInMemory(cacheInMemory);
		return this;
	}

	public f_2 b(boolean cacheOnDisk) {
		builder.cacheOnDisk(cacheOnDisk);
		return this;
	}

	public f_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	public d_2 a() {
		return new d_2(builder.build());
	}
}
