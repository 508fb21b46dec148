package app.health2;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.Instant;
import java.time.ZoneOffset;

public final class WheelchairFactories {

    // The newWheelchairPushesRecordBuilder wrapper.
    public static WheelchairPushesRecord.Builder newWheelchairPushesRecordBuilder(Metadata target,
            Instant arg, Instant arg1, long arg2) {
        // arg and arg1 are the start and end instants, and arg2 is the push count.
        return new WheelchairPushesRecord.Builder(target, arg, arg1, arg2);
    }

    // The applyEndZoneOffset wrapper.
    public static void applyEndZoneOffset(StepsRecord.Builder target, ZoneOffset arg) {
        // This sets the end offset on a StepsRecord builder, not a wheelchair builder.
        target.setEndZoneOffset(arg);
    }
}
