package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads service's interstitial (the service is not rebuilt here). It serves no
 * ad: loadAd marks it loaded, show() on a loaded one marks it not loaded and reports it closed.
 */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads at once with no ad unit check; the real loadAd throws if no unit ID was set.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		if (listener != null) listener.onAdClosed();
	}
}
