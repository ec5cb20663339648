package com.selrilix.zombie_photo_editor;

import android.app.Dialog;
import android.view.View;

/**
 * "Allow" button of the permission dialog: closes it and asks for the permission again.
 */
class PermissionAllowClickListener extends DismissClickListener {

    PermissionAllowClickListener(Zombie_Act_Slash activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.checkStoragePermission();
    }
}
