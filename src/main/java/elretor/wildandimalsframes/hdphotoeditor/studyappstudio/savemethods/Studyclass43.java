/*
 * Shows the image whose path comes in the imgPath extra in a TouchImageView, and starts loading an
 * interstitial ad at creation. A click on sharephoto sets shareSource to 1, shows the ad if it has
 * loaded, and opens Studyclass39. Any other click opens a delete prompt built by Studyclass39.ask.
 * The ad listener is given this Activity.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery.TouchImageView;

public class Studyclass43 extends Activity {

	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.studioa43);
		((TouchImageView) findViewById(R.id.photoview)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imgPath")));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdCloseListener(this));
		loadInterstitialAd();
	}

	/**
	 * Asks for an ad only when none is loaded, so an ad that is ready is not replaced by a new
	 * request.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			// The request is tagged as child-directed.
			interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.sharephoto) {
			// The save path in Studyclass31Test leaves shareSource at 0, so 1 marks a share begun
			// from this screen.
			AppPrefs.shareSource = 1;
			// When no ad is ready the ad is skipped. Studyclass39 is started either way, right
			// after the show call.
			if (interstitialAd.isLoaded()) interstitialAd.show();
			startActivity(new Intent(this, Studyclass39.class));
			return;
		}
		// Every view id other than sharephoto leads here.
		Dialog d = Studyclass39.ask(this, R.string.askdelete, R.string.delete);
		d.findViewById(R.id.cancleview).setOnClickListener(new CancelExitDialogListener(this, d));
		d.findViewById(R.id.btiview).setOnClickListener(new DeletePhotoListener(this, d));
		d.show();
	}
}
