/*
 * Static helpers that change builders in place: one sets the package name identifying a data
 * origin, and the other sets the unsaturated fat mass of a nutrition record.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

public final class DataOriginPackageSetter {

    public static void applyPackageName(DataOrigin.Builder builder, String packageName) {
        builder.setPackageName(packageName);
    }

    public static void applyUnsaturatedFat(NutritionRecord.Builder builder, Mass mass) {
        builder.setUnsaturatedFat(mass);
    }
}
