/*
 * Maps each OS value to a lazily provided connection, so only the chosen backend is created, and
 * dagger.Lazy returns that same instance on later calls. forDevice forwards the device's OS. A
 * null device or a null OS both give the no-op connection.
 */
package wear

import app.wear.os.WearOS
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import dagger.Lazy
import renlerel.RenleRelConfigApi

internal class WearableConnectionFactoryImpl(
    private val renleRelConnection: Lazy<RenleRelConfigApi>,
    private val wearOsConnection: Lazy<WearOS>,
    private val fitbitConnection: Lazy<Any>,
    private val mbandConnection: Lazy<Any>,
    private val noOpWearOsConnection: Lazy<NoOpWearableConnection>
) : WearableConnectionFactory {
    override fun forOs(os: OS?): WearableConnection = when (os) {
        OS.WEAR_OS -> wearOsConnection.get()
        OS.MOVE_WEAR -> renleRelConnection.get()
        // Fitbit and mband are injected as Lazy<Any> and cast here, so the cast fails with
        // ClassCastException unless the provided object implements WearableConnection.
        OS.FITBIT -> fitbitConnection.get() as WearableConnection
        OS.MBAND -> mbandConnection.get() as WearableConnection
        null -> noOpWearOsConnection.get()
    }

    override fun forDevice(device: Device?): WearableConnection =
        forOs(device?.os)
}
