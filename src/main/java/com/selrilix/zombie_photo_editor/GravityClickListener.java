/*
 * Cycles the text field's alignment on each tap of the align button. The step is stored in
 * activity.alignmentIndex and the button's icon is swapped to match.
 */
package com.selrilix.zombie_photo_editor;

import android.view.Gravity;
import android.view.View;

class GravityClickListener implements View.OnClickListener {
    final Zombie_Act_Make_Me activity;

    GravityClickListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.fontButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.textColorButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.bgColorButton.setBackgroundResource(R.drawable.suit_font_13);
        // The align button gets color_black1 and the other five get suit_font_13, even when
        // alignmentIndex is outside 1 to 3.
        activity.alignButton.setBackgroundResource(R.color.color_black1);
        activity.submitButton.setBackgroundResource(R.drawable.suit_font_13);

        // The cycle runs 1 to 2 (left), 2 to 3 (right) and 3 to 1 (center); starting from 1, three
        // taps give left, right, center. Any other value leaves gravity and icon unchanged, so the
        // cycle only runs once the index holds 1, 2 or 3.
        if (activity.alignmentIndex == 1) {
            activity.alignmentIndex = 2;
            activity.editText.setGravity(Gravity.LEFT);
            activity.alignButton.setImageResource(R.drawable.suit_font_3);
        } else if (activity.alignmentIndex == 2) {
            activity.alignmentIndex = 3;
            activity.editText.setGravity(Gravity.RIGHT);
            activity.alignButton.setImageResource(R.drawable.suit_font_2);
        } else if (activity.alignmentIndex == 3) {
            activity.alignmentIndex = 1;
            activity.editText.setGravity(Gravity.CENTER);
            activity.alignButton.setImageResource(R.drawable.suit_font_1);
        }
    }
}
