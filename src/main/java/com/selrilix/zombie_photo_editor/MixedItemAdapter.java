/*
 * Adapter like the colour grid but with two fixed leading cells: position 0 shows one drawable,
 * position 1 another, and every later position paints its background with the array value read as
 * an ARGB colour. The value at each position is also the cell's view id and is reported through
 * onIdClicked when tapped, so the receiver tells the two special cells apart by the values at
 * indices 0 and 1.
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

public class MixedItemAdapter extends BaseAdapter {
    Context context;
    ItemClickCallback callback;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private int[] imageIds;
    private int itemLayout;
    /**
     * Public and static, so there is one shared value for the whole process rather than one per
     * adapter.
     */
    public static String fontFamily = "akshar";

    public MixedItemAdapter(Context context, int itemLayout,
                            int[] imageIds, ItemClickCallback callback) {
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
        ImageView imageItem = (ImageView) view.findViewById(R.id.imgItem1);
        // Positions 0 and 1 keep their array value as id even though they show drawables, so a
        // click on them reports imageIds[0] or imageIds[1].
        imageItem.setId(imageIds[position]);
        if (position == 0) {
            imageItem.setImageResource(R.drawable.suit_font_12);
        } else if (position == 1) {
            imageItem.setImageResource(R.drawable.suit_font_6);
        } else {
            // For example, 0xFF0000FF at index 2 paints that cell opaque blue.
            imageItem.setBackgroundColor(imageIds[position]);
        }
        imageItem.setOnClickListener(new MixedItemClickListener(this, imageItem));
        return view;
    }
}
