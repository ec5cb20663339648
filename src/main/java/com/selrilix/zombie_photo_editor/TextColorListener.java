/*
 * Applies the color picked in an AmbilWarna dialog to the text field's text; cancelling keeps the
 * current color. Unlike BackgroundColorListener, it does not store the color on the activity.
 */
package com.selrilix.zombie_photo_editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Zombie_Act_Make_Me activity;

    TextColorListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.editText.setTextColor(color);
    }
}
