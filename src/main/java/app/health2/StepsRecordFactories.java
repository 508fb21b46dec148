/*
 * Static pass-throughs to Health Connect: one builds a StepsRecord.Builder from metadata, start
 * and end instants and a long count; the other sets a client record version on a Metadata.Builder.
 */
package app.health2;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsRecord;

import java.time.Instant;

public final class StepsRecordFactories {

    // The newStepsRecordBuilder wrapper.
    public static StepsRecord.Builder newStepsRecordBuilder(Metadata metadata, Instant startTime, Instant endTime,
            long count) {
        return new StepsRecord.Builder(metadata, startTime, endTime, count);
    }

    // The applyClientRecordVersion wrapper.
    public static void applyClientRecordVersion(Metadata.Builder target, long arg) {
        target.setClientRecordVersion(arg);
    }
}
