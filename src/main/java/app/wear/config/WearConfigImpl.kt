/*
 * Forwards each call to the config the selector picks by OS; setConnectConfig looks up the stored
 * paired device, while connect uses the device passed in.
 */
package app.wear.config

import app.preferences2.WearablePreferences
import app.result.Result2 as Result
import com.talratix.guarda.domain.wearable.Device

/**
 * Resolves the per-device [WearConfig] and delegates to it.
 */
class WearConfigImpl(
    val store: WearablePreferences,
    val selector: WearConfigSelector,
) : WearConfig {

    override suspend fun setConnectConfig(): Result<Unit> {
        return getConfig().setConnectConfig()
    }

    override suspend fun connect(device: Device): Result<Unit> {
        return selector.forDevice(device.os).connect(device)
    }

    suspend fun getConfig(): WearConfig {
        // No paired device gives null, which the router maps to EmptyWearConfig.
        val pairedDevice = store.wearableInfo.readWearablePaired()
        return selector.forDevice(pairedDevice?.os)
    }
}
