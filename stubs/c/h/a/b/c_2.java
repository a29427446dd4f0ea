package c.h.a.b;

/** Replacement for the image loader's display options; the defaults are all there is. */
public class c_2 {

    public static class b_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
