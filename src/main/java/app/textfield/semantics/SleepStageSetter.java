/*
 * Sets the pantothenic acid mass on a nutrition record builder and the start zone offset on a
 * sleep session builder; the remaining static method is empty.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;

public final class SleepStageSetter {

    public static void noOp() {
    }

    public static void applyPantothenicAcid(NutritionRecord.Builder builder, Mass mass) {
        builder.setPantothenicAcid(mass);
    }

    public static void applySleepStartZoneOffset(SleepSessionRecord.Builder builder, ZoneOffset offset) {
        builder.setStartZoneOffset(offset);
    }
}
