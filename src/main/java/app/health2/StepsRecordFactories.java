package app.health2;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsRecord;

import java.time.Instant;

public final class StepsRecordFactories {

    // The newStepsRecordBuilder wrapper.
    public static StepsRecord.Builder newStepsRecordBuilder(Metadata target, Instant arg, Instant arg1,
            long arg2) {
        // arg and arg1 are the start and end instants, and arg2 is the step count as a long.
        return new StepsRecord.Builder(target, arg, arg1, arg2);
    }

    // The applyClientRecordVersion wrapper.
    public static void applyClientRecordVersion(Metadata.Builder target, long arg) {
        target.setClientRecordVersion(arg);
    }
}
