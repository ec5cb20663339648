package com.torriria.lib.creation;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's shared settings and the state its screens hand on to each other.
 */
public class AppConfig {
    public static String shareText;
    /** Screen size in pixels and density, stored by the launch screen. */
    public static int screenWidth, screenHeight;
    public static float scaleFactor;
    /** Name of the house-ads page shipped in assets. */
    public static String adsPageName = "ads";
    public static boolean debugFlag;
    /** The framed photo of the album's dialog. */
    public static Bitmap sharedBitmap;
    /** The saved picture that the share and delete screens work on. */
    public static String selectedImagePath;
    public static int adCounter;
    /** Name, without ".png", of the last saved picture. */
    public static String savedImageName;
    /** Store page opened by the More tile: the app's own. */
    public static String moreAppsUrl = "market://details?id=com.selrilix.zombie_photo_editor";

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
