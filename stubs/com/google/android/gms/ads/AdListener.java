package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's listener (the service is not rebuilt here).
 */
public abstract class AdListener {
	/**
	 * Only onAdClosed exists here; the real listener has further callbacks.
	 */
	public void onAdClosed() {
	}
}
