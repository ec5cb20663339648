/*
 * Adapter that shows one sample text per font file path, each drawn in its own typeface loaded
 * from the app's assets. Every getView call inflates a new row and attaches a FontClickListener to
 * the row's text view. When that view is clicked, the listener sends the font path stored in its
 * tag to the callback. The count is the length of fontFiles, and getItem and getItemId return
 * placeholders, so selections reach the caller only through the callback.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FontAdapter extends BaseAdapter {
    Context context;
    ItemClickCallback callback;
    private DisplayImageOptions displayOptions;
    private String[] fontFiles;
    private int itemLayout;

    public FontAdapter(Context context, int itemLayout,
                       String[] fontFiles, ItemClickCallback callback) {
        this.context = context;
        this.callback = callback;
        this.itemLayout = itemLayout;
        this.fontFiles = fontFiles;
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_loader)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        return fontFiles.length;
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
        view = LayoutInflater.from(context).inflate(R.layout.zomebie_item_img,
                viewGroup, false);
        TextView txtView = (TextView) view.findViewById(R.id.txtAssetFont);
        // The asset path is kept in the tag so the click listener can hand it to onObjectSelected
        // without knowing the row position.
        txtView.setTag(fontFiles[position]);
        // Typeface.createFromAsset throws when the path names no font in the asset folder, so
        // every fontFiles entry must be a valid asset path.
        txtView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                fontFiles[position]));
        txtView.setOnClickListener(new FontClickListener(this, txtView));
        return view;
    }
}
