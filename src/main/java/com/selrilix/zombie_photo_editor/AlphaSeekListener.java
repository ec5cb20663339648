package com.selrilix.zombie_photo_editor;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * Uses the seek bar position as the alpha of the text field's background and keeps the red, green
 * and blue of activity.backgroundColor.
 */
class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Zombie_Act_Make_Me activity;

    AlphaSeekListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress becomes the alpha byte and the stored color's own alpha is dropped; e.g.
        // backgroundColor 0xFF336699 and progress 128 give 0x80336699.
        activity.editText.setBackgroundColor(Color.argb(progress, Color.red(activity.backgroundColor), Color.green(activity.backgroundColor), Color.blue(activity.backgroundColor)));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
}
