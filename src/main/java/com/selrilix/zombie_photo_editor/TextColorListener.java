package com.selrilix.zombie_photo_editor;

import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

class TextColorListener implements i {
    final Zombie_Act_Make_Me activity;

    TextColorListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void a(a dialog) {
    }

    @Override
    public void a(a dialog, int color) {
        activity.editText.setTextColor(color);
    }
}
