/*
 * Sets one boolean flag on each of two platform builders, a JobInfo.Builder and a
 * StaticLayout.Builder.
 */
package app.compat2;

import android.app.job.JobInfo;
import android.text.StaticLayout;

public final class JobBuilderCompat {

    public static void markImportantWhileForeground(JobInfo.Builder builder){
        builder.setImportantWhileForeground(true);
    }

    /**
     * Line height then also accounts for fonts used as fallbacks for glyphs the primary font
     * lacks.
     */
    public static void enableFallbackLineSpacing(StaticLayout.Builder builder){
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
