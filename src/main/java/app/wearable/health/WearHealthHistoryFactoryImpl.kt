package app.wearable.health

import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import dagger.Lazy
import mband.health.MBandHealthHistoryImpl

/**
 * Each history is created through Lazy, only when its OS is first selected. (The Wear OS, Move
 * wearable and Fitbit histories wait for their pieces, README: their devices get the no-op
 * history.)
 */
class WearHealthHistoryFactoryImpl(
    private val mbandHistory: Lazy<MBandHealthHistoryImpl>,
    private val nopHistory: Lazy<NopWearHealthHistory>
) : WearHealthHistoryProvider {
    override fun historyFor(device: Device?): WearHealthHistory {
        // The match covers every OS value plus null, so a new OS value won't compile until it is
        // mapped here.
        return when (device?.os) {
            OS.WEAR_OS, OS.MOVE_WEAR, OS.FITBIT -> nopHistory.get()
            OS.MBAND -> mbandHistory.get()
            // With no device, fall back to the no-op history.
            null -> nopHistory.get()
        }
    }
}
