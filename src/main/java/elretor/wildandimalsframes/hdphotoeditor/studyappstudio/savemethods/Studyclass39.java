/*
 * Shows the image at AppPrefs.selectedImagePath, wires the share button, and on click builds a
 * prompt whose buttons are given listeners holding the dialog. ask builds the question dialog, and
 * Studyclass43 and Studyclass44 reuse it for their delete prompts.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;

public class Studyclass39 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.studioa39);
		((ImageView) findViewById(R.id.photoview)).setImageBitmap(BitmapFactory.decodeFile(AppPrefs.selectedImagePath));
		// The listener gets this Activity, so whatever it starts runs from this screen.
		findViewById(R.id.sharephoto).setOnClickListener(new ShareImageListener(this));
	}

	public void onClick(View v) {
		// The prompt's question is askhome and its confirm button reads home.
		Dialog d = ask(this, R.string.askhome, R.string.home);
		d.findViewById(R.id.cancleview).setOnClickListener(new CancelDialogListener(this, d));
		d.findViewById(R.id.btiview).setOnClickListener(new OpenHomeListener(this, d));
		// The dialog is shown only after both buttons have their listeners.
		d.show();
	}

	/**
	 * The studioa30 dialog with the question and the words of its buttons; the caller adds the listeners.
	 */
	static Dialog ask(Activity activity, int question, int yes) {
		Dialog d = new Dialog(activity);
		// The content view must be set before the findViewById calls below, which would otherwise
		// find nothing and throw on the casts.
		d.setContentView(R.layout.studioa30);
		d.setTitle(R.string.app_name);
		((TextView) d.findViewById(R.id.textdetials)).setText(question);
		((Button) d.findViewById(R.id.cancleview)).setText(R.string.cancel);
		((Button) d.findViewById(R.id.btiview)).setText(yes);
		return d;
	}
}
