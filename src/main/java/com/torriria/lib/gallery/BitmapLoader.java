/*
 * Decodes an image file into a Bitmap shrunk toward a requested size and turned upright by its
 * EXIF orientation tag. loadBitmap first settles on a file path, then decodes only the image
 * bounds and picks a sample size with calculateInSampleSize. It then decodes the pixels and hands
 * the result to rotateByExif. The sample-size step and the rotation step each read the EXIF tag
 * from the file on their own, so one load opens the file several times.
 */
package com.torriria.lib.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;

public class BitmapLoader {
    /**
     * Built once, when the class loads, by appending DCIM/Camera to the external storage root.
     */
    public  static final String cameraDirectory = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";

    /**
     * For a 90° or 270° tag, the requested width is compared with the raw height and the requested
     * height with the raw width, because the image will lie on its side after rotation. Each ratio
     * is rounded and the smaller one is kept. Example: raw 3000 tall by 4000 wide, request
     * 1000x1000, no rotation: the ratios round to 3 and 4, the smaller is 3, and the ladder below
     * turns it into 2.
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

        // Snaps the value down to a power of two, capped at 16: 3 and 4 become 2, 5 to 8 become 4,
        // 9 to 16 become 8, and anything above 16 becomes 16. Values 0, 1 and 2 pass through
        // unchanged.
        if (inSampleSize > 16) inSampleSize = 16;
        else if (inSampleSize > 8) inSampleSize = 8;
        else if (inSampleSize > 4) inSampleSize = 4;
        else if (inSampleSize > 2) inSampleSize = 2;

        return inSampleSize;
    }

    public static Bitmap loadBitmap(Context context, int reqWidth, int reqHeight, boolean isMediaUri, Uri uri, String path) {
        // With no path, isMediaUri treats uri as a MediaStore uri and queries its file path; if no row
        // comes back, path stays null.
        if (path == null) {
            if (isMediaUri) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
                // Move to first row
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    path = cursor.getString(columnIndex);
                }
                // Closed after the column has been read, whether or not a row was found.
                cursor.close();
            } else {
                // For a non-media uri, the uri's path component is used directly as a file path.
                path = uri.getPath();
            }

        }

        Bitmap bitmap = null;
        BitmapFactory.Options bFO = new BitmapFactory.Options();

        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize needs those two values.
        bFO.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bFO);

        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            // Unreadable EXIF (or no path) leaves 0 and a missing tag gives 1; both count as unrotated.
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException | NullPointerException e) {}

        // The orientation must be known before sampling, because a sideways image swaps which
        // requested side limits which raw side.
        bFO.inSampleSize = calculateInSampleSize(bFO, reqWidth, reqHeight, orientation);
        // Cleared so that the second decode returns pixels instead of only bounds.
        bFO.inJustDecodeBounds = false;

        bitmap = BitmapFactory.decodeFile(path, bFO);
        // rotateByExif reads the tag again from path. For 90, 180 or 270 it returns a rotated copy
        // and recycles the sampled bitmap.
        return rotateByExif(bitmap, path);
    }

    /**
     * Any exception is swallowed and the input is returned as it was; this includes a null path,
     * or a null bitmap reaching getWidth.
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
                // With filtering on, the rotated pixels are smoothed. A 90 or 270 turn gives a
                // copy whose width and height are swapped.
                Bitmap bitmapRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The source is recycled as soon as the copy exists, so after a rotation callers
                // must use only the returned bitmap.
                bitmap.recycle();
                bitmap = bitmapRotated;
            }
        } catch (Exception e) {
        }
        return bitmap;
    }
}
