/*
 * Sets the calcium mass on a nutrition record builder; the two other static methods have empty
 * bodies.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

public final class NutritionCalciumSetter {

    public static void noOp() {
    }

    public static void applyCalcium(NutritionRecord.Builder builder, Mass mass) {
        builder.setCalcium(mass);
    }

    public static void doNothing() {
    }

}
