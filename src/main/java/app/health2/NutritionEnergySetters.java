/*
 * Each method takes a caller-owned NutritionRecord.Builder and passes its second argument straight
 * to the matching setter, so the builder is changed in place and nothing is returned.
 */
package app.health2;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Mass;

/**
 * Helpers for android.health.connect.datatypes.NutritionRecord.Builder
 * (energy, biotin fields).
 */
public final class NutritionEnergySetters {

    public static void applyEnergy(NutritionRecord.Builder target, Energy arg) {
        target.setEnergy(arg);
    }

    // The applyBiotin wrapper.
    public static void applyBiotin(NutritionRecord.Builder target, Mass arg) {
        target.setBiotin(arg);
    }
}
