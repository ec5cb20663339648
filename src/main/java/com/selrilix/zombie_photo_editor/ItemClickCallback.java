package com.selrilix.zombie_photo_editor;

/**
 * Int arguments are view ids holding item values, not list positions.
 */
public abstract interface ItemClickCallback {
    public abstract void onObjectSelected(Object paramObject);

    public abstract void onIdSelected(int paramInt);

    public abstract void onIdClicked(int paramInt);
}
