/*
 * Shows a progress dialog, runs loadBitmap on a background thread, then on the UI thread puts
 * Zombie_Act_Slash.selectedBitmap into galleryView and closes the dialog. AsyncTask fixes the
 * order: onPreExecute creates progressDialog before doInBackground starts, and onPostExecute
 * receives doInBackground's result.
 */
package com.selrilix.zombie_photo_editor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * Created in onPreExecute and cancelled in showBitmap; null until the task has been executed.
     */
    ProgressDialog progressDialog;
    final Zombie_Act_Make_Me activity;

    LoadBitmapTask(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    protected Bitmap loadBitmap(String... paths) {
        return null;
    }

    protected void showBitmap(Bitmap bitmap) {
        // The image shown comes from the static Zombie_Act_Slash.selectedBitmap rather than from
        // the bitmap argument.
        activity.galleryView.setImageBitmap(Zombie_Act_Slash.selectedBitmap);
        // The dialog is cancelled only if it exists and is still showing; any exception while
        // cancelling is ignored.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception ex) { }
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        progressDialog.setMessage("Please wait...");
        // Touches outside the dialog do not close it, so it stays until showBitmap cancels it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
