package c.d.a.a;

import android.content.Intent;

/** Stand-in for the sign-in result: no sign-in service here, so a result carries nothing. */
public class h_2 {

    public static h_2 b(Intent data) {
        return null;
    }
}
