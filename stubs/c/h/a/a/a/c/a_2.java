package c.h.a.a.a.c;

/** Replacement for the image loader's file-name generator: a cached image is named by its URL's hash. */
public class a_2 {

    public String a(String uri) {
        return String.valueOf(uri.hashCode());
    }
}
