/*
 * Static helpers that change builders in place: one sets the vitamin A mass on a nutrition record,
 * and the other sets the zone offset on an ovulation test record.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;

public final class OvulationVitaminSetter {

    public static void applyVitaminA(NutritionRecord.Builder builder, Mass mass) {
        builder.setVitaminA(mass);
    }

    public static void applyOvulationZoneOffset(OvulationTestRecord.Builder builder, ZoneOffset offset) {
        builder.setZoneOffset(offset);
    }
}
