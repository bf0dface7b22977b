/*
 * Previews the image at AppPrefs.selectedImagePath, the path Studyclass31 sets after saving, and
 * starts loading an interstitial ad. A click on sharephoto shows the ad if it has loaded and opens
 * Studyclass39, leaving shareSource as it is. Any other click opens a delete prompt whose confirm
 * listener gets this Activity and the dialog.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;

public class Studyclass44 extends Activity {

	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.studioa44);
		((ImageView) findViewById(R.id.photoview)).setImageBitmap(BitmapFactory.decodeFile(AppPrefs.selectedImagePath));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialCloseListener(this));
		loadInterstitialAd();
	}

	final void loadInterstitialAd() {
		// A ready ad is kept rather than re-requested.
		if (!interstitialAd.isLoaded()) {
			interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.sharephoto) {
			// Unlike Studyclass43, this does not touch AppPrefs.shareSource, so Studyclass39 sees
			// whatever value was last stored.
			if (interstitialAd.isLoaded()) interstitialAd.show();
			startActivity(new Intent(this, Studyclass39.class));
			return;
		}
		// Every view id other than sharephoto asks for confirmation before deleting.
		Dialog d = Studyclass39.ask(this, R.string.askdelete, R.string.delete);
		d.findViewById(R.id.cancleview).setOnClickListener(new CancelPromptListener(this, d));
		d.findViewById(R.id.btiview).setOnClickListener(new DeleteAndFinishListener(this, d));
		d.show();
	}
}
