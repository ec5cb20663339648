package com.selrilix.zombie_photo_editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ColorSwatchBuilder {
    /**
     * Clears root and adds one swatch per swatchIds entry, tinted with the hexColors value at
     * the same index.
     */
    public static void buildColorSwatches(Context context, LinearLayout root,
                                          ItemSelectListener listener, int backgroundColor) {
        int size = (int) context.getResources().getDimension(
                R.dimen.suit_size);
        if (root != null) {
            root.removeAllViewsInLayout();
        }
        // The loop count comes from swatchIds, so hexColors needs at least as many entries or
        // the index goes out of range.
        int totalItems = ColorPalette.swatchIds.length;
        for (int index = 0; index < totalItems; index++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The size comes from a dimension resource, but the margins are raw pixels.
            params.setMargins(5, 5, 5, 5);
            ImageView image_item = new ImageView(context);
            image_item.setLayoutParams(params);
            image_item.setImageResource(ColorPalette.swatchIds[index]);
            // The view id is the drawable id, which is reported on click.
            image_item.setId(ColorPalette.swatchIds[index]);
            image_item.setColorFilter(
                    Color.parseColor(ColorPalette.hexColors[index]),
                    PorterDuff.Mode.MULTIPLY);
            image_item.setOnClickListener(new ColorSwatchClickListener(listener, image_item));
            root.addView(image_item);
        }
    }
}
