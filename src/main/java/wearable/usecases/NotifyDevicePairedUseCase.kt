package wearable.usecases

import DF.NotifyDevicePairedRequest
import com.talratix.guarda.domain.wearable.Device
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the backend which kind of device the member paired (POST v1/pair-device), in [fireAndForgetScope], which
 * outlives the pairing screen.
 */
class NotifyDevicePairedUseCase internal constructor(
    val fireAndForgetScope: CoroutineScope,
    private val notifyDevicePaired: NotifyDevicePairedRequest,
) {
    suspend fun notifyPaired(device: Device) = notifyDevicePaired(device)
}
