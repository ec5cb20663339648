/*
 * Returns from the exit screen to Zombie_Act_Slash, asking the system to clear the task and the
 * activities above it, then finishes the exit activity.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class GoHomeClickListener implements View.OnClickListener {
    final Zombie_Act_Ads_Exit activity;

    GoHomeClickListener(Zombie_Act_Ads_Exit exitActivity) {
        activity = exitActivity;
    }

    @SuppressLint("InlinedApi")
	@Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Zombie_Act_Slash.class);
        // setFlags replaces all flags, so it must come before addFlags; in the other order
        // FLAG_ACTIVITY_CLEAR_TOP would be wiped out.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
