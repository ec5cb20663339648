/*
 * Image-loader listener that keeps a reference to its ImageGallery owner and passes loading
 * completion straight to the base listener.
 */
package com.torriria.lib.gallery;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadingAdapter extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ImageGallery owner;

    ImageLoadingAdapter(ImageGallery owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
    }

}
