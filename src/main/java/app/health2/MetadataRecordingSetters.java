package app.health2;

import android.health.connect.datatypes.Metadata;

/**
 * Helpers for android.health.connect.datatypes.Metadata.Builder recording
 * metadata (recording method) and no-op placeholders.
 */
public final class MetadataRecordingSetters {

    public static void noOp() {}

    public static void applyRecordingMethod(Metadata.Builder target, int arg) {
        // arg is an int recording method constant, forwarded unchanged.
        target.setRecordingMethod(arg);
    }
}
