/*
 * Thin static pass-throughs to Health Connect: one builds a HeightRecord.Builder from its three
 * required values, and two forward a single value to a setter on an existing nutrition or
 * sleep-session builder.
 */
package app.health2;

import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

/**
 * Small connect-SDK helper wrappers that do not conveniently group elsewhere.
 */
public final class HeightAndNutritionHelpers {

    // The newHeightRecordBuilder wrapper.
    public static HeightRecord.Builder newHeightRecordBuilder(Metadata metadata, Instant time, Length height) {
        // A fresh builder each call; the record comes only from its later build call.
        return new HeightRecord.Builder(metadata, time, height);
    }

    // The applyPolyunsaturatedFat wrapper.
    public static void applyPolyunsaturatedFat(NutritionRecord.Builder target, Mass arg) {
        target.setPolyunsaturatedFat(arg);
    }

    // The applyNotes wrapper.
    public static void applyNotes(SleepSessionRecord.Builder target, String arg) {
        target.setNotes(arg);
    }
}
