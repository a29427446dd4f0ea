package com.nostra13.universalimageloader.core;

import android.content.Context;

import java.util.concurrent.Executor;

/** Replacement for the image loader's settings, filled in by the caller through its Builder. */
public class ImageLoaderConfiguration {

    public final Builder builder;

    public ImageLoaderConfiguration(Builder builder, Object unused) {
        this.builder = builder;
    }

    public static class Builder {
        public Context a;
        public Executor b, c;
        public boolean d, e;
        public c.h.a.a.b.b.a_2 g;
        public c.h.a.a.a.b.b_2 h;
        public c.h.a.a.a.c.a_2 i;
        public c.h.a.b.q.a_2 j;
        public c.h.a.b.o.a_2 k;
        public c.h.a.b.c_2 l;

        public Builder(Context context) {
            a = context.getApplicationContext();
        }
    }
}
