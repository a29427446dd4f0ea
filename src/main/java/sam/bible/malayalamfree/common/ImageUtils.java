package sam.bible.malayalamfree.common;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageUtils {

    public static void loadImage(ImageView imageView, String url, c.h.a.b.c_2 options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
