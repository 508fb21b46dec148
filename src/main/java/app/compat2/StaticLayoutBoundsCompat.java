/*
 * Turns off bounds-based width measurement on a StaticLayout.Builder, so glyph bounds do not widen
 * lines.
 */
package app.compat2;

import android.text.StaticLayout;

public final class StaticLayoutBoundsCompat {
    public static void disableBoundsForWidth(StaticLayout.Builder builder){
        builder.setUseBoundsForWidth(false);
    }

}
