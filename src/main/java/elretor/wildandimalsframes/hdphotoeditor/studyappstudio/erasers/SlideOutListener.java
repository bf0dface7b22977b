/*
 * When the slide-out animation ends, hides sizeLayout and colorLayout and shows outerLayout again.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.view.View;
import android.view.animation.Animation;

class SlideOutListener implements Animation.AnimationListener {

	final Studyclass31 activity;

	SlideOutListener(Studyclass31 activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.sizeLayout.setVisibility(View.GONE);
		activity.colorLayout.setVisibility(View.GONE);
		activity.outerLayout.setVisibility(View.VISIBLE);
	}
}
