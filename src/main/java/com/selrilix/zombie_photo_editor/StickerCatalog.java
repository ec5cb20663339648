package com.selrilix.zombie_photo_editor;

import android.graphics.Color;

/**
 * Drawable ids of the editor's sticker categories, and the colours of the text dialog's grids.
 */
public class StickerCatalog {
    public static final int[] earingStickers = {R.drawable.sticker_earing_1, R.drawable.sticker_earing_2};
    public static final int[] eyeStickers = {R.drawable.sticker_eye_1, R.drawable.sticker_eye_2};
    public static final int[] hairStickers = {R.drawable.sticker_hair_1, R.drawable.sticker_hair_2};
    public static final int[] headStickers = {R.drawable.sticker_head_1, R.drawable.sticker_head_2};
    public static final int[] mouthStickers = {R.drawable.sticker_mouth_1, R.drawable.sticker_mouth_2};
    public static final int[] noseStickers = {R.drawable.sticker_nose_1, R.drawable.sticker_nose_2};
    public static final int[] capStickers = {R.drawable.sticker_cap_1, R.drawable.sticker_cap_2};
    public static final int[] extraStickers = {R.drawable.sticker_extra_1, R.drawable.sticker_extra_2};

    /**
     * Cell values of the colour grids. "#123123" (cell 0) and "#f2f1f0" (cell 1) stand for the
     * custom picker or no colour, as ImageIdAdapter and MixedItemAdapter show them; the rest are
     * the colours offered.
     */
    public static final int[] items = {Color.parseColor("#123123"), Color.parseColor("#f2f1f0"),
            Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.parseColor("#FF8000"),
            Color.parseColor("#8B4513"), Color.parseColor("#FFC0CB")};
}
