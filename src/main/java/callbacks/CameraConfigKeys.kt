package callbacks

import androidx.camera.core.impl.Config
import androidx.camera.core.impl.d_2

/**
 * Options are matched by this id string, so it must stay stable.
 */
object CameraConfigKeys {
    // Config option whose value is a Callback
    val CAPTURE_REQUEST_CONFIGURATOR: d_2 =
        Config.a_2.a(
            Callback::class.java,
            "camerax.core.appConfig.captureRequestConfigurator",
        )
}
