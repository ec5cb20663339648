/*
 * Closes the color panel: it calls the static resetStickers on Zombie_Act_Make_Me, then hides
 * colorView with GONE so it takes no layout space.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
    final Zombie_Act_Make_Me activity;

    HidePanelClickListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onClick(View v) {
        Zombie_Act_Make_Me.resetStickers();
        activity.colorView.setVisibility(View.GONE);
    }
}
