/*
 * Static wrappers: one returns a context bound to a device id, and the rest set a device on record
 * metadata and end zone offsets on nutrition and speed record builders.
 */
package app.textfield.semantics;

import android.content.Context;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SpeedRecord;

import java.time.ZoneOffset;

public final class DeviceContextHelper {

    /**
     * Argument order: the device id comes first and the base context second.
     */
    public static Context createDeviceContext(int deviceId, Context context) {
        return context.createDeviceContext(deviceId);
    }

    public static void applyDevice(Metadata.Builder builder, Device device) {
        builder.setDevice(device);
    }

    public static void applyNutritionEndZoneOffset(NutritionRecord.Builder builder, ZoneOffset offset) {
        builder.setEndZoneOffset(offset);
    }

    public static void applySpeedEndZoneOffset(SpeedRecord.Builder builder, ZoneOffset offset) {
        builder.setEndZoneOffset(offset);
    }
}
