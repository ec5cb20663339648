package com.selrilix.zombie_photo_editor;

/**
 * Index arguments are view ids holding resource ids, not list positions.
 */
public interface ItemSelectListener {
    void onPathSelectedFlagged(int index, boolean bgPath,
                                               String folderPath);

    void onItemClicked(int index);

    void onPathSelected(int index, String folderPath);

}
