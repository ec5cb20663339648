/*
 * Robolectric tests that start the launch activity through the package's launcher intent and check
 * what it shows and starts. They cover the screen metrics copied into AppConfig, the ads web view
 * online, the collapsed banner offline, the storage-permission request behind the tiles and the
 * dialog after a denial, the saved tile with its interstitial, the store link, and both
 * back-button paths. Each test builds a fresh activity with startFromLauncher, and the offline
 * tests call goOffline before it so the activity is set up with no active network. Started
 * activities and permission requests are read from Robolectric's started-activity queue, where
 * each read removes one intent.
 */
package com.selrilix.zombie_photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.torriria.lib.creation.AppConfig;
import com.torriria.lib.creation.Zombie_Act_Creation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest's launcher intent names. */
    private Zombie_Act_Slash startFromLauncher() {
        // Resolves the activity the manifest marks as the launcher; the next assert fails if that
        // activity changes, so the tests keep checking the screen users open first.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Zombie_Act_Slash.class.getName(), launcher.getComponent().getClassName());
        // setup() runs the whole create, start and resume sequence, so the layout and click
        // listeners are ready before the test taps anything.
        return Robolectric.buildActivity(Zombie_Act_Slash.class, launcher).setup().get();
    }

    private void goOffline() {
        // With no active network info, getActiveNetworkInfo returns null, which these tests use as
        // the offline state.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void startsFromLauncherOnline() {
        Zombie_Act_Slash activity = startFromLauncher();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, AppConfig.screenWidth);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, AppConfig.screenHeight);
        // A delta of 0 demands the exact density value, not a close one.
        assertEquals(activity.getResources().getDisplayMetrics().density, AppConfig.scaleFactor, 0f);
        // Online, the ads header is expected at height 0; the offline test asserts a nonzero
        // height instead.
        assertEquals(0, activity.findViewById(R.id.txtAdsHeader).getLayoutParams().height);
        WebView web = (WebView) activity.findViewById(R.id.adsWebViewHome);
        assertEquals(View.VISIBLE, web.getVisibility());
        // Robolectric's WebView does not render, so the shadow's last loaded URL is how the test
        // sees which page was requested.
        assertEquals("file:///android_asset/ads.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void offlineCollapsesTheBannerAndHidesTheWebView() {
        goOffline();
        Zombie_Act_Slash activity = startFromLauncher();
        assertEquals(0, activity.findViewById(R.id.adviewBanner).getLayoutParams().height);
        assertEquals(View.GONE, activity.findViewById(R.id.adsWebViewHome).getVisibility());
        assertTrue(activity.findViewById(R.id.txtAdsHeader).getLayoutParams().height != 0);
    }

    /** Answers the pending permission request of the activity with a denial. */
    private static void denyRequest(Zombie_Act_Slash activity) {
        // Robolectric records requestPermissions as a started activity with this action; reading
        // it removes it from the queue, so each call needs a new request to be pending.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // Result code OK with a DENIED entry for the storage permission is how a denial comes back
        // to the activity as the answer to its request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{PackageManager.PERMISSION_DENIED}));
    }

    @Test
    public void tileWithoutPermissionAsksAndDenialShowsTheDialog() {
        Zombie_Act_Slash activity = startFromLauncher();
        activity.findViewById(R.id.photoPickStart).performClick();
        // Without a grant, the start tile is expected to request storage access first.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        denyRequest(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.warning_later).performClick();
        assertFalse(dialog.isShowing());
        // A null here shows that the later button started nothing, not even a second permission
        // request.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.photoPickSaved).performClick();
        denyRequest(activity);
        dialog = ShadowDialog.getLatestDialog();
        // The other dialog button is expected to close the dialog and ask again; the next
        // denyRequest consumes that request, and the second denial brings the dialog back.
        dialog.findViewById(R.id.warning_dos).performClick();
        assertFalse(dialog.isShowing());
        denyRequest(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savedTileWithPermissionOpensCreationsAndShowsTheInterstitial() throws Exception {
        // Granted before the activity exists, so the saved tile goes ahead without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final Zombie_Act_Slash activity = startFromLauncher();
        // The ad sits in a private field read by reflection, so renaming that field breaks this
        // test.
        Field field = Zombie_Act_Slash.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(activity);
        // A one-element array lets the anonymous listener count closes, since a captured local
        // must be effectively final.
        final int[] closed = {0};
        ad.setAdListener(new AdClosedListener(activity) {
            @Override
            public void onAdClosed() {
                closed[0]++;
                // Calling the superclass keeps the listener's own close handling after the count.
                super.onAdClosed();
            }
        });
        activity.findViewById(R.id.photoPickSaved).performClick();
        assertEquals(Zombie_Act_Creation.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The single tap is expected to close the ad exactly once and to leave a loaded ad behind.
        assertEquals(1, closed[0]);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void moreTileOpensTheStoreLinkOrSaysThereIsNoStore() {
        Zombie_Act_Slash activity = startFromLauncher();
        activity.findViewById(R.id.photoPickMore).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppConfig.moreAppsUrl, store.getDataString());

        // From here on, startActivity throws when no activity resolves the intent, so the second
        // tap takes the no-store path and shows the toast.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.photoPickMore).performClick();
        assertEquals("You don't have Google Play installed OR Internet connection",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnlineOpensTheExitScreen() {
        Zombie_Act_Slash activity = startFromLauncher();
        activity.onBackPressed();
        // Online, back finishes the launch screen and starts the exit screen.
        assertTrue(activity.isFinishing());
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Zombie_Act_Ads_Exit.class.getName(), exit.getComponent().getClassName());

        Zombie_Act_Ads_Exit exitScreen = Robolectric.buildActivity(Zombie_Act_Ads_Exit.class, exit).setup().get();
        exitScreen.findViewById(R.id.btnHome).performClick();
        assertTrue(exitScreen.isFinishing());
        assertEquals(Zombie_Act_Slash.class.getName(),
                shadowOf(exitScreen).getNextStartedActivity().getComponent().getClassName());

        // A second exit screen is built from the same intent because the first one is already
        // finishing.
        exitScreen = Robolectric.buildActivity(Zombie_Act_Ads_Exit.class, exit).setup().get();
        exitScreen.findViewById(R.id.btnExit).performClick();
        assertTrue(exitScreen.isFinishing());
        // Exit finishes without starting anything, unlike home, which returns to the launch
        // screen.
        assertEquals(null, shadowOf(exitScreen).getNextStartedActivity());
    }

    @Test
    public void backOfflineAsksBeforeExiting() {
        // Offline, back is expected to show a confirmation dialog instead of the exit screen.
        goOffline();
        Zombie_Act_Slash activity = startFromLauncher();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals("Are you sure want to Exit ?", message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the button posted before the dialog and the
        // activity are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The negative button left the activity open, so back can be pressed again to test the
        // positive button.
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
