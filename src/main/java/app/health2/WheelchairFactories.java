/*
 * Static pass-throughs to Health Connect: one builds a WheelchairPushesRecord.Builder from
 * metadata, start and end instants and a long count; the other sets an end zone offset on a
 * StepsRecord.Builder.
 */
package app.health2;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.Instant;
import java.time.ZoneOffset;

public final class WheelchairFactories {

    // The newWheelchairPushesRecordBuilder wrapper.
    public static WheelchairPushesRecord.Builder newWheelchairPushesRecordBuilder(Metadata metadata,
            Instant startTime, Instant endTime, long count) {
        return new WheelchairPushesRecord.Builder(metadata, startTime, endTime, count);
    }

    // The applyEndZoneOffset wrapper.
    public static void applyEndZoneOffset(StepsRecord.Builder target, ZoneOffset arg) {
        // Takes a StepsRecord.Builder, not a wheelchair one.
        target.setEndZoneOffset(arg);
    }
}
