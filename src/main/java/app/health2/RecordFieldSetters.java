package app.health2;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;

/**
 * Helpers for android.health.connect Builders that all share the shape
 * void(Builder, T) (arg types: ZoneOffset, String, Mass).
 */
public final class RecordFieldSetters {

    /**
     * Empty body; calling it has no effect.
     */
    public static void noOp() {}

    // The applyZoneOffset wrapper.
    public static void applyZoneOffset(IntermenstrualBleedingRecord.Builder target, ZoneOffset arg) {
        // Each setter here changes the builder passed in, in place, and returns nothing, so
        // callers keep their own reference.
        target.setZoneOffset(arg);
    }

    // The applyClientRecordId wrapper.
    public static void applyClientRecordId(Metadata.Builder target, String arg) {
        // The client record id string is forwarded exactly as given.
        target.setClientRecordId(arg);
    }

    // The applySodium wrapper.
    public static void applySodium(NutritionRecord.Builder target, Mass arg) {
        target.setSodium(arg);
    }
}
