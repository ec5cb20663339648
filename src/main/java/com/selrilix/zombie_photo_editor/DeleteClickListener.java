/*
 * Opens a cancelable Yes/No confirmation when the delete button is tapped, wiring Yes to
 * ConfirmDeleteListener and No to CancelDeleteListener. Both receive this listener so they can
 * reach the activity.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final Zombie_Act_Delete_Share activity;

    DeleteClickListener(Zombie_Act_Delete_Share deleteShareActivity) {
        activity = deleteShareActivity;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onClick(View v) {
        // A new builder is stored on the activity on every tap, replacing the previous one.
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        activity.dialogBuilder.setMessage("Are you sure want to Delete ?");
        // Cancelable, so back dismisses the prompt without deleting.
        activity.dialogBuilder.setCancelable(true);
        activity.dialogBuilder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        activity.dialogBuilder.setNegativeButton("No", new CancelDeleteListener(this));
        activity.dialogBuilder.create().show();
    }
}
