/*
 * Switches the text tool panel to bgColorGrid. The bgColor button gets color_black1 and the other
 * five get suit_font_13, and the keyboard is hidden. bgColorGrid and seekBarLayout are shown,
 * while fontGrid and textColorGrid are hidden.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;

class TextTabClickListener implements View.OnClickListener {
    final Zombie_Act_Make_Me activity;

    TextTabClickListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.fontButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.textColorButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.bgColorButton.setBackgroundResource(R.color.color_black1);
        activity.alignButton.setBackgroundResource(R.drawable.suit_font_13);
        activity.submitButton.setBackgroundResource(R.drawable.suit_font_13);
        Zombie_Act_Make_Me.hideKeyboard(activity, activity.editText);
        activity.fontGrid.setVisibility(View.GONE);
        activity.textColorGrid.setVisibility(View.GONE);
        activity.bgColorGrid.setVisibility(View.VISIBLE);
        activity.seekBarLayout.setVisibility(View.VISIBLE);
        // Each tap builds a new MixedItemAdapter over StickerCatalog.items and replaces
        // activity.bgColorAdapter.
        activity.bgColorAdapter = new MixedItemAdapter(activity, R.layout.zomebie_item_text, StickerCatalog.items, activity);
        activity.bgColorGrid.setAdapter(activity.bgColorAdapter);

    }
}
