/*
 * Builds a Host for this Android device once, when the object is first used, from the platform
 * Build model, manufacturer and release fields.
 */
package app.chipper2

import android.os.Build
import com.talratix.chipper.Host

object DeviceInfoHolder {
    val deviceInfo: Host

    init {
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val version = Build.VERSION.RELEASE
        deviceInfo = Host(
            os = "android",
            manufacturer = manufacturer,
            version = version,
            model = model,
        )
    }
}
