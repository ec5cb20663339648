/*
 * Runs the activity's bitmap loading off the UI thread while a full-screen dialog layout is made
 * visible. onPreExecute builds the dialog on the UI thread, and doInBackground calls loadBitmap on
 * the activity and always yields null. onPostExecute then displays AppConfig.sharedBitmap rather
 * than the task result and hides the layout again.
 */
package com.torriria.lib.gallery;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.torriria.lib.creation.AppConfig;
import com.selrilix.zombie_photo_editor.R;

class CropLoadTask extends AsyncTask<String, Void, Bitmap> {
	final Zombie_Act_Album activity;
	
	CropLoadTask(Zombie_Act_Album activity) {
		this.activity = activity;
	}
	
	protected Bitmap loadImage(String... params)
	{
		// The loaded image reaches the UI through shared state, not through the return value.
		activity.loadBitmap(true, activity.imagePath);
		return null;
	}
	
	protected void showResult(Bitmap result)
	{	       
		// Uses the shared bitmap because result is always null.
		activity.imageView.setImageBitmap(AppConfig.sharedBitmap);
		cropLayout.setVisibility(View.GONE);
	}

	/**
	 * Assigned in onPreExecute; showResult depends on that running first.
	 */
	LinearLayout cropLayout;
	@Override
	protected Bitmap doInBackground(String... params) {
		return loadImage(params);
	}
	
	@Override
	protected void onPostExecute(Bitmap result) {
		showResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// Stored on the activity, where ConfirmClickListener later dismisses it.
		activity.dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		activity.dialog.setContentView(R.layout.zomebie_dialog_crop);
		
		cropLayout = (LinearLayout)activity.dialog.findViewById(R.id.cropDialogLinear);
		cropLayout.setVisibility(View.VISIBLE);
	}
}
