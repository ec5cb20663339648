package com.selrilix.zombie_photo_editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Zombie_EditText extends EditText {

    Context context;

    public Zombie_EditText(Context con, AttributeSet atribute) {
        super(con, atribute);
        context = con;
    }

    /**
     * Back hides the soft keyboard before the IME handles it. Returning false lets the key event
     * continue as usual.
     */
    @Override
    public boolean onKeyPreIme(int key, KeyEvent processKey) {

        if (key == KeyEvent.KEYCODE_BACK) {
            InputMethodManager softIp = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            softIp.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        return false;
    }
}
