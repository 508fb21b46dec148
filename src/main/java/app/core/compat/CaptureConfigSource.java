/*
 * Single-method contract for objects that supply a list of capture configurations.
 */
package app.core.compat;

import java.util.List;

public interface CaptureConfigSource {
    List<androidx.camera.core.impl.k_2> getCaptureConfigs();
}
