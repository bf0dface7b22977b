package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import com.google.android.gms.ads.AdListener;

class AdListener2 extends AdListener {

	final Studyclass30 activity;

	AdListener2(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}
