package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.InputStream;

/** Replaces the library's engine: memory, then disk, then download, then the view. */
public class ImageLoaderEngine {

    private final ImageLoaderConfiguration.Builder config;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public ImageLoaderEngine(ImageLoaderConfiguration configuration) {
        config = configuration.builder;
    }

    void display(String uri, ImageView imageView) {
        // Keyed by the URI alone, whereas the library's memory keys add the target width and
        // height.
        Bitmap cached = config.memoryCache.get(uri);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        File file = config.diskCache.get(uri);
        boolean onDisk = file.exists();
        DisplayMetrics screen = imageView.getResources().getDisplayMetrics();
        (onDisk ? config.taskExecutorForCachedImages : config.taskExecutor).execute(() -> {
            try {
                if (!onDisk) {
                    try (InputStream in = config.downloader.getStream(uri, null)) {
                        config.diskCache.save(uri, in, null);
                    }
                }
                // Decodes to the screen's size, whereas the library uses the view's own size.
                Bitmap bitmap = config.decoder.decode(new ImageDecodingInfo(uri,
                        ImageDownloader.Scheme.FILE.wrap(file.getPath()), uri,
                        new ImageSize(screen.widthPixels, screen.heightPixels), ViewScaleType.FIT_INSIDE,
                        config.downloader, config.defaultDisplayImageOptions));
                config.memoryCache.put(uri, bitmap);
                mainThread.post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                // Only logged here, whereas the library shows its failure image.
                L.e(e, "Image can't be loaded: %s", uri);
            }
        });
    }
}
