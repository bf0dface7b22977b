/*
 * Ad listener that has Studyclass44 load a new interstitial ad each time the current one is
 * closed.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
	final Studyclass44 activity;

	InterstitialCloseListener(Studyclass44 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
