/*
 * Turns the typed text into a sticker when the add button is tapped. Empty text only shows a
 * toast. Otherwise the text field is captured as an image and placed as a new StickerView on the
 * shared imageContainer, and the text dialog is closed.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;
import android.widget.Toast;

class AddTextClickListener implements View.OnClickListener {
    final Zombie_Act_Make_Me activity;

    AddTextClickListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onClick(View v) {
        // Only a zero-length string is rejected; text made of spaces passes and is captured.
        if (activity.editText.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is taken from editText and the keyboard is hidden before captureView runs, so
            // the field is captured unfocused.
            activity.editText.setFocusableInTouchMode(false);
            activity.editText.setFocusable(false);
            activity.editText.clearFocus();
            activity.keyboardButton.setBackgroundResource(R.drawable.suit_font_13);
            activity.fontButton.setBackgroundResource(R.drawable.suit_font_13);
            activity.textColorButton.setBackgroundResource(R.drawable.suit_font_13);
            activity.bgColorButton.setBackgroundResource(R.drawable.suit_font_13);
            activity.alignButton.setBackgroundResource(R.drawable.suit_font_13);
            // Submit gets color_black1 and the five other tool buttons get suit_font_13, the same
            // one-of-six pattern the tab listeners use.
            activity.submitButton.setBackgroundResource(R.color.color_black1);
            Zombie_Act_Make_Me.hideKeyboard(activity, activity.editText);
            // The new sticker replaces the activity's stickerView reference; earlier stickers stay
            // in imageContainer because nothing removes them.
            activity.stickerView = new StickerView(activity, 0, activity, Zombie_Act_Make_Me.captureView(activity.editText), "text", "vector_color");
            Zombie_Act_Make_Me.imageContainer.addView(activity.stickerView);

            if (activity.textDialog.isShowing()) {
                activity.textDialog.dismiss();
            }
        }
    }
}
