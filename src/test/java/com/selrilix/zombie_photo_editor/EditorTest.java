/*
 * Robolectric tests of the photo editor. The launch screen runs first to set the app up, then a
 * 200x300 grey bitmap goes in through Zombie_Act_Slash.selectedBitmap and the editor is built
 * around it. Helpers open a category's sticker picker and tap a cell, send raw touches to the
 * sticker layer, and drain the paused main looper, because layout and dialog dismissal happen
 * through posted work. The tests check the eight categories against StickerCatalog, each sticker
 * handle, the colour swatches, and saving to DCIM/<app name>/saved, including overwrite, write
 * failure and a blocked folder.
 */
package com.selrilix.zombie_photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.gms.ads.InterstitialAd;
import com.torriria.lib.creation.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Zombie_Act_Make_Me editor;
    private ViewGroup stickerLayer;

    /**
     * Advances the paused main looper by 20 ms and runs everything due by then; CreationsTest uses
     * it as well.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The launch screen sets the app up; the editor opens with a picked photo. */
    @Before
    public void openEditor() {
        // AsyncTasks run inline on the calling thread, so background loads finish inside the call
        // that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(Zombie_Act_Slash.class).setup();
        // The editor takes its photo from this static field, so it is set before the editor is
        // built.
        Zombie_Act_Slash.selectedBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        Zombie_Act_Slash.selectedBitmap.eraseColor(Color.GRAY);
        editor = Robolectric.buildActivity(Zombie_Act_Make_Me.class).setup().get();
        idle();
        // The photo is this layer's first child, and each added sticker is appended after it.
        stickerLayer = (ViewGroup) editor.findViewById(R.id.relativeTouchImageView);
    }

    /** Opens the picker of the category button and taps its sticker at index. */
    private StickerView addSticker(int buttonId, int index) {
        editor.findViewById(buttonId).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        idle();
        GridView grid = (GridView) picker.findViewById(R.id.gvTattooEditor);
        ((ViewGroup) grid.getChildAt(index)).getChildAt(0).performClick();
        assertFalse(picker.isShowing());
        idle();
        return (StickerView) stickerLayer.getChildAt(stickerLayer.getChildCount() - 1);
    }

    /** A tap on the canvas away from the stickers, told from a double tap once its time is up. */
    private void tapCanvas() {
        // 5 px from the layer's left and bottom edges, away from where new stickers appear.
        float y = stickerLayer.getHeight() - 5;
        stickerLayer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, y));
        stickerLayer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, y));
        // 400 ms outlasts the standard 300 ms double-tap timeout, so the gesture detector reports
        // a single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static MotionEvent touch(int action, float rawX, float rawY) {
        // The event has no offset, so its raw coordinates equal x and y; tests therefore pass
        // screen positions.
        return MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
    }

    @Test
    public void eachCategoryButtonOpensItsStickersAndATapAddsOne() {
        int[] buttons = {R.id.itemZombieEaring, R.id.itemZombieEye, R.id.itemZombieHair,
                R.id.itemZombieHead, R.id.itemZombieMouse, R.id.itemZombieNose,
                R.id.itemZombieCap, R.id.itemZombieExtra};
        int[][] categories = {StickerCatalog.earingStickers, StickerCatalog.eyeStickers,
                StickerCatalog.hairStickers, StickerCatalog.headStickers, StickerCatalog.mouthStickers,
                StickerCatalog.noseStickers, StickerCatalog.capStickers, StickerCatalog.extraStickers};
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(buttons[i]).performClick();
            GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gvTattooEditor);
            // The picker's grid holds exactly the category's drawables, two for each category
            // here.
            assertEquals(categories[i].length, grid.getCount());
            // Index 1 picks each category's second sticker, whose drawable id is checked below.
            StickerView sticker = addSticker(buttons[i], 1);
            assertEquals(i + 2, stickerLayer.getChildCount()); // the photo is the layer's first child
            assertEquals(categories[i][1],
                    shadowOf(sticker.getImageView().getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void stickerHandlesMoveResizeRotateFlipAndDelete() {
        StickerView sticker = addSticker(R.id.itemZombieEye, 0);
        View colorPanel = editor.findViewById(R.id.colorHSC);
        View flip = sticker.findViewById(R.id.imgStickerViewFlip);
        // Starts with nothing selected, so the handles are hidden.
        tapCanvas();
        assertEquals(View.INVISIBLE, flip.getVisibility());

        // Touching selects it, shows its handles and the colour panel; dragging moves it.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        assertEquals(View.VISIBLE, flip.getVisibility());
        assertEquals(View.VISIBLE, colorPanel.getVisibility());
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 140));
        idle();
        // A drag from (100,100) to (150,140) adds its offset (50,40) to the margins, so the
        // sticker started at margins 0,0.
        assertEquals(50, sticker.layoutParams.leftMargin);
        assertEquals(40, sticker.layoutParams.topMargin);
        tapCanvas();
        assertEquals(View.INVISIBLE, flip.getVisibility());
        assertEquals(View.GONE, colorPanel.getVisibility());
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));

        // Stretch grows it about its centre, and never below 150 px.
        View stretch = sticker.findViewById(R.id.imgStickerViewStretch);
        stretch.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 300));
        stretch.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 330, 330));
        idle();
        // Moving the stretch handle 30 px out on both axes gives 372 px square, and the left
        // margin falls from 50 to 20; a 30 px drop on each side means the size grew by 60, from
        // 312, about a fixed centre.
        assertEquals(372, sticker.getWidth());
        assertEquals(372, sticker.getHeight());
        assertEquals(20, sticker.layoutParams.leftMargin);
        stretch.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 300));
        // 120 px inward would shrink it by 240, to 132, which is under the 150 px floor, so the
        // size stays 372 rather than being clamped.
        stretch.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 180, 180));
        idle();
        assertEquals(372, sticker.getWidth());

        // Rotate: from right of the centre to above it.
        int[] origin = new int[2];
        stickerLayer.getLocationOnScreen(origin);
        // The sticker's centre in screen coordinates: the layer's screen origin, plus the
        // sticker's margins, plus half its size.
        float cx = origin[0] + sticker.layoutParams.leftMargin + sticker.getWidth() / 2f;
        float cy = origin[1] + sticker.layoutParams.topMargin + sticker.getHeight() / 2f;
        View rotate = sticker.findViewById(R.id.imgStickerViewRotate);
        rotate.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx + 100, cy));
        rotate.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx, cy - 100));
        // The pointer swings from straight right of the centre to straight above it; with screen y
        // pointing down, that is 270 degrees.
        assertEquals(270f, sticker.getRotation(), 0f);

        // Flip toggles the image's rotationY between -180 and 0.
        flip.performClick();
        assertEquals(-180f, sticker.getImageView().getRotationY(), 0f);
        flip.performClick();
        assertEquals(0f, sticker.getImageView().getRotationY(), 0f);

        sticker.findViewById(R.id.imgStickerViewDelete).performClick();
        // Delete removes the sticker, so only the photo remains in the layer.
        assertEquals(1, stickerLayer.getChildCount());
    }

    @Test
    public void swatchTintsTheSelectedSticker() {
        StickerView sticker = addSticker(R.id.itemZombieHair, 0);
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        ViewGroup swatches = (ViewGroup) editor.findViewById(R.id.linColorView);
        // The panel holds one swatch for each id in ColorPalette.swatchIds.
        assertEquals(ColorPalette.swatchIds.length, swatches.getChildCount());
        swatches.getChildAt(4).performClick();
        // Swatch 4 sets a MULTIPLY filter of hexColors[4] on the selected sticker's image.
        assertEquals(new PorterDuffColorFilter(Color.parseColor(ColorPalette.hexColors[4]), PorterDuff.Mode.MULTIPLY),
                sticker.getImageView().getColorFilter());
    }

    private File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/" + editor.getString(R.string.app_name) + "/saved");
    }

    @Test
    public void saveWritesThePngAndOpensTheShareScreen() throws Exception {
        File[] old = savedFolder().listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        // The ad field is private, so reflection reads it and its listener can be wrapped to count
        // closes.
        Field field = Zombie_Act_Make_Me.class.getDeclaredField("interstitial");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(editor);
        final int[] closed = {0};
        // Counts each close and still runs MakeMeAdListener's own close handling.
        ad.setAdListener(new MakeMeAdListener(editor) {
            @Override
            public void onAdClosed() {
                closed[0]++;
                super.onAdClosed();
            }
        });
        // A photo as wide as the canvas, 100 px lower, and a selected sticker dragged onto it.
        View canvas = editor.findViewById(R.id.relativeViewImgSuit);
        Bitmap photo = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight() - 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        editor.galleryView.setImageBitmap(photo);
        StickerView sticker = addSticker(R.id.itemZombieNose, 0);
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The sticker is dragged 60 px down, into the photo's area.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 160));
        idle();

        editor.findViewById(R.id.imgTxtStickerSave).performClick();
        idle();
        assertEquals(View.INVISIBLE, sticker.findViewById(R.id.imgStickerViewDelete).getVisibility());
        File[] saved = savedFolder().listFiles();
        assertEquals(1, saved.length);
        // The name is the app name, an underscore and digits, ending in .png.
        assertTrue(saved[0].getName().matches("Zombie Photo Editor_\\d+\\.png"));
        assertEquals(saved[0].getPath(), AppConfig.selectedImagePath);
        // Cropped to its content: the photo, which holds the sticker.
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG has the photo's size, not the canvas's: the 100 px strip of empty canvas is
        // cropped away.
        assertEquals(photo.getWidth(), png.getWidth());
        assertEquals(photo.getHeight(), png.getHeight());
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Zombie_Act_Share.class.getName(), share.getComponent().getClassName());
        // The close ran exactly once, and afterwards an ad is loaded again.
        assertEquals(1, closed[0]);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void saveImageReplacesASameNamedFileAndScansOnlyWhatItWrote() {
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        AppConfig.savedImageName = "again";
        File again = new File(savedFolder(), "again.png");
        // The file is named from AppConfig.savedImageName plus .png, so both saves target
        // again.png.
        assertTrue(editor.saveImage("", 100, small));
        long once = again.length();
        assertTrue(editor.saveImage("", 100, small));
        // The second save replaces the file instead of appending to it or renaming it: its length
        // is unchanged.
        assertEquals(once, again.length());

        // A folder in the file's place can't be written: the save fails and asks no scan.
        AppConfig.savedImageName = "taken";
        assertTrue(new File(savedFolder(), "taken.png").mkdirs());
        assertFalse(editor.saveImage("", 100, small));
        List<Intent> sent = shadowOf(editor.getApplication()).getBroadcastIntents();
        // The latest broadcast is still the scan of again.png, so the failed save sent none.
        assertEquals(Uri.fromFile(again), sent.get(sent.size() - 1).getData());
    }

    @Test
    public void saveSaysSavingFailedWhenTheFolderCannotBeMade() throws Exception {
        // A plain file is put where the app's DCIM folder belongs, so the saved folder can't be
        // created beneath it.
        File appFolder = savedFolder().getParentFile();
        File[] old = savedFolder().listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        savedFolder().delete();
        appFolder.delete();
        // Makes sure DCIM itself exists, so createNewFile can make the blocking file.
        appFolder.getParentFile().mkdirs();
        assertTrue(appFolder.createNewFile());
        try {
            editor.findViewById(R.id.imgTxtStickerSave).performClick();
            idle();
            assertEquals("Saving Failed", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(editor).getNextStartedActivity());
        } finally {
            // Removed even when an assert fails, so later tests can create the folder again.
            appFolder.delete();
        }
    }
}
