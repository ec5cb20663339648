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

//Image adapter class
public class ImagePathAdapter extends BaseAdapter {
    Context context;
    ItemSelectListener listener;
    String sourceType;
    private int[] imageIds;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private int itemLayout;

    /**
     * sourceType is not used for loading here. It is only passed to the listener on click.
     */
    public ImagePathAdapter(Context context, int itemLayout,
                            int[] imageIds, ItemSelectListener listener,
                            String sourceType) {
        this.sourceType = sourceType;
        this.context = context;
        this.listener = listener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated for every position and convertView is ignored, so a cell never
        // carries an id left over from another position.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.zomebie_item_img2, parent, false);
        ImageView image_item = (ImageView) convertView.findViewById(R.id.imgItem2);
        // The drawable resource id becomes the view id and is reported on click with sourceType.
        image_item.setId(imageIds[position]);
        imageLoader.displayImage("drawable://" + imageIds[position],
                image_item, displayOptions);
        image_item.setOnClickListener(new ImagePathClickListener(this, image_item));
        return convertView;
    }
}
