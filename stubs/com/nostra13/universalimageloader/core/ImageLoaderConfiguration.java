package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/** Replaces the library's settings, whose Builder the app fills in itself. */
public class ImageLoaderConfiguration {

    public final Builder builder;

    /**
     * Keeps the builder and ignores the second argument; the library's Builder.build() fills
     * defaults for unset settings, which here stay null.
     */
    public ImageLoaderConfiguration(Builder builder, Object unused) {
        this.builder = builder;
    }

    public static class Builder {
        public Context context;
        public Executor taskExecutor, taskExecutorForCachedImages;
        public boolean customExecutor, customExecutorForCachedImages;
        public MemoryCache memoryCache;
        public DiskCache diskCache;
        public FileNameGenerator diskCacheFileNameGenerator;
        public ImageDownloader downloader;
        public ImageDecoder decoder;
        public DisplayImageOptions defaultDisplayImageOptions;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
