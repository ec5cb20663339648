package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.support.v7.a.af;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final Zombie_Act_Delete_Share activity;

    DeleteClickListener(Zombie_Act_Delete_Share deleteShareActivity) {
        activity = deleteShareActivity;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onClick(View v) {
        activity.dialogBuilder = new af(activity);
        activity.dialogBuilder.b("Are you sure want to Delete ?");
        activity.dialogBuilder.a(true);
        activity.dialogBuilder.a("Yes", new ConfirmDeleteListener(this));
        activity.dialogBuilder.b("No", new CancelDeleteListener(this));
        activity.dialogBuilder.b().show();
    }
}
