/*
 * Confirm-button handler. It stores a bitmap made from the activity's crop view and, if that
 * worked, finishes the activity with its image path; otherwise it asks the user to try again.
 */
package com.torriria.lib.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torriria.lib.creation.AppConfig;

class ConfirmClickListener implements View.OnClickListener {
	
	final Zombie_Act_Album activity;
	
	ConfirmClickListener(Zombie_Act_Album activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The shared bitmap is overwritten either way. A null result keeps the activity open.
		AppConfig.sharedBitmap = Zombie_Act_Album.cropBitmap(activity.cropView);
		if(AppConfig.sharedBitmap != null)
		{
			Intent intent = new Intent();
			activity.dialog.dismiss();
			AppConfig.debugFlag = false;
			// The caller reads the result from the "path" extra.
			intent.putExtra("path", activity.imagePath);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		else
		{
			Toast.makeText(activity.getApplicationContext(), "Please try again!!!", Toast.LENGTH_LONG).show();
		}
	}
}
