/*
 * Groups unrelated Health Connect pass-throughs: static factories for an empty Metadata.Builder
 * and an OvulationTestRecord.Builder, plus setters for phosphorus on a nutrition builder and end
 * zone offset on a sleep-session builder.
 */
package app.health2;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class RecordBuilderFactories {

    // The newMetadataBuilder wrapper.
    public static Metadata.Builder newMetadataBuilder() {
        return new Metadata.Builder();
    }

    // The newOvulationTestRecordBuilder wrapper.
    public static OvulationTestRecord.Builder newOvulationTestRecordBuilder(Metadata target, Instant arg,
            int arg1) {
        // target is a Metadata, not a builder; arg1 is the int result, passed through as is.
        return new OvulationTestRecord.Builder(target, arg, arg1);
    }

    // The applyPhosphorus wrapper.
    public static void applyPhosphorus(NutritionRecord.Builder target, Mass arg) {
        target.setPhosphorus(arg);
    }

    // The applyEndZoneOffset wrapper.
    public static void applyEndZoneOffset(SleepSessionRecord.Builder target, ZoneOffset arg) {
        target.setEndZoneOffset(arg);
    }
}
