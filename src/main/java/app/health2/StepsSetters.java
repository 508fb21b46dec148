/*
 * Holds a do-nothing method and one that forwards a start zone offset to a StepsRecord.Builder the
 * caller owns.
 */
package app.health2;

import android.health.connect.datatypes.StepsRecord;

import java.time.ZoneOffset;

/**
 * Helpers for android.health.connect.datatypes.StepsRecord.
 */
public final class StepsSetters {

    public static void noOp() {}

    // The applyStartZoneOffset wrapper.
    public static void applyStartZoneOffset(StepsRecord.Builder target, ZoneOffset arg) {
        target.setStartZoneOffset(arg);
    }
}
