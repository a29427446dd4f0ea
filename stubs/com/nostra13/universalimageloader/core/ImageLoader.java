package com.nostra13.universalimageloader.core;

import android.widget.ImageView;

/** Replacement for the image loader: one per process, set up by its first screen. */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public volatile ImageLoaderConfiguration c_4;
    public ImageLoaderEngine d;

    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView imageView, c.h.a.b.c_2 options) {
        d.display(uri, imageView);
    }
}
