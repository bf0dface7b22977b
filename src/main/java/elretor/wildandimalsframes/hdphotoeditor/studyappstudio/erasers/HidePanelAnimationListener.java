/*
 * Sets upPanelLayout to GONE once the animation ends, so the panel stays hidden and takes no
 * layout space. Start and repeat do nothing.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.view.View;
import android.view.animation.Animation;

class HidePanelAnimationListener implements Animation.AnimationListener {

	final Studyclass30 activity;

	HidePanelAnimationListener(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.upPanelLayout.setVisibility(View.GONE);
	}
}
