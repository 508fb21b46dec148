/*
 * Sets a meal name on a nutrition record builder and an end zone offset on a steps cadence record
 * builder; the third static method does nothing.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.ZoneOffset;

public final class NutritionMealSetter {

    public static void applyMealName(NutritionRecord.Builder builder, String mealName) {
        builder.setMealName(mealName);
    }

    public static void applyEndZoneOffset(StepsCadenceRecord.Builder builder, ZoneOffset offset) {
        builder.setEndZoneOffset(offset);
    }

    public static void noOp() {
    }

}
