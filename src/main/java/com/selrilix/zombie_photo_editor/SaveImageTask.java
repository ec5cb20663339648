/*
 * Saves an edited bitmap off the UI thread. onPreExecute shows a progress dialog, doInBackground
 * crops the bitmap to its content and passes it to the activity's saveImage under a timestamped
 * name, and onPostExecute closes the dialog and reports the result. On success the file path goes
 * into AppConfig.selectedImagePath, the share screen opens, and an interstitial follows.
 */
package com.selrilix.zombie_photo_editor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.torriria.lib.creation.AppConfig;

import java.util.Calendar;

public class SaveImageTask extends AsyncTask<Void, Void, Void>  {

    final Zombie_Act_Make_Me activity;
    private Bitmap bitmap;
    ProgressDialog progressDialog;
    /**
     * Written by the background step and read in onSaved; stays false when saving is skipped or
     * fails, which leads to the failure toast.
     */
    private boolean saveSucceeded;
    private Context context;
    /**
     * Captured in the constructor, before any cropping, and used to skip saving an empty bitmap.
     */
    private int imageWidth,imageHeight;

    public SaveImageTask(Zombie_Act_Make_Me activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        this.bitmap = bitmap;
    }
    // Crops the bitmap to the bounding box of its non-transparent pixels.
    private Bitmap cropToContent(Bitmap image){

        // The bounds start inverted, with top and left at the far edge and right and bottom at
        // zero, so the first content pixel sets all four.
        int top = image.getHeight();
        int left = image.getWidth();
        int right = 0;
        int bottom = 0;

        for(int x = 0; x < image.getWidth(); x++){
            for(int y = 0; y <image.getHeight(); y++){
                // Only a pixel value of exactly 0 counts as empty; any other value is content,
                // even a transparent one with colour bits.
                if(image.getPixel(x, y) != 0x0){
                    if(top > y){
                        top = y;
                    }

                    if(bottom < y){
                        bottom = y;
                    }

                    if(left > x){
                        left = x;
                    }

                    if(right < x){
                        right = x;
                    }
                }
            }
        }

        // right and bottom are the last content column and row, so both count.
        int w1 = right - left + 1;
        int h1 = bottom - top + 1;
        // With no content, w1 is 0 - width + 1, which is at most 0, so the uncropped bitmap is
        // returned. A single pixel at (3,5) gives a 1x1 crop.
        if(w1 <=0  || h1 <= 0){
            return image;
        }

        image = Bitmap.createBitmap(image, left, top, w1, h1);
        return image;
    }
    protected Void saveInBackground(Void... params) {
        if (imageWidth != 0 && imageHeight != 0) {
            bitmap = cropToContent(bitmap);
            // Stored globally so that onSaved can rebuild the saved file's path from the same
            // name.
            AppConfig.savedImageName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            saveSucceeded = activity.saveImage("", 100, bitmap);
        }
        return null;
    }

    protected void onSaved(Void response) {
        // Failures while closing the dialog are ignored, so the result toast still appears.
        try{
            if(progressDialog!=null)
                if(progressDialog.isShowing())
                    progressDialog.cancel();
        }catch (Exception e){

        }
        if (saveSucceeded) {
            Toast.makeText(context,"Saving photo in your Creations",Toast.LENGTH_SHORT).show();
            AppConfig.adCounter=2;
            AppConfig.selectedImagePath=Environment.getExternalStorageDirectory() + "/DCIM/" + activity.getApplicationContext().getResources().getString(R.string.app_name) +"/saved/" + AppConfig.savedImageName + ".png";
            Intent share = new Intent(context, Zombie_Act_Share.class);
            context.startActivity(share);   activity.showInterstitial();
        } else {
            Toast.makeText(context,"Saving Failed",Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(response);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity,ProgressDialog.THEME_HOLO_DARK);
        progressDialog.setMessage("Saving image...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaved(result);
    }
}
