/*
 * Static helpers: creates a weight record builder from metadata, an instant and a mass, and sets a
 * page token on a read request builder. It also sets the zone offset on a menstruation flow
 * builder and the chromium mass on a nutrition builder; one method is empty.
 */
package app.textfield.semantics;

import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class WeightRecordFactory {

    public static WeightRecord.Builder newWeightRecordBuilder(Metadata metadata, Instant time, Mass weight) {
        return new WeightRecord.Builder(metadata, time, weight);
    }

    public static void noOp() {
    }

    public static void applyPageToken(ReadRecordsRequestUsingFilters.Builder builder, long pageToken) {
        // A page token continues a paged read from where an earlier response stopped.
        builder.setPageToken(pageToken);
    }

    public static void applyZoneOffset(MenstruationFlowRecord.Builder builder, ZoneOffset offset) {
        builder.setZoneOffset(offset);
    }

    public static void applyChromium(NutritionRecord.Builder builder, Mass mass) {
        builder.setChromium(mass);
    }
}
