package c.h.a.a.b.b;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Replacement for the image loader's memory cache: the least recently used bitmaps go first. */
public class a_2 extends LruCache<String, Bitmap> {

    public a_2(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String uri, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
