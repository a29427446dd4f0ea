package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

/** Replacement for the image loader's engine: memory, then disk, then download, then the view. */
public class ImageLoaderEngine {

    private final ImageLoaderConfiguration.Builder config;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public ImageLoaderEngine(ImageLoaderConfiguration configuration) {
        config = configuration.builder;
    }

    void display(String uri, ImageView imageView) {
        Bitmap cached = config.g.get(uri);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        File onDisk = config.h.a(uri);
        (onDisk == null ? config.b : config.c).execute(() -> {
            try {
                File file = onDisk;
                if (file == null) {
                    try (InputStream in = config.j.a(uri)) {
                        file = config.h.b(uri, in);
                    }
                }
                Bitmap bitmap = config.k.a(file);
                config.g.put(uri, bitmap);
                mainThread.post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                c.h.a.c.c_2.c(6, e, "Image can't be loaded: " + uri);
            }
        });
    }
}
