/*
 * Loads a URL into an ImageView asynchronously via the shared ImageLoader, which must be
 * initialised beforehand.
 */
package sam.bible.malayalamfree.common;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageUtils {

    public static void loadImage(ImageView imageView, String url, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
