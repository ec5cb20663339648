/*
 * Receives grid selections: FontAdapter uses onObjectSelected, ImageIdAdapter onIdSelected,
 * MixedItemAdapter onIdClicked.
 */
package com.selrilix.zombie_photo_editor;

public interface ItemClickCallback {
    void onObjectSelected(Object item);

    void onIdSelected(int id);

    void onIdClicked(int id);
}
