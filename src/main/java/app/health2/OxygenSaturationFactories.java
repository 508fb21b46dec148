package app.health2;

import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.units.Percentage;

import java.time.Instant;

public final class OxygenSaturationFactories {

    // The newOxygenSaturationBuilder wrapper.
    public static OxygenSaturationRecord.Builder newOxygenSaturationBuilder(Metadata target, Instant arg,
            Percentage arg1) {
        // arg is the sample instant and arg1 the saturation percentage.
        return new OxygenSaturationRecord.Builder(target, arg, arg1);
    }

    // The applyDeviceType wrapper.
    public static void applyDeviceType(Device.Builder target, int arg) {
        // This sets the type on a Device.Builder, not on an oxygen saturation builder.
        target.setType(arg);
    }
}
