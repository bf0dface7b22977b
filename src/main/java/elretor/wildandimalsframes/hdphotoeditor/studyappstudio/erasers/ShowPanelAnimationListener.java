/*
 * Sets upPanelLayout to VISIBLE once the animation ends. Start and repeat do nothing.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.view.View;
import android.view.animation.Animation;

class ShowPanelAnimationListener implements Animation.AnimationListener {

	final Studyclass30 activity;

	ShowPanelAnimationListener(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.upPanelLayout.setVisibility(View.VISIBLE);
	}
}
