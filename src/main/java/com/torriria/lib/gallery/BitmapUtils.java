/*
 * Decodes an image file into a Bitmap that is downsampled to fit a Point bound and rotated upright
 * by its EXIF orientation tag. loadScaledBitmap opens the file as a stream twice: first for a
 * bounds-only decode, then for the pixel decode once calculateInSampleSize has chosen a factor.
 * The result then goes through rotateByExif. The sample-size and rotation helpers follow the same
 * rules as the methods of the same names in BitmapLoader.
 */
package com.torriria.lib.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Example: raw 3000 tall by 4000 wide, tagged as rotated 90°, request 1000x2000. The raw
     * height is checked against the requested width, so the ratios are 3000/1000 = 3 and 4000/2000
     * = 2. The smaller, 2, stays 2.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight, int orientation) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (((height > reqWidth) || (width > reqHeight)) && ((orientation == ExifInterface.ORIENTATION_ROTATE_270) || (orientation == ExifInterface.ORIENTATION_ROTATE_90))) {
            inSampleSize = Math.round((float)height / (float)reqWidth);
            int widthRatio = Math.round((float)width / (float)reqHeight);
            inSampleSize = (inSampleSize < widthRatio) ? inSampleSize : widthRatio;
        }
        else if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.round((float)height / (float)reqHeight);
            int widthRatio = Math.round((float)width / (float)reqWidth);
            inSampleSize = (inSampleSize < widthRatio) ? inSampleSize : widthRatio;
        }

        // Floors to 2, 4, 8 or 16, capped at 16. Values 0, 1 and 2 are left as they are.
        if (inSampleSize > 16) inSampleSize = 16;
        else if (inSampleSize > 8) inSampleSize = 8;
        else if (inSampleSize > 4) inSampleSize = 4;
        else if (inSampleSize > 2) inSampleSize = 2;

        return inSampleSize;
    }


    /**
     * Every failure returns the input unchanged. After a real turn, the input has been recycled
     * and only the returned copy is usable.
     */
    public static Bitmap rotateByExif(Bitmap bitmap, String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            float deg = 0;

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                deg = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                deg = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                deg = 270;
            }

            if (deg != 0) {
                matrix.postRotate(deg);
                Bitmap bitmapRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = bitmapRotated;
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * maxSize.x is the width limit and maxSize.y the height limit. Returns null when the file
     * cannot be opened at either step.
     */
    public static Bitmap loadScaledBitmap(String path, Point maxSize) {

        Bitmap bitmap = null;
        InputStream streamIn;
        try {
            streamIn = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            return bitmap;
        }
        try
        {
            BitmapFactory.Options bFO = new BitmapFactory.Options();

            bFO.inJustDecodeBounds = true;
            // The bounds-only decode reads through the stream, so it is closed here and a fresh
            // stream is opened for the pixel decode.
            BitmapFactory.decodeStream(streamIn, null, bFO);
            try {
                streamIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Stays 0 if EXIF cannot be read; the sample-size calculation treats 0 as unrotated.
            int orientation = 0;
            try {
                ExifInterface exif = new ExifInterface(path);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (IOException e) {}

            bFO.inSampleSize = calculateInSampleSize(bFO, maxSize.x, maxSize.y, orientation);
            bFO.inJustDecodeBounds = false;

            // A second open can still fail if the file disappears between the two reads; the catch
            // below then returns null.
            streamIn = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(streamIn, null, bFO);
            // Rotation reads EXIF from path, not from the stream, so it can run before the stream
            // is closed.
            bitmap = rotateByExif(bitmap, path);
            try {
                streamIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (FileNotFoundException e) {
            bitmap = null;
        }
        return bitmap;
    }

}
