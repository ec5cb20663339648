/*
 * Adapter for a grid of colour cells driven by an int array. Each cell's view id is set to the
 * array value. Position 0 shows a fixed drawable, and every other position fills its background
 * with the value read as an ARGB colour. A click reports the value through onIdSelected, so the
 * same int serves as both colour and identifier.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageIdAdapter extends BaseAdapter {
    Context context;
    ItemClickCallback callback;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private int[] imageIds;
    private int itemLayout;

    public ImageIdAdapter(Context context, int itemLayout,
                          int[] imageIds,
                          ItemClickCallback callback) {
        this.context = context;
        this.callback = callback;
        this.itemLayout = itemLayout;
        this.imageIds = imageIds;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_loader)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        // An empty array gives an empty grid, and getView is then never called.
        return imageIds.length;
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.zomebie_item_text,
                viewGroup, false);
        ImageView image_item = (ImageView) view.findViewById(R.id.imgItem1);
        // The id is set before the branch, so a click on the drawable cell at position 0 still
        // reports imageIds[0].
        image_item.setId(imageIds[position]);

        if (position == 0) {
            image_item.setImageResource(R.drawable.suit_font_6);
        } else {
            // The int is read as packed ARGB, so 0xFFFF0000 gives an opaque red cell, while a
            // value whose top byte is 0 gives a transparent one.
            image_item.setBackgroundColor(imageIds[position]);
        }
        image_item.setOnClickListener(new ImageIdClickListener(this, image_item));
        return view;
    }
}
