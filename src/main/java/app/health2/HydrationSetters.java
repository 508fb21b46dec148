/*
 * Forwards an end zone offset to a HydrationRecord.Builder the caller supplies, mutating that
 * builder in place and returning nothing.
 */
package app.health2;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

/**
 * Helpers for android.health.connect.datatypes.HydrationRecord.Builder.
 */
public final class HydrationSetters {

    public static void applyEndZoneOffset(HydrationRecord.Builder target, ZoneOffset arg) {
        target.setEndZoneOffset(arg);
    }
}
