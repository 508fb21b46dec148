/*
 * Static factories and setters: an empty time instant range filter builder, and a steps cadence
 * sample that pairs a rate value with an instant. They also set the folic acid and vitamin K
 * masses on a nutrition record builder.
 */
package app.textfield.semantics;

import android.health.connect.TimeInstantRangeFilter;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class TimeFilterAndSampleFactory {

    public static TimeInstantRangeFilter.Builder newTimeInstantRangeFilterBuilder() {
        return new TimeInstantRangeFilter.Builder();
    }

    public static StepsCadenceRecord.StepsCadenceRecordSample newStepsCadenceSample(double value, Instant time) {
        // A list of these samples is what newStepsCadenceBuilder expects.
        return new StepsCadenceRecord.StepsCadenceRecordSample(value, time);
    }

    public static void applyFolicAcid(NutritionRecord.Builder builder, Mass mass) {
        builder.setFolicAcid(mass);
    }

    public static void applyVitaminK(NutritionRecord.Builder builder, Mass mass) {
        builder.setVitaminK(mass);
    }
}
