/*
 * Dialog button handler used as the "No" choice of the offline exit prompt; clicking it cancels
 * the dialog and leaves the activity running.
 */
package com.selrilix.zombie_photo_editor;

import android.content.DialogInterface;

class CancelOnNoListener implements DialogInterface.OnClickListener {
    final Zombie_Act_Slash slashActivity;

    CancelOnNoListener(Zombie_Act_Slash activity) {
        this.slashActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
