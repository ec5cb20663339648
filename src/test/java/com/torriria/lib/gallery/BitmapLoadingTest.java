/*
 * Robolectric tests check that the bitmap helpers of two classes give the same answers:
 * sample-size choice from decode bounds, EXIF-driven rotation, scaled loading from a file path,
 * and loading through a media content URI. Two private helpers supply the inputs, either
 * bounds-only decode options or a real JPEG written to the app cache with an orientation tag, so
 * rotation reads genuine EXIF data.
 */
package com.torriria.lib.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoadingTest {

    /**
     * Only outWidth and outHeight are filled, as a bounds-only decode would fill them, so the
     * sample-size rule is tested without any pixel data.
     */
    private static BitmapFactory.Options bounds(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return options;
    }

    /** A JPEG of that size whose EXIF orientation tag is set. */
    private static String jpeg(int width, int height, int orientation) throws Exception {
        // The file name depends only on the orientation, so two calls with the same orientation
        // overwrite the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + orientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The orientation tag is written after compressing, and saveAttributes rewrites the cached
        // file in place.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file.getPath();
    }

    @Test
    public void sampleSizeStepsDownToPowersOfTwoUpTo16() {
        // side ratio -> sample size, the same rule in both classes
        int[][] steps = {{1, 1}, {2, 2}, {4, 2}, {5, 4}, {9, 8}, {17, 16}, {40, 16}};
        // Each pair is side ratio then expected size; for example {5, 4} gives 500x500 bounds
        // against a 100x100 target and expects 4, while {40, 16} expects 16, showing the cap.
        for (int[] step : steps) {
            BitmapFactory.Options options = bounds(100 * step[0], 100 * step[0]);
            assertEquals(step[1], BitmapLoader.calculateInSampleSize(options, 100, 100, 1));
            assertEquals(step[1], BitmapUtils.calculateInSampleSize(options, 100, 100, 1));
        }
    }

    @Test
    public void sampleSizeSwapsTheTargetForQuarterTurns() {
        // With quarter-turn orientations 6 and 8, an 800x400 image against a 200x400 target must
        // give 2, but orientation 1 must give 1, so the target is compared with its sides swapped.
        BitmapFactory.Options landscape = bounds(800, 400);
        for (int orientation : new int[]{6, 8}) {
            assertEquals(2, BitmapLoader.calculateInSampleSize(landscape, 200, 400, orientation));
            assertEquals(2, BitmapUtils.calculateInSampleSize(landscape, 200, 400, orientation));
        }
        assertEquals(1, BitmapLoader.calculateInSampleSize(landscape, 200, 400, 1));
        assertEquals(1, BitmapUtils.calculateInSampleSize(landscape, 200, 400, 1));
    }

    @Test
    public void rotateByExifTurnsThePixelsUpright() throws Exception {
        // A 30x20 bitmap tagged ROTATE_90 must come back 20x30 from both classes.
        String turned = jpeg(30, 20, ExifInterface.ORIENTATION_ROTATE_90);
        Bitmap a = BitmapLoader.rotateByExif(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), turned);
        Bitmap b = BitmapUtils.rotateByExif(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), turned);
        assertEquals(20, a.getWidth());
        assertEquals(30, a.getHeight());
        assertEquals(20, b.getWidth());
        assertEquals(30, b.getHeight());

        String upright = jpeg(30, 20, ExifInterface.ORIENTATION_NORMAL);
        Bitmap same = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // assertSame requires the very same object back, not a copy, for a normal orientation and
        // for a path with no file.
        assertSame(same, BitmapUtils.rotateByExif(same, upright));
        assertSame(same, BitmapLoader.rotateByExif(same, "/no/such/photo.jpg"));
    }

    @Test
    public void loadScaledBitmapSamplesAndRotatesOrGivesNullForAMissingFile() throws Exception {
        assertNull(BitmapUtils.loadScaledBitmap("/no/such/photo.jpg", new Point(100, 100)));
        // An 800x400 image tagged as a quarter turn, loaded against 200x400, is expected to end at
        // 200x400.
        Bitmap loaded = BitmapUtils.loadScaledBitmap(jpeg(800, 400, ExifInterface.ORIENTATION_ROTATE_90),
                new Point(200, 400));
        assertEquals(200, loaded.getWidth());
        assertEquals(400, loaded.getHeight());
    }

    @Test
    public void loadBitmapGoesOnWhenTheMediaQueryFindsNoRow() {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The cursor has only the DATA column and no rows, and it is registered for this URI so
        // the resolver's query returns it empty.
        RoboCursor noRow = new RoboCursor();
        noRow.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, noRow);
        // The test passes only if this call throws nothing, since no result is checked.
        BitmapLoader.loadBitmap(RuntimeEnvironment.getApplication(), 100, 100, true, uri, null);
    }
}
