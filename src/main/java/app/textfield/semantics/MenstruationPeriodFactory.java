/*
 * Static helpers: one creates a menstruation period record builder spanning the given start and
 * end times with the given metadata, and the other sets the iron mass on a nutrition record
 * builder.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class MenstruationPeriodFactory {

    public static MenstruationPeriodRecord.Builder newMenstruationPeriodBuilder(Metadata metadata, Instant startTime, Instant endTime) {
        return new MenstruationPeriodRecord.Builder(metadata, startTime, endTime);
    }

    public static void applyIron(NutritionRecord.Builder builder, Mass mass) {
        builder.setIron(mass);
    }
}
