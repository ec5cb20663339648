/*
 * The "Yes" handler of the offline exit prompt in Zombie_Act_Slash finishes that activity, and any
 * exception thrown by finish is swallowed inside the click.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishOnYesListener implements DialogInterface.OnClickListener {
    final Zombie_Act_Slash slashActivity;

    FinishOnYesListener(Zombie_Act_Slash activity) {
        this.slashActivity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            slashActivity.finish();
        } catch (Exception e) {
        }
    }
}
