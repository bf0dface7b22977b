package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Thin adapter under the name ImageAdapter imports: builds Universal Image Loader's
 * DisplayImageOptions.
 */
public class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public f_2 b(int loadingImage) {
		builder.showImageOnLoading(loadingImage);
		return this;
	}

	public f_2 c(int emptyUriImage) {
		builder.showImageForEmptyUri(emptyUriImage);
		return this;
	}

	public f_2 d(int failImage) {
		builder.showImageOnFail(failImage);
		return this;
	}

	public d_2 a() {
		return new d_2(builder.build());
	}
}
