/*
 * Switches the text tool panel to the font grid. The font button gets color_black1 and the other
 * five suit_font_13, the keyboard is hidden, only fontGrid is shown, and a fresh FontAdapter over
 * activity.fontPaths is set on it.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;

class ImageTabClickListener implements View.OnClickListener {
    final Zombie_Act_Make_Me activity;

    ImageTabClickListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.fontButton.setBackgroundResource(R.color.color_black1);
        activity.textColorButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.bgColorButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.alignButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.submitButton.setBackgroundResource(R.drawable.suit_font_13);
        Zombie_Act_Make_Me.hideKeyboard(activity, activity.editText);
        // The three grids are mutually exclusive across the tab listeners; this one also hides
        // seekBarLayout, which only TextTabClickListener shows.
        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.textColorGrid.setVisibility(View.GONE);
        activity.bgColorGrid.setVisibility(View.GONE);
        activity.seekBarLayout.setVisibility(View.GONE);
        // A new adapter is built on every tap and replaces activity.fontAdapter.
        activity.fontAdapter = new FontAdapter(activity, R.layout.zomebie_item_img, activity.fontPaths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
    }
}
