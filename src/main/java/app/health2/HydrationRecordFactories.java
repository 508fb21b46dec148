package app.health2;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Volume;

import java.time.Instant;

/**
 * Static wrappers for the hydration record builder and for the data origin in metadata.
 */
public final class HydrationRecordFactories {

    // The newHydrationRecordBuilder wrapper.
    public static HydrationRecord.Builder newHydrationRecordBuilder(Metadata target, Instant arg,
            Instant arg1, Volume arg2) {
        // arg and arg1 are the start and end instants, and arg2 is the volume, in constructor
        // order.
        return new HydrationRecord.Builder(target, arg, arg1, arg2);
    }

    // The applyDataOrigin wrapper.
    public static void applyDataOrigin(Metadata.Builder target, DataOrigin arg) {
        target.setDataOrigin(arg);
    }
}
