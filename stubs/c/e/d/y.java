package c.e.d;

/** Stand-in for an unchecked exception of an outside library. */
public class y extends RuntimeException {
}
