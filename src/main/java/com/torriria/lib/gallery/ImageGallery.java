/*
 * Adapts the entries of one folder into grid cells. Each cell's file is loaded asynchronously by
 * the shared Universal Image Loader instance. The paths are read once, in the constructor, so a
 * new adapter is needed to see files added or deleted later.
 */
package com.torriria.lib.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrilix.zombie_photo_editor.R;

import java.io.File;

/**
 * Grid of the picture files in one folder; an item is the file's path. A missing folder gives an
 * empty grid.
 */
public class ImageGallery extends BaseAdapter {
    Context context;
    private String[] imagePaths;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public ImageGallery(Context context, String folder) {
        this.context = context;
        File[] files = new File(folder).listFiles();
        // listFiles gives null for a missing or unreadable folder; that becomes zero items rather
        // than a crash.
        imagePaths = new String[files == null ? 0 : files.length];
        for (int i = 0; i < imagePaths.length; i++) {
            imagePaths[i] = files[i].getAbsolutePath();
        }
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
        // The item is the absolute path as a String; callers cast it back.
        return imagePaths[index];
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: every call inflates a fresh cell, which is why the
        // ViewHolder lint check is suppressed.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.zomebie_item_img2, parent, false);
        ImageView image_item = (ImageView) convertView.findViewById(R.id.imgItem2);
        imageLoader.displayImage("file://" + imagePaths[position], image_item,
                displayOptions, new ImageLoadingAdapter(this));
        return convertView;
    }
}
