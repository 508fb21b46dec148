/*
 * Wraps the RespiratoryRateRecord.Builder constructor as a static factory, taking metadata, one
 * instant and a double rate and returning the new builder.
 */
package app.health2;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.Instant;

public final class RespiratoryRateFactories {

    // The newRespiratoryRateRecordBuilder wrapper.
    public static RespiratoryRateRecord.Builder newRespiratoryRateRecordBuilder(Metadata target,
            Instant arg, double arg1) {
        return new RespiratoryRateRecord.Builder(target, arg, arg1);
    }
}
