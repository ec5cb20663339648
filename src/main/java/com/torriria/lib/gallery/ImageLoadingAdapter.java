package com.torriria.lib.gallery;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Forwards the load callback unchanged to the superclass.
 */
class ImageLoadingAdapter extends com.a.a.b.f.c {
    final ImageGallery owner;

    ImageLoadingAdapter(ImageGallery owner) {
        this.owner = owner;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
    }

}
