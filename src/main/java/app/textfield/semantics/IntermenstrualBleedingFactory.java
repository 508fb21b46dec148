/*
 * Creates an intermenstrual bleeding record builder from the given metadata and time; the caller
 * sets any further fields before building.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class IntermenstrualBleedingFactory {

    public static IntermenstrualBleedingRecord.Builder newIntermenstrualBleedingBuilder(Metadata metadata, Instant time) {
        return new IntermenstrualBleedingRecord.Builder(metadata, time);
    }
}
