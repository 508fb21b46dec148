/*
 * Applies a prepared LineBreakConfig to a StaticLayout.Builder, so the built layout follows that
 * config's line-break and word-break styles.
 */
package app.compat2;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public  final class LineBreakConfigCompat {
        public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig breakConfig) {
            builder.setLineBreakConfig(breakConfig);
        }
}
