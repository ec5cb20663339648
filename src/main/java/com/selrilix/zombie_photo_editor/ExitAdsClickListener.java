/*
 * Click handler that closes the exit activity it was built with by calling finish on it.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;

class ExitAdsClickListener implements View.OnClickListener {
    final Zombie_Act_Ads_Exit exitActivity;

    ExitAdsClickListener(Zombie_Act_Ads_Exit activity) {
        this.exitActivity = activity;
    }

    @Override
    public void onClick(View v) {
        exitActivity.finish();
    }
}
