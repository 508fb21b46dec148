/*
 * Static pass-throughs to Health Connect: one builds an OxygenSaturationRecord.Builder from
 * metadata, an instant and a Percentage; the other sets an int device type on a Device.Builder.
 */
package app.health2;

import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.units.Percentage;

import java.time.Instant;

public final class OxygenSaturationFactories {

    // The newOxygenSaturationBuilder wrapper.
    public static OxygenSaturationRecord.Builder newOxygenSaturationBuilder(Metadata metadata, Instant time,
            Percentage percentage) {
        return new OxygenSaturationRecord.Builder(metadata, time, percentage);
    }

    // The applyDeviceType wrapper.
    public static void applyDeviceType(Device.Builder target, int arg) {
        // The int goes to setType unchecked.
        target.setType(arg);
    }
}
