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
    String folderPath;
    private int[] imagePaths;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private int columnCount;

    /**
     * folderPath is not used for loading here. It is only passed to the listener on click.
     */
    public ImagePathAdapter(Context paramContext, int paramInt,
                            int[] paramArrayOfInt, ItemSelectListener paratemSelectListener,
                            String paraPath) {
        folderPath = paraPath;
        context = paramContext;
        listener = paratemSelectListener;
        columnCount = paramInt;
        imagePaths = paramArrayOfInt;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_loader)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        return imagePaths.length;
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
        convertView = LayoutInflater.from(context).inflate(
                R.layout.zomebie_item_img2, parent, false);
        ImageView image_item = (ImageView) convertView.findViewById(R.id.imgItem2);
        // The drawable resource id becomes the view id and is reported on click with folderPath.
        image_item.setId(imagePaths[position]);
        imageLoader.displayImage("drawable://" + imagePaths[position],
                image_item, displayOptions);
        image_item.setOnClickListener(new ImagePathClickListener(this, image_item));
        return convertView;
    }
}
