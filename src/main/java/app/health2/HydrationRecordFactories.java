/*
 * Static pass-throughs to Health Connect: one constructs a HydrationRecord.Builder from metadata,
 * a start and end instant and a volume; the other sets the data origin on a Metadata.Builder the
 * caller already holds.
 */
package app.health2;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Volume;

import java.time.Instant;

public final class HydrationRecordFactories {

    // The newHydrationRecordBuilder wrapper.
    public static HydrationRecord.Builder newHydrationRecordBuilder(Metadata metadata, Instant startTime,
            Instant endTime, Volume volume) {
        return new HydrationRecord.Builder(metadata, startTime, endTime, volume);
    }

    // The applyDataOrigin wrapper.
    public static void applyDataOrigin(Metadata.Builder target, DataOrigin arg) {
        target.setDataOrigin(arg);
    }
}
