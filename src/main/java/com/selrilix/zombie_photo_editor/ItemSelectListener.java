package com.selrilix.zombie_photo_editor;

/**
 * The int arguments are view ids holding resource ids, not list positions.
 */
public interface ItemSelectListener {
    void onPathSelectedFlagged(int imageId, boolean showColor,
                               String sourceType);

    void onItemClicked(int swatchId);

    void onPathSelected(int resId, String sourceType);

}
