/*
 * Ad listener that asks the Studyclass43 activity to load a new interstitial ad each time the
 * current one is closed.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
	final Studyclass43 activity;

	AdCloseListener(Studyclass43 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
