/*
 * Holds a do-nothing method and one that forwards an id to Metadata.Builder.setId on the caller's
 * builder.
 */
package app.health2;

import android.health.connect.datatypes.Metadata;

/**
 * Helpers for android.health.connect.datatypes.Metadata.Builder.
 */
public final class MetadataSetters {

    public static void noOp() {}

    public static void applyId(Metadata.Builder target, String arg) {
        target.setId(arg);
    }
}
