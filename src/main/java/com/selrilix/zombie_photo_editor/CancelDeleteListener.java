/*
 * Handles the No button of the delete prompt built by DeleteClickListener by cancelling the
 * dialog; no file is touched.
 */
package com.selrilix.zombie_photo_editor;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener deleteClick;

    CancelDeleteListener(DeleteClickListener deleteClickListener) {
        deleteClick = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
