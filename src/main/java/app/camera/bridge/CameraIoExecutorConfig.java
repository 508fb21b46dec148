/*
 * Defines an Executor-typed config option keyed by the string camerax.core.io.ioExecutor and
 * exposes it as a constant on this interface.
 */
package app.camera.bridge;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.u_2;

import java.util.concurrent.Executor;

public interface CameraIoExecutorConfig extends u_2 {
    androidx.camera.core.impl.d_2 ioExecutorOption = Config.a_2.a(Executor.class, "camerax.core.io.ioExecutor");
}
