/*
 * Creates a steps cadence record builder from metadata, a time span and a list of samples, such as
 * those made by newStepsCadenceSample. It also sets the niacin mass on a nutrition record builder.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.util.ArrayList;

public final class StepsCadenceFactory {

    public static StepsCadenceRecord.Builder newStepsCadenceBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList samples) {
        return new StepsCadenceRecord.Builder(metadata, startTime, endTime, samples);
    }

    public static void applyNiacin(NutritionRecord.Builder builder, Mass mass) {
        builder.setNiacin(mass);
    }
}
