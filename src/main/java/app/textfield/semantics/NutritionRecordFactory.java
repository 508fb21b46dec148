/*
 * Creates a nutrition record builder for the given metadata and time span, which the package's
 * nutrient setters then fill in.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;

import java.time.Instant;

public final class NutritionRecordFactory {

    public static NutritionRecord.Builder newNutritionRecordBuilder(Metadata metadata, Instant startTime, Instant endTime) {
        return new NutritionRecord.Builder(metadata, startTime, endTime);
    }
}
