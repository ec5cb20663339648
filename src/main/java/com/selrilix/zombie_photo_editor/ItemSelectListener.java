package com.selrilix.zombie_photo_editor;

/**
 * Index arguments are view ids holding resource ids, not list positions.
 */
public abstract interface ItemSelectListener {
    public abstract void onPathSelectedFlagged(int index, boolean bgPath,
                                               String folderPath);

    public abstract void onItemClicked(int index);

    public abstract void onPathSelected(int index, String folderPath);

}
