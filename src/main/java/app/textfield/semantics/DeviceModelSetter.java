/*
 * Sets the model string on a device builder in place.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.Device;

public final class DeviceModelSetter {

    public static void applyModel(Device.Builder builder, String model) {
        builder.setModel(model);
    }
}
