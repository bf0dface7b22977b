/*
 * Copies the static Studyclass28.sourceImage and its size into Studyclass30's static frame fields,
 * then calls setupEditor(null). sourceImage must be set first.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

class InitRunnable implements Runnable {

	final Studyclass30 activity;

	InitRunnable(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Studyclass30.frameBitmap = Studyclass28.sourceImage;
		Studyclass30.frameWidth = Studyclass28.sourceImage.getWidth();
		Studyclass30.frameHeight = Studyclass28.sourceImage.getHeight();
		activity.setupEditor(null);
	}
}
