/*
 * Each time an interstitial ad is closed, asks the activity to load a new one.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import com.google.android.gms.ads.AdListener;

class InterstitialReloadListener extends AdListener {

	final Studyclass30 activity;

	InterstitialReloadListener(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}
