/*
 * Sets the zinc mass on a nutrition record builder in place.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

public final class NutritionZincSetter {

    public static void applyZinc(NutritionRecord.Builder builder, Mass mass) {
        builder.setZinc(mass);
    }
}
