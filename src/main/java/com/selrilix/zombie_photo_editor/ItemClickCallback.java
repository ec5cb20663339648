package com.selrilix.zombie_photo_editor;

/**
 * Int arguments are view ids holding item values, not list positions.
 */
public interface ItemClickCallback {
    void onObjectSelected(Object paramObject);

    void onIdSelected(int paramInt);

    void onIdClicked(int paramInt);
}
