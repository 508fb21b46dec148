/*
 * Static factories and a setter for health data: a read request builder for the given record
 * class, a sleep stage spanning two instants with an int stage value, and the caffeine mass of a
 * nutrition record.
 */
package app.textfield.semantics;

import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class ReadRequestFactory {

    public static ReadRecordsRequestUsingFilters.Builder newReadRequestBuilder(Class recordType) {
        return new ReadRecordsRequestUsingFilters.Builder<>(recordType);
    }

    public static SleepSessionRecord.Stage newSleepStage(Instant startTime, Instant endTime, int stage) {
        return new SleepSessionRecord.Stage(startTime, endTime, stage);
    }

    public static void applyCaffeine(NutritionRecord.Builder builder, Mass mass) {
        builder.setCaffeine(mass);
    }
}
