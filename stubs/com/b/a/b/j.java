package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/** Image loader stand-in (hidden name kept): configuration builder, handed on to Universal Image Loader. */
public final class j {
	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Priority of the loading threads. */
	public j a(int threadPriority) {
		builder.threadPriority(threadPriority);
		return this;
	}

	/** Keeps one size of each image in the memory cache. */
	public j a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public j a(com.b.a.a.a.b.c fileNames) {
		builder.diskCacheFileNameGenerator(fileNames);
		return this;
	}

	public j a(com.b.a.b.a.h order) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
		return this;
	}

	public h b() {
		return new h(builder.build());
	}
}
