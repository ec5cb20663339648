/*
 * Entry screen of the editor. It initialises the shared image loader and records screen size and
 * density in AppConfig, loads banner, interstitial and web-page ads when a network is available,
 * and wires the three pick buttons to their handlers. Picking a photo runs getImages, then the
 * album activity, then onActivityResult. That decodes the chosen file to about screen size into
 * the static selectedBitmap and opens Zombie_Act_Make_Me. Back press leaves through an exit-ads
 * activity when online, or a Yes/No prompt when offline.
 */
package com.selrilix.zombie_photo_editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torriria.lib.creation.AppConfig;
import com.torriria.lib.gallery.BitmapLoader;
import com.torriria.lib.gallery.Zombie_Act_Album;

public class Zombie_Act_Slash extends Activity {
    /**
     * Static, so other classes can read the decoded photo without passing it through an Intent.
     * getImages recycles it before a new pick, so no one may keep drawing the old bitmap after
     * that.
     */
    public static Bitmap selectedBitmap = null;
    public static String greetingText = "shree";

    RelativeLayout startPickLayout, savedPickLayout, morePickLayout;
    private InterstitialAd interstitialAd;
    private WebView homeWebView;
    private AdView bannerAd;

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zombie_act_slash);
        // The grids' image loader works only once configured; later calls keep the first setup.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

        AppConfig.shareText = getResources().getString(R.string.app_name);

        // Screen size is stored in pixels. onActivityResult later uses these width and height
        // values as the decode target.
        Display display = getWindowManager().getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);
        AppConfig.screenWidth = point.x;
        AppConfig.screenHeight = point.y;
        AppConfig.scaleFactor = getResources().getDisplayMetrics().density;

        // The interstitial is created and its first load started here. showInterstitialAd shows it
        // only once loading has finished and otherwise starts another load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full_screen_ads));
        interstitialAd.setAdListener(new AdClosedListener(this));
        loadInterstitialAd();

        // Online, the header text is collapsed to height 0 and a child-directed banner request is
        // loaded. Offline, the banner itself is collapsed to 0. This runs before the first layout
        // pass, so the changed heights apply without requestLayout, and an exception here still
        // lets the rest of onCreate run.
        try {
            TextView txtAdsHeader = (TextView) findViewById(
                    R.id.txtAdsHeader);
            bannerAd = (AdView) findViewById(R.id.adviewBanner);
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                txtAdsHeader.getLayoutParams().height = 0;
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .tagForChildDirectedTreatment(true).build();
                bannerAd.loadAd(adRequest);
            } else {
                bannerAd.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        // The page URL is AppConfig.adsPageName turned into a URL by Zombie_Act_Delete_Share, plus
        // ".html". JavaScript, DOM storage and wide viewport are enabled for it, and offline the
        // view is set to GONE so it takes no space.
        try {
            homeWebView = (WebView) findViewById(R.id.adsWebViewHome);
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                homeWebView.getSettings().setJavaScriptEnabled(true);
                homeWebView.getSettings().setLoadWithOverviewMode(true);
                homeWebView.getSettings().setUseWideViewPort(true);
                homeWebView.getSettings().setDomStorageEnabled(true);
                homeWebView.loadUrl(Zombie_Act_Delete_Share
                        .getAdsPageUrl(AppConfig.adsPageName) + ".html");
                homeWebView.setBackgroundColor(Color.TRANSPARENT);
                homeWebView.setVisibility(View.VISIBLE);
            } else {
                homeWebView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        startPickLayout = (RelativeLayout) findViewById(R.id.photoPickStart);
        savedPickLayout = (RelativeLayout) findViewById(R.id.photoPickSaved);
        morePickLayout = (RelativeLayout) findViewById(R.id.photoPickMore);

        startPickLayout.setOnClickListener(new GalleryClickListener(this));
        savedPickLayout.setOnClickListener(new CreationClickListener(this));
        morePickLayout.setOnClickListener(new StoreClickListener(this));

    }

    /**
     * Returns true at once below Android 6.0 (M), where install-time grants apply, or when write
     * storage is already granted. Otherwise it starts the runtime request with code 1 and returns
     * false. The user's answer arrives later in onRequestPermissionsResult, so false means "not
     * yet granted", not "denied".
     */
    @SuppressLint("NewApi")
    public boolean checkStoragePermission() {
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else {
                flag = true;
            }
        } else {
            flag = true;
        }
        return flag;
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant entry is looked at, for any request code. An empty array, which
        // Android delivers when the request is interrupted, shows nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }

    }

    private void showPermissionDialog() {
        // Full-screen, no-title dialog with a transparent window background, so only the layout's
        // own content shows. It cannot be dismissed by touching outside, and both button listeners
        // receive the activity and the dialog.
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zomebie_dialog_permission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        Button laterButton = (Button) dialog
                .findViewById(R.id.warning_later);
        Button allowButton = (Button) dialog
                .findViewById(R.id.warning_dos);

        laterButton.setOnClickListener(new DismissClickListener(this, dialog));
        allowButton.setOnClickListener(new PermissionAllowClickListener(this, dialog));
        dialog.show();
    }

    public void getImages(View view) {
        // Recycling frees the last photo's pixels before the album opens. Nulling the static keeps
        // the recycled bitmap from being read through it.
        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }
        Intent intent = new Intent(this, Zombie_Act_Album.class);
        intent.setType("image/*");
        // Request code 100 is the one onActivityResult checks.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful result for request 100 with data. A cancelled pick leaves
        // selectedBitmap null, because getImages cleared it.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            try {
                String path = data.getStringExtra("path");
                int reqWidth = AppConfig.screenWidth;
                int reqHeight = AppConfig.screenHeight;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first decode reads only the image size, no pixels, to choose the target
                // size.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // Example: on a 1080 by 1920 screen, a 4000 by 3000 photo gets a 540 by 960
                // target, while an 800 by 600 photo keeps the full 1080 by 1920. If the file
                // cannot be decoded, outWidth and outHeight are -1 and the full target is used.
                if (options.outWidth > 1000 || options.outHeight > 1000) {
                    reqWidth = AppConfig.screenWidth / 2;
                    reqHeight = AppConfig.screenHeight / 2;
                }
                selectedBitmap = BitmapLoader.loadBitmap(this, reqWidth,
                        reqHeight, true, null, path);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The editor starts only after selectedBitmap has been assigned, and
            // AppConfig.debugFlag is cleared just before startActivity.
            Intent intent = new Intent(this, Zombie_Act_Make_Me.class);
            AppConfig.debugFlag = false;
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause, resumed after the superclass resume
        // and destroyed before super.onDestroy. The null checks cover a banner lookup that failed
        // inside onCreate's try block.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Online, the exit-ads activity opens and this one finishes. Offline, a cancelable Yes/No
        // dialog asks first: Yes finishes this activity and No only closes the dialog.
        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                Intent exitIntent = new Intent(this,
                        Zombie_Act_Ads_Exit.class);
                exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                exitIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(exitIntent);
                finish();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to Exit ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new FinishOnYesListener(this));
                builder.setNegativeButton("No", new CancelOnNoListener(this));
                builder.create().show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A new child-directed request is made only when no ad is loaded, so repeated calls never
     * throw away an ad that is ready.
     */
    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest request = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(request);
        }
    }

    /**
     * When no ad is ready, nothing is shown this time and a load is started so a later call can
     * show one.
     */
    final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

}
