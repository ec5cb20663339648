/*
 * Rotates the shared bitmap 90 degrees clockwise on each click and shows the result in the
 * activity's image view.
 */
package com.torriria.lib.gallery;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.torriria.lib.creation.AppConfig;

class RotateClickListener implements android.view.View.OnClickListener {
	final Zombie_Act_Album activity;	
	RotateClickListener(Zombie_Act_Album activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		try {
			Matrix matrix = new Matrix();
			matrix.postRotate(90.0F);	
			// The old bitmap is replaced without being recycled. Any failure, such as a null
			// shared bitmap, is ignored and leaves everything as it was.
			AppConfig.sharedBitmap = Bitmap.createBitmap(
					AppConfig.sharedBitmap, 0, 0, AppConfig.sharedBitmap.getWidth(),
					AppConfig.sharedBitmap.getHeight(), matrix, true);
			activity.imageView.setImageBitmap(AppConfig.sharedBitmap);
		} catch (Exception e) {
			
		}
		
	}
}
