/*
 * Static wrappers that change builders in place: one limits an aggregate request to records from a
 * given data origin, and the other sets the iodine mass on a nutrition record.
 */
package app.textfield.semantics;

import android.health.connect.AggregateRecordsRequest;
import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

public final class AggregateOriginFilter {

    public static void addDataOriginsFilter(AggregateRecordsRequest.Builder builder, DataOrigin dataOrigin) {
        builder.addDataOriginsFilter(dataOrigin);
    }

    public static void applyIodine(NutritionRecord.Builder builder, Mass mass) {
        builder.setIodine(mass);
    }
}
