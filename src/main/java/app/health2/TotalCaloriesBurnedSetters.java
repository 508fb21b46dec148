/*
 * Forwards a start zone offset to a caller-owned TotalCaloriesBurnedRecord.Builder, changing it in
 * place and returning nothing.
 */
package app.health2;

import android.health.connect.datatypes.TotalCaloriesBurnedRecord;

import java.time.ZoneOffset;

/**
 * Helpers for android.health.connect.datatypes.TotalCaloriesBurnedRecord.
 */
public final class TotalCaloriesBurnedSetters {

    static public void applyStartZoneOffset(TotalCaloriesBurnedRecord.Builder target, ZoneOffset arg) {
        target.setStartZoneOffset(arg);
    }
}
