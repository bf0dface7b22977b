package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Thin adapter under the name ImageAdapter imports: holds Universal Image Loader's
 * DisplayImageOptions.
 */
public class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
