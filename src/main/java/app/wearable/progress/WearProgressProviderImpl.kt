/*
 * Maps a device's operating system to the progress implementation that serves it, using injected
 * providers. The when covers every OS value plus null and has no else branch, so any new OS value
 * must be handled here before the code compiles.
 */
package app.wearable.progress

import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import wearable.renlerel.progress.RenleRelProgressImpl
import wearable.common.wearos.WearOSProgressImpl

class WearProgressProviderImpl(
    private val renleRelProvider: gI.a_2<RenleRelProgressImpl>,
    private val wearOsProvider: gI.a_2<WearOSProgressImpl>,
    private val noOpProvider: gI.a_2<NoOpWearProgress>,
) : WearProgressProvider {
    override fun forDevice(wearable: Device?): WearProgressApi {
        // Devices without progress support, or no paired device, fall back to the no-op implementation
        return when (wearable?.os) {
            // Each branch calls get() on its provider only when that branch matches, so an
            // instance is fetched only for the OS actually found.
            OS.MOVE_WEAR -> renleRelProvider.get()
            OS.WEAR_OS -> wearOsProvider.get()
            null,
            OS.MBAND,
            OS.FITBIT,
            -> noOpProvider.get()
        }
    }
}
