package app.wearable.health

import app.fitbit.sync.FitbitWearableSource
import app.renlerel.health.RenleRelHealthHistoryImpl
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import dagger.Lazy
import mband.health.MBandHealthHistoryImpl
import wearable.health.wearos.WearOSHealthHistoryImpl

/**
 * Each history is created through Lazy, only when its OS is first selected.
 */
class WearHealthHistoryFactoryImpl(
    private val renleRelHistory: Lazy<RenleRelHealthHistoryImpl>,
    private val wearOsHistory: Lazy<WearOSHealthHistoryImpl>,
    private val fitbitHistory: Lazy<FitbitWearableSource>,
    private val mbandHistory: Lazy<MBandHealthHistoryImpl>,
    private val nopHistory: Lazy<NopWearHealthHistory>
) : WearHealthHistoryProvider {
    override fun historyFor(device: Device?): WearHealthHistory {
        // The match covers every OS value plus null, so a new OS value won't compile until it is
        // mapped here.
        return when (device?.os) {
            OS.WEAR_OS -> wearOsHistory.get()
            OS.MOVE_WEAR -> renleRelHistory.get()
            OS.FITBIT -> fitbitHistory.get()
            OS.MBAND -> mbandHistory.get()
            // With no device, fall back to the no-op history.
            null -> nopHistory.get()
        }
    }
}
