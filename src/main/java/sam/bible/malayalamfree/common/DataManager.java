/*
 * Keeps the Context it was built with in a public final field.
 */
package sam.bible.malayalamfree.common;

import android.content.Context;

public class DataManager {

    public final Context context;

    public DataManager(Context context) {
        this.context = context;
    }
}
