/*
 * Opens or closes the soft keyboard from the keyboard button. The keyboard button gets
 * color_black1 and the other five buttons get suit_font_13. Unlike the tab listeners, it leaves
 * the grids and the seek bar as they are and does not call hideKeyboard.
 */
package com.selrilix.zombie_photo_editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardClickListener implements View.OnClickListener {
    final Zombie_Act_Make_Me activity;

    KeyboardClickListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.color.color_black1);
        activity.fontButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.textColorButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.bgColorButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.alignButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.submitButton.setBackgroundResource(R.drawable.suit_font_13);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
