/*
 * Static helpers: one returns a new Health Connect DataOrigin.Builder, and the other does nothing.
 */
package app.contextmenu;

import android.health.connect.datatypes.DataOrigin;

public final class DataOriginBuilders {
    public static DataOrigin.Builder newDataOriginBuilder() {
        return new DataOrigin.Builder();
    }

    /** Intentionally does nothing. */
    public static void noOp() {}
}
