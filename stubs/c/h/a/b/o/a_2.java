package c.h.a.b.o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

/** Replacement for the image loader's decoder. */
public class a_2 {

    public a_2(boolean loggingEnabled) {
    }

    public Bitmap a(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("Not an image: " + file);
        }
        return bitmap;
    }
}
