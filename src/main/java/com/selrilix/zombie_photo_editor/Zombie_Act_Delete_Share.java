package com.selrilix.zombie_photo_editor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torriria.lib.creation.AppConfig;

/**
 * Shows a saved creation, the one at AppConfig.selectedImagePath, with Delete and Share buttons.
 */
public class Zombie_Act_Delete_Share extends Activity {
    AlertDialog.Builder dialogBuilder;
    private InterstitialAd interstitial;

    /**
     * Address of a page shipped in the app's assets.
     */
    public static String getAdsPageUrl(String page) {
        return "file:///android_asset/" + page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zombie_act_delete_share);
        ((ImageView) findViewById(R.id.imgCreation))
                .setImageBitmap(BitmapFactory.decodeFile(AppConfig.selectedImagePath));
        findViewById(R.id.btnDelete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.full_screen_ads));
        interstitial.setAdListener(new DeleteShareAdListener(this));
        interstitial.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
    }

    /**
     * Called once the share screen is started: shows the interstitial when one is loaded, whose
     * close finishes this screen; without one, finishes it now.
     */
    void finishShare() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            finish();
        }
    }

    void proceedAfterAd() {
        finish();
    }
}
