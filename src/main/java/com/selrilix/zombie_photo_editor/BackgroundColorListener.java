package com.selrilix.zombie_photo_editor;

import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

class BackgroundColorListener implements i {
    final Zombie_Act_Make_Me activity;

    BackgroundColorListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void a(a dialog) {
    }

    @Override
    public void a(a dialog, int color) {
        // The colour is stored so AlphaSeekListener can apply it again with a new alpha.
        activity.backgroundColor = color;
        activity.editText.setBackgroundColor(color);
    }
}
