/*
 * Shared static data for colour picking: a table of swatch drawable ids, a matching table of hex
 * colour strings, and a counter that StickerView bumps to give each new sticker image its own view
 * id.
 */
package com.selrilix.zombie_photo_editor;

/**
 * swatchIds and hexColors are parallel arrays of 30 each, matched by index.
 */
public class ColorPalette {
    /**
     * Global and mutable for the whole process. StickerView pre-increments it, so the first
     * sticker gets id 1, the second id 2, and so on, and nothing here resets it.
     */
    public static int lastStickerImageId = 0;
    /**
     * Each entry serves as both the swatch image and the swatch view's id, and that id is what a
     * click reports.
     */
    public static final int[] swatchIds = {R.drawable.hsc_view_1,
            R.drawable.hsc_view_2, R.drawable.hsc_view_3,
            R.drawable.hsc_view_4, R.drawable.hsc_view_5,
            R.drawable.hsc_view_6, R.drawable.hsc_view_7,
            R.drawable.hsc_view_8, R.drawable.hsc_view_9,
            R.drawable.hsc_view_10, R.drawable.hsc_view_11,
            R.drawable.hsc_view_12, R.drawable.hsc_view_13,
            R.drawable.hsc_view_14, R.drawable.hsc_view_15,
            R.drawable.hsc_view_16, R.drawable.hsc_view_17,
            R.drawable.hsc_view_18, R.drawable.hsc_view_19,
            R.drawable.hsc_view_20, R.drawable.hsc_view_21,
            R.drawable.hsc_view_22, R.drawable.hsc_view_23,
            R.drawable.hsc_view_24, R.drawable.hsc_view_25,
            R.drawable.hsc_view_26, R.drawable.hsc_view_27,
            R.drawable.hsc_view_28, R.drawable.hsc_view_29,
            R.drawable.hsc_view_30};

    /**
     * Each string must be parseable by Color.parseColor. Index i tints swatchIds[i] with MULTIPLY,
     * so reordering one array without the other changes the colour a swatch shows.
     */
    public static final String[] hexColors = {"#FF8000", "#F0E68C",
            "#00EEEE", "#FF83FA", "#E6CEA8", "#A56B46", "#B55239", "#FFAEB9",
            "#8D4A43", "#EEE9E9", "#91553D", "#EEE0E5", "#FF4040", "#D02090",
            "#8E8E38", "#71635A", "#D8BFD8", "#71C671", "#977961", "#7D9EC0",
            "#AB82FF", "#FFB90F", "#FFF5E1", "#4876FF", "#FFA07A", "#BCD2EE",
            "#7171C6", "#C1FFC1", "#B7A69E", "#000000"};
}
