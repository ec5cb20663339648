/*
 * EditText that hides the soft keyboard itself when Back reaches it before the input method. It
 * returns false so the event is not consumed and continues normal dispatch. The hook fires for
 * both key down and key up, so the hide call runs twice per press.
 */
package com.selrilix.zombie_photo_editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Zombie_EditText extends EditText {

    Context context;

    public Zombie_EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        return false;
    }
}
