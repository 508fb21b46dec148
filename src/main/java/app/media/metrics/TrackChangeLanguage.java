/*
 * Static helper that sets the language region on a TrackChangeEvent builder, passing the string
 * through unchanged.
 */
package app.media.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeLanguage {
    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }
}
