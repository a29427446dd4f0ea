package com.nostra13.universalimageloader.core;

import android.widget.ImageView;

/** Replaces the library's loader, whose configuration and engine the app sets itself: one per process. */
public class ImageLoader {

    public static final String TAG = "ImageLoader";
    private static final ImageLoader instance = new ImageLoader();

    public volatile ImageLoaderConfiguration configuration;
    public ImageLoaderEngine engine;

    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        // Options are ignored here, whereas the library uses them over the configured defaults.
        engine.display(uri, imageView);
    }
}
