/*
 * Asks the platform to create the output configurations for a multi-resolution output, built from
 * the given stream info list and image format.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class B0_2 {

    public static List a(int format, ArrayList streamInfos) {
        return OutputConfiguration.createInstancesForMultiResolutionOutput(streamInfos, format);
    }
}
