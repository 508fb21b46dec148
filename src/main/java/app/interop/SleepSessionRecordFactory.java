/*
 * Creates a Health Connect sleep session builder from metadata and start and end instants, and
 * returns it unbuilt so callers can add more fields.
 */
package app.interop;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public final class SleepSessionRecordFactory {
    public static SleepSessionRecord.Builder createSleepSessionBuilder(Metadata metadata, Instant startTime, Instant endTime) {
        SleepSessionRecord.Builder builder = new SleepSessionRecord.Builder(metadata, startTime, endTime);
        return builder;
    }
}
