/*
 * On a tap in the Studyclass45 list, stores the item's path in AppPrefs.cutImagePath and shows a
 * dialog with Delete and Photo Cutter buttons. Delete gets DeleteAndReturnListener, which reads
 * that static path. Photo Cutter gets CutPhotoListener with the tapped position. Both reach the
 * activity through this listener's activity field and close the dialog they are given.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;

class ItemOptionsClickListener implements AdapterView.OnItemClickListener {
	final Studyclass45 activity;

	ItemOptionsClickListener(Studyclass45 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		// Must be set before the dialog shows, because DeleteAndReturnListener takes the path only
		// from here.
		AppPrefs.cutImagePath = ((ImageItem) activity.photoList.get(i)).getPath();
		final Dialog d = new Dialog(activity);
		d.setContentView(R.layout.studioa30);
		d.setTitle(R.string.deleteoredit);
		// The layout's button ids are reused with new labels and colours set below.
		Button deleteButton = (Button) d.findViewById(R.id.cancleview);
		Button cutterButton = (Button) d.findViewById(R.id.btiview);
		TextView textView = (TextView) d.findViewById(R.id.textdetials);

		deleteButton.setTextColor(Color.WHITE);
		cutterButton.setTextColor(Color.WHITE);

		deleteButton.setText("Delete");
		cutterButton.setText("Photo Cutter");
		textView.setText(R.string.cutpestphtoo);

		deleteButton.setOnClickListener(new DeleteAndReturnListener(this, d));
		cutterButton.setOnClickListener(new CutPhotoListener(this, i, d));
		d.show();
	}
}
