/*
 * Creates a fresh, unconfigured LineBreakConfig.Builder for callers to fill in and build.
 */
package app.compat2;

import android.graphics.text.LineBreakConfig;

public final class LineBreakBuilderCompat {
    public static LineBreakConfig.Builder newBuilder(){
        return  new LineBreakConfig.Builder();
    }
}
