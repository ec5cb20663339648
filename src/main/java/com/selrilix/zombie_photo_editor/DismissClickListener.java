/*
 * Click handler that dismisses the one dialog given at construction, whichever view was clicked.
 */
package com.selrilix.zombie_photo_editor;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Zombie_Act_Slash activity;
    private final Dialog dialog;

    DismissClickListener(Zombie_Act_Slash activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
