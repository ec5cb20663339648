/*
 * Robolectric tests of the path from the launch screen's start tile, through the album's crop
 * dialog, into the editor, and of the touch handling of TouchImageViews1. Photos are written as
 * PNG files into BitmapLoader.cameraDirectory. tapPhoto then opens the album, clicks the grid item
 * whose path matches and keeps the launcher, the album request and the album in fields. The picked
 * photo is expected first as AppConfig.sharedBitmap and, once the album's result reaches the
 * launcher, as Zombie_Act_Slash.selectedBitmap decoded to fit the screen. The touch helpers build
 * MotionEvents by hand, and idle and finishAnimation advance the paused main looper so posted
 * frames run.
 */
package com.torriria.lib.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.selrilix.zombie_photo_editor.R;
import com.selrilix.zombie_photo_editor.Zombie_Act_Make_Me;
import com.selrilix.zombie_photo_editor.Zombie_Act_Slash;
import com.torriria.lib.creation.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private Zombie_Act_Slash launcher;
    private Intent albumRequest;
    private Zombie_Act_Album album;

    /** Writes a PNG of that size into the camera folder. */
    static String writePhoto(String name, int width, int height) throws Exception {
        // Creates the folder if it is missing; the absolute path returned is what the tests
        // compare against the album's grid items and its result.
        File dir = new File(BitmapLoader.cameraDirectory);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF4080C0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the file decodes back at
            // exactly the given size.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static void idle() {
        // Advances the paused main looper's clock by 20 ms and runs whatever falls due, about one
        // frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Before
    public void emptyCameraFolder() {
        // The folder is fixed when BitmapLoader loads, so earlier tests may have left photos there.
        File[] old = new File(BitmapLoader.cameraDirectory).listFiles();
        // listFiles returns null when the folder does not exist yet, and the null check ends the
        // loop at once in that case.
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        // AsyncTasks run synchronously on the calling thread, so their work is done before the
        // next line runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With the permission granted, the start tile opens the album directly instead of asking
        // for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Start tile of the launch screen, then a tap on the photo at path in the album. */
    private void tapPhoto(String path) {
        launcher = Robolectric.buildActivity(Zombie_Act_Slash.class).setup().get();
        launcher.findViewById(R.id.photoPickStart).performClick();
        albumRequest = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Zombie_Act_Album.class.getName(), albumRequest.getComponent().getClassName());
        assertEquals("image/*", albumRequest.getType());
        album = Robolectric.buildActivity(Zombie_Act_Album.class, albumRequest).setup().get();
        GridView grid = (GridView) album.findViewById(R.id.gridGallery);
        idle();
        for (int i = 0; i < grid.getCount(); i++) {
            // Grid items are compared as path strings, and there is no break, so a path listed
            // twice would be clicked twice.
            if (path.equals(grid.getItemAtPosition(i))) {
                // getChildAt(i) matches position i only while the grid shows its first rows, which
                // holds for the few photos these tests write.
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
            }
        }
        // Idling again lets the work posted by the click run before the crop dialog is checked.
        idle();
        assertTrue(album.dialog.isShowing());
    }

    @Test
    public void pickingAPhotoOpensTheEditorWithItDecodedForTheScreen() throws Exception {
        String small = writePhoto("small.png", 600, 400);
        String big = writePhoto("big.png", 1600, 1200);
        tapPhoto(big);
        // Both photos written by this test are listed, and no others, because the Before step
        // emptied the folder.
        assertEquals(2, ((GridView) album.findViewById(R.id.gridGallery)).getCount());
        Bitmap framed = AppConfig.sharedBitmap;
        // The crop dialog is expected to show the very bitmap held in AppConfig.sharedBitmap.
        assertSame(framed, ((BitmapDrawable) album.imageView.getDrawable()).getBitmap());

        album.dialog.findViewById(R.id.cropConfirm).performClick();
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        Intent result = shadowOf(album).getResultIntent();
        assertEquals(big, result.getStringExtra("path"));

        // Handing the album's result to the launcher is what decodes the photo and starts the
        // editor.
        shadowOf(launcher).receiveResult(albumRequest, Activity.RESULT_OK, result);
        // 1600x1200 into half of the 320x470 screen: sample size 4 (at full size it would be 2).
        assertEquals(400, Zombie_Act_Slash.selectedBitmap.getWidth());
        Intent editorIntent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Zombie_Act_Make_Me.class.getName(), editorIntent.getComponent().getClassName());
        Zombie_Act_Make_Me editor = Robolectric.buildActivity(Zombie_Act_Make_Me.class, editorIntent).setup().get();
        idle();
        TouchImageViews1 background = (TouchImageViews1) editor.findViewById(R.id.gallviewas);
        // The editor's background shows the same decoded bitmap instance, not a copy.
        assertSame(Zombie_Act_Slash.selectedBitmap, ((BitmapDrawable) background.getDrawable()).getBitmap());
        // The background zooms under a double tap on the canvas, through the sticker layer above it.
        View canvas = editor.findViewById(R.id.relativeTouchImageView);
        doubleTap(canvas, 20, 20);
        finishAnimation(background);
        // A delta of 0 demands that the zoom land exactly on maxScale.
        assertEquals(background.maxScale, background.normalizedScale, 0f);

        // No side over 1000 px: decoded for the whole screen, at full size (half would give 300).
        launcher.findViewById(R.id.photoPickStart).performClick();
        // This step skips the album: the result intent is built by hand with the small photo's
        // path.
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", small));
        assertEquals(600, Zombie_Act_Slash.selectedBitmap.getWidth());
    }

    @Test
    public void rotateTurnsTheFramedPhoto() throws Exception {
        tapPhoto(writePhoto("wide.png", 300, 200));
        album.dialog.findViewById(R.id.cropRotate).performClick();
        // A quarter turn swaps the sides, so 300x200 becomes 200x300, and the view is expected to
        // show the new bitmap.
        assertEquals(200, AppConfig.sharedBitmap.getWidth());
        assertEquals(300, AppConfig.sharedBitmap.getHeight());
        assertSame(AppConfig.sharedBitmap, ((BitmapDrawable) album.imageView.getDrawable()).getBitmap());
    }

    /** A touch event of one or more fingers, each given as {x, y}. */
    private static MotionEvent event(long downTime, long time, int action, float[]... fingers) {
        // One PointerProperties and one PointerCoords per finger; each pointer id is the finger's
        // index, so the first finger is id 0, and every pointer has pressure and size 1.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers.length];
        for (int i = 0; i < fingers.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = fingers[i][0];
            coords[i].y = fingers[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The remaining arguments give no meta or button state, precision 1 on both axes, device
        // 0, no edge flags, a touchscreen source and no flags.
        return MotionEvent.obtain(downTime, time, action, fingers.length, properties, coords, 0, 0,
                1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Runs frames until the view is idle again; a zoom animation counts real time. */
    private static void finishAnimation(TouchImageViews1 view) throws InterruptedException {
        // At most 100 rounds of 20 ms real sleep plus 20 ms of looper time, about 2 seconds in
        // all, so a stuck animation fails the assertion below instead of hanging.
        for (int i = 0; i < 100 && view.state != ImageState.NONE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(ImageState.NONE, view.state);
    }

    private static void doubleTap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        float[] at = {x, y};
        // Two presses of 50 ms whose downs lie 150 ms apart, inside the platform's default
        // double-tap timeout of 300 ms.
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, at));
        view.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, at));
        view.dispatchTouchEvent(event(t + 150, t + 150, MotionEvent.ACTION_DOWN, at));
        view.dispatchTouchEvent(event(t + 150, t + 200, MotionEvent.ACTION_UP, at));
    }

    /** Two fingers move apart from the centre to over twice their distance; both stay down. */
    private static long pinchOut(TouchImageViews1 view) {
        long t = SystemClock.uptimeMillis();
        float cx = view.viewWidth / 2f, cy = view.viewHeight / 2f;
        // The first finger goes down 60 px left of and 90 px above the centre.
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, new float[]{cx - 60, cy - 90}));
        // A second finger going down must carry its pointer index, here 1, in the action's index
        // bits.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        for (int step = 0; step <= 8; step++) {
            // The offset grows from 60, 90 to 140, 210 over steps 0 to 8, so the distance between
            // the fingers grows by 140/60, about 2.33 times.
            float dx = 60 + 10 * step, dy = 90 + 15 * step;
            // Step 0 puts the second finger down; the later steps move both fingers, 20 ms apart,
            // and every event shares the first down time.
            view.dispatchTouchEvent(event(t, t + 20 * (step + 1), step == 0 ? secondDown : MotionEvent.ACTION_MOVE,
                    new float[]{cx - dx, cy - dy}, new float[]{cx + dx, cy + dy}));
        }
        // The down time is returned because liftFingers must continue the same gesture.
        return t;
    }

    private static void liftFingers(TouchImageViews1 view, long downTime) {
        float cx = view.viewWidth / 2f, cy = view.viewHeight / 2f;
        // The lift times lie 200 ms after the current uptime, later than every event of the pinch.
        long t = SystemClock.uptimeMillis() + 200;
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The second finger, index 1, lifts first, and then the first finger ends the gesture.
        view.dispatchTouchEvent(event(downTime, t, secondUp, new float[]{cx - 120, cy - 180}, new float[]{cx + 120, cy + 180}));
        view.dispatchTouchEvent(event(downTime, t + 20, MotionEvent.ACTION_UP, new float[]{cx - 120, cy - 180}));
    }

    @Test
    public void doubleTapZoomsToMaxScaleAndBack() throws Exception {
        tapPhoto(writePhoto("zoom.png", 300, 200));
        TouchImageViews1 view = album.imageView;
        // In the crop dialog the photo starts at minScale.
        assertEquals(view.minScale, view.normalizedScale, 0f);
        doubleTap(view, view.viewWidth / 2f, view.viewHeight / 2f);
        finishAnimation(view);
        assertEquals(view.maxScale, view.normalizedScale, 0f);
        // A second double tap, this time near the corner, returns the image to minScale.
        doubleTap(view, 10, 10);
        finishAnimation(view);
        assertEquals(view.minScale, view.normalizedScale, 0f);
    }

    @Test
    public void pinchPastMaxScaleSettlesAtMaxScale() throws Exception {
        tapPhoto(writePhoto("pinch.png", 300, 200));
        TouchImageViews1 view = album.imageView;
        liftFingers(view, pinchOut(view));
        float once = view.normalizedScale;
        // One pinch scales by about 2.33 and is expected to land strictly between the two limits.
        assertTrue(once > view.minScale && once < view.maxScale);
        long downTime = pinchOut(view);
        // While the fingers stay down, the second pinch is expected to push past maxScale; the
        // image settles back only after the lift.
        assertTrue(view.normalizedScale > view.maxScale);
        liftFingers(view, downTime);
        finishAnimation(view);
        // The settle is animated, so it is checked within 0.001 once the animation has ended.
        assertEquals(view.maxScale, view.normalizedScale, 0.001f);
    }

    @Test
    public void dragAndFlingNeverMoveAnImageEdgeInsideTheView() throws Exception {
        tapPhoto(writePhoto("drag.png", 300, 200));
        TouchImageViews1 view = album.imageView;
        // Zooming to maxScale first makes the image larger than the view, so it can be dragged.
        doubleTap(view, view.viewWidth / 2f, view.viewHeight / 2f);
        finishAnimation(view);
        float[] values = new float[9];
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, new float[]{10, 10}));
        // Drags down and right by 80 px per step, up to 800; a positive translation would pull the
        // image's left or top edge inside the view.
        for (int step = 1; step <= 10; step++) {
            float shift = 80 * step;
            view.dispatchTouchEvent(event(t, t + 50 * step, MotionEvent.ACTION_MOVE, new float[]{10 + shift, 10 + shift}));
            view.matrix.getValues(values);
            assertTrue(values[Matrix.MTRANS_X] <= 0 && values[Matrix.MTRANS_Y] <= 0);
        }
        for (int step = 1; step <= 20; step++) {
            // Moves back up and left to a shift of 800 - 80*20 = -800, with the finger at -790;
            // the right and bottom edges must stay at or beyond the view's edges.
            float shift = 800 - 80 * step;
            view.dispatchTouchEvent(event(t, t + 500 + 50 * step, MotionEvent.ACTION_MOVE, new float[]{10 + shift, 10 + shift}));
            view.matrix.getValues(values);
            assertTrue(values[Matrix.MTRANS_X] + view.getImageWidth() >= view.viewWidth);
            assertTrue(values[Matrix.MTRANS_Y] + view.getImageHeight() >= view.viewHeight);
        }
        view.dispatchTouchEvent(event(t, t + 1600, MotionEvent.ACTION_UP, new float[]{-790, -790}));

        // A quick flick to the bottom right, then frames until the fling has run out.
        t += 2000;
        // The new gesture starts 2000 ms after the first, so each of its times falls later than
        // every drag event.
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, new float[]{20, 20}));
        for (int step = 1; step <= 3; step++) {
            // Three moves of 40 px, 10 ms apart: about 4 px per ms, or 4000 px per second, toward
            // the bottom right.
            view.dispatchTouchEvent(event(t, t + 10 * step, MotionEvent.ACTION_MOVE, new float[]{20 + 40 * step, 20 + 40 * step}));
        }
        view.dispatchTouchEvent(event(t, t + 40, MotionEvent.ACTION_UP, new float[]{140, 140}));
        // Three seconds of looper time run the fling's frames until it comes to a stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // It stops where the image's top left corner meets the view's, not beyond.
        view.matrix.getValues(values);
        assertEquals(0, values[Matrix.MTRANS_X], 0.5f);
        assertEquals(0, values[Matrix.MTRANS_Y], 0.5f);
    }
}
