/*
 * Takes the color picked in an AmbilWarna dialog as the text field's background; cancelling
 * changes nothing.
 */
package com.selrilix.zombie_photo_editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Zombie_Act_Make_Me activity;

    BackgroundColorListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Stored so AlphaSeekListener can rebuild the color with a new alpha; the picked color
        // shows with its own alpha until the seek bar moves again.
        activity.backgroundColor = color;
        activity.editText.setBackgroundColor(color);
    }
}
