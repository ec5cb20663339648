/*
 * Click handler for a FontAdapter row; it passes the text view's tag, which holds the font asset
 * path, to the adapter's callback through onObjectSelected.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener {
    final FontAdapter adapter;

    private final TextView textView;

    FontClickListener(FontAdapter adapter, TextView txtView) {
        this.adapter = adapter;
        this.textView = txtView;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onObjectSelected(textView.getTag());
    }
}
