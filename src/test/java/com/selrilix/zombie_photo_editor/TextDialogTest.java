/*
 * Robolectric tests for the editor's text dialog. Setup opens the launch screen, hands the editor
 * a 200x300 photo through Zombie_Act_Slash.selectedBitmap, starts the editor, taps its text item
 * and keeps the dialog and the sticker layer for the tests. Font, text colour and background
 * colour each sit in a grid behind a tab, which tapCell opens before clicking a cell. Custom
 * colour cells open a picker that okOnColorPicker confirms. The tests check the effects on the
 * editor's editText and, after submit, on the sticker layer.
 */
package com.selrilix.zombie_photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextDialogTest {
    private Zombie_Act_Make_Me editor;
    private Dialog dialog;
    private ViewGroup stickerLayer;

    @Before
    public void openTextDialog() {
        // AsyncTasks now run at once on the calling thread, so their work is done before the next
        // line runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(Zombie_Act_Slash.class).setup();
        // The editor takes its photo from this static field, so the field must be set before the
        // editor is built.
        Zombie_Act_Slash.selectedBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(Zombie_Act_Make_Me.class).setup().get();
        EditorTest.idle();
        stickerLayer = (ViewGroup) editor.findViewById(R.id.relativeTouchImageView);
        editor.findViewById(R.id.itemZombieText).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    /** Opens the tab, then taps the cell at position of the grid it shows. */
    private GridView tapCell(int tabId, int gridId, int position) {
        dialog.findViewById(tabId).performClick();
        EditorTest.idle();
        GridView grid = (GridView) dialog.findViewById(gridId);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // getChildAt counts the visible children, which matches the adapter position only while
        // the grid shows its first rows; when the cell is a ViewGroup, the click goes to its first
        // child instead.
        View cell = grid.getChildAt(position);
        (cell instanceof ViewGroup ? ((ViewGroup) cell).getChildAt(0) : cell).performClick();
        return grid;
    }

    private void okOnColorPicker() {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Confirming keeps the colour the picker holds, which the tests expect to be red.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorTest.idle();
    }

    @Test
    public void submitWithoutTextAsksForTextAndAddsNothing() {
        dialog.findViewById(R.id.submitTextDialog).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stickerLayer.getChildCount()); // the photo alone
        // The dialog stays open, so text can still be entered.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void styledTextIsAddedAsASticker() {
        editor.editText.setText("Braaains");
        android.graphics.Typeface plain = editor.editText.getTypeface();
        GridView fonts = tapCell(R.id.fontTextDialog, R.id.gv1TextDialog, 2);
        // The font grid holds one cell per entry of fontPaths.
        assertEquals(editor.fontPaths.length, fonts.getCount());
        assertNotEquals(plain, editor.editText.getTypeface());

        tapCell(R.id.txtColorTextDialog, R.id.gv2TextDialog, 5);
        assertEquals(StickerCatalog.items[5], editor.editText.getCurrentTextColor());

        tapCell(R.id.txtBgColorTextDialog, R.id.gv3TextDialog, 7);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linSeekBarTextDialog).getVisibility());
        ((SeekBar) dialog.findViewById(R.id.seek1TextDialog)).setProgress(128);
        // The progress of 128 set above is expected as the background alpha: cell 7's colour with
        // alpha 128 of 255.
        int blue = StickerCatalog.items[7];
        assertEquals(Color.argb(128, Color.red(blue), Color.green(blue), Color.blue(blue)),
                ((ColorDrawable) editor.editText.getBackground()).getColor());

        View align = dialog.findViewById(R.id.alignTextDialog);
        // Each tap moves to the next alignment: left, then right, then back to centre.
        align.performClick();
        assertEquals(Gravity.LEFT, editor.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        align.performClick();
        assertEquals(Gravity.RIGHT, editor.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        align.performClick();
        // Centre is compared on the whole gravity, so the vertical part must be centred as well.
        assertEquals(Gravity.CENTER, editor.editText.getGravity());

        dialog.findViewById(R.id.submitTextDialog).performClick();
        assertFalse(dialog.isShowing());
        // Submit adds one sticker above the photo, which stays at index 0, and the sticker is
        // typed "text".
        assertEquals(2, stickerLayer.getChildCount());
        StickerView sticker = (StickerView) stickerLayer.getChildAt(1);
        assertEquals("text", sticker.stickerType);
    }

    @Test
    public void customColorCellsOpenThePickerAndNoneClearsTheBackground() {
        tapCell(R.id.txtColorTextDialog, R.id.gv2TextDialog, 0);
        okOnColorPicker();
        assertEquals(Color.RED, editor.editText.getCurrentTextColor());

        // In the background grid the custom cell is at position 1, because cell 0 clears the
        // background.
        tapCell(R.id.txtBgColorTextDialog, R.id.gv3TextDialog, 1);
        okOnColorPicker();
        assertEquals(Color.RED, ((ColorDrawable) editor.editText.getBackground()).getColor());

        tapCell(R.id.txtBgColorTextDialog, R.id.gv3TextDialog, 0);
        // A colour of 0 is fully transparent, which is what the cell at position 0 leaves behind.
        assertEquals(0, ((ColorDrawable) editor.editText.getBackground()).getColor());
    }
}
