/*
 * Both methods pass a Mass straight to the matching setter on a NutritionRecord.Builder the caller
 * owns, changing that builder in place and returning nothing.
 */
package app.health2;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

/**
 * Helpers for android.health.connect.datatypes.NutritionRecord.Builder
 * (dietary fiber, vitamin B6 fields).
 */
public final class NutritionFiberSetters {

    public static void applyDietaryFiber(NutritionRecord.Builder target, Mass arg) {
        target.setDietaryFiber(arg);
    }

    public static void applyVitaminB6(NutritionRecord.Builder target, Mass arg) {
        target.setVitaminB6(arg);
    }
}
