package c.h.a.b.q;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Replacement for the image loader's downloader: http, https and file URLs. */
public class a_2 {

    public a_2(Context context) {
    }

    public InputStream a(String uri) throws IOException {
        return new URL(uri).openStream();
    }
}
