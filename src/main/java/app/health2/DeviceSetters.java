package app.health2;

import android.health.connect.datatypes.Device;

/**
 * Helpers for android.health.connect.datatypes.Device.Builder plus a no-op.
 */
public final class DeviceSetters {

    public static void noOp() {}

    // The applyManufacturer wrapper.
    public static void applyManufacturer(Device.Builder target, String arg) {
        // Forwards the manufacturer string unchanged to the Device builder passed in.
        target.setManufacturer(arg);
    }
}
