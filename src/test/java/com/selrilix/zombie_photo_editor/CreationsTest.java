/*
 * Robolectric tests of the saved-creations flow. The launch screen's Saved tile opens the list. A
 * tap there stores the creation's path in AppConfig.selectedImagePath and opens the delete/share
 * screen. That screen deletes the file behind a confirm dialog, or passes it to the share screen,
 * which sends it through the file provider. The screens read the saved folder and the static path
 * instead of taking arguments, so each test empties that folder first and writes its own small
 * PNGs into it.
 */
package com.selrilix.zombie_photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import com.torriria.lib.creation.AppConfig;
import com.torriria.lib.creation.Zombie_Act_Creation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File savedFolder;

    /**
     * Runs before every test, so files left by one test don't change another's counts; mkdirs puts
     * the folder back for the screens to list.
     */
    @Before
    public void emptySavedFolder() {
        // The same folder Zombie_Act_Creation lists: DCIM/<app name>/saved on the emulated
        // external storage.
        savedFolder = new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + app.getString(R.string.app_name) + "/saved");
        File[] old = savedFolder.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        savedFolder.mkdirs();
    }

    /**
     * A real 20x20 PNG, so BitmapFactory can decode it when a screen opens; the returned path is
     * the one the screens compare against.
     */
    private String saveCreation(String name) throws Exception {
        File file = new File(savedFolder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private Zombie_Act_Delete_Share openCreation(String path) {
        // The screen decodes this static path in onCreate, so it must be set before the activity
        // is built.
        AppConfig.selectedImagePath = path;
        return Robolectric.buildActivity(Zombie_Act_Delete_Share.class).setup().get();
    }

    private AlertDialog askToDelete(Zombie_Act_Delete_Share screen) {
        screen.findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the latest dialog is the delete confirmation and not some other dialog.
        assertEquals("Are you sure want to Delete ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void savedTileListsTheCreationsAndATapOpensOne() throws Exception {
        saveCreation("a.png");
        String second = saveCreation("b.png");
        // Write access is granted before the launcher starts, since the launcher checks storage
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Zombie_Act_Slash launcher = Robolectric.buildActivity(Zombie_Act_Slash.class).setup().get();
        launcher.findViewById(R.id.photoPickSaved).performClick();
        // Robolectric only records the started intent, so it is replayed into a newly built
        // activity.
        Intent open = shadowOf(launcher).getNextStartedActivity();
        Zombie_Act_Creation creations = Robolectric.buildActivity(Zombie_Act_Creation.class, open).setup().get();
        GridView grid = (GridView) creations.findViewById(R.id.gridGallery);
        assertEquals(2, grid.getCount());
        // listFiles has no fixed order, so the second file is found by its path rather than by its
        // position.
        for (int i = 0; i < grid.getCount(); i++) {
            if (second.equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        assertEquals(second, AppConfig.selectedImagePath);
        assertEquals(Zombie_Act_Delete_Share.class.getName(),
                shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yesDeletesTheCreationAndClosesTheScreen() throws Exception {
        String path = saveCreation("gone.png");
        Zombie_Act_Delete_Share screen = openCreation(path);
        askToDelete(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains 20 ms of main-looper work, letting the delete's posted steps run before the
        // checks.
        EditorTest.idle();
        assertFalse(new File(path).exists());
        // The last broadcast must be a media-scanner request for the deleted file's URI.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(path)), scan.getData());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noKeepsTheCreation() throws Exception {
        String path = saveCreation("kept.png");
        Zombie_Act_Delete_Share screen = openCreation(path);
        AlertDialog dialog = askToDelete(screen);
        // No only closes the dialog: the file stays and the screen keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditorTest.idle();
        assertFalse(dialog.isShowing());
        assertTrue(new File(path).exists());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void shareFromCreationsOpensTheShareScreenAndCloses() throws Exception {
        Zombie_Act_Delete_Share screen = openCreation(saveCreation("shared.png"));
        screen.findViewById(R.id.btnShare).performClick();
        assertEquals(Zombie_Act_Share.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws Exception {
        AppConfig.selectedImagePath = saveCreation("send.png");
        Zombie_Act_Share screen = Robolectric.buildActivity(Zombie_Act_Share.class).setup().get();
        screen.findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.selrilix.zombie_photo_editor.fileprovider", stream.getAuthority());
        // Only the file name at the end is checked; the content URI's path need not match the
        // file's real path.
        assertTrue(stream.getPath().endsWith("/send.png"));

        // An unwritten path in the app's cache folder: sharing it must toast and start nothing.
        AppConfig.selectedImagePath = new File(app.getCacheDir(), "outside.png").getPath();
        screen = Robolectric.buildActivity(Zombie_Act_Share.class).setup().get();
        screen.findViewById(R.id.btnShare).performClick();
        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
