/*
 * Static helpers that change builders in place: they set the saturated fat and chloride masses on
 * a nutrition record and the start zone offset on a speed record.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;

public final class NutritionFatSpeedSetter {

    public static void applySaturatedFat(NutritionRecord.Builder builder, Mass mass) {
        builder.setSaturatedFat(mass);
    }

    public static void applyStartZoneOffset(SpeedRecord.Builder builder, ZoneOffset offset) {
        builder.setStartZoneOffset(offset);
    }

    public static void applyChloride(NutritionRecord.Builder builder, Mass mass) {
        builder.setChloride(mass);
    }
}
