package com.selrilix.zombie_photo_editor;

import android.app.Activity;
import android.os.Bundle;

/**
 * Exit screen that Back on the launch screen opens when online: Exit closes the app, Home goes
 * back to the launch screen.
 */
public class Zombie_Act_Ads_Exit extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zombie_act_ads_exit);
        findViewById(R.id.btnExit).setOnClickListener(new ExitAdsClickListener(this));
        findViewById(R.id.btnHome).setOnClickListener(new GoHomeClickListener(this));
    }
}
