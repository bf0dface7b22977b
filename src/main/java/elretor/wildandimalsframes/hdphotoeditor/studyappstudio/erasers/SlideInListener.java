/*
 * Hides outerLayout as soon as the slide-in animation starts. Repeat and end do nothing.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.view.View;
import android.view.animation.Animation;

class SlideInListener implements Animation.AnimationListener {

	final Studyclass31 activity;

	SlideInListener(Studyclass31 activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.outerLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {}
}
