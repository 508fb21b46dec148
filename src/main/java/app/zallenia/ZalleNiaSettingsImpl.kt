package app.zallenia

import app.callbacks2.fromJson
import app.remoteconfig.RemoteConfigWrapper

class ZalleNiaSettingsImpl(val source: RemoteConfigWrapper) : ZalleNiaSettings {

    /**
     * Any exception from the lookup or from JSON parsing yields null instead of reaching callers.
     */
    override fun getConfiguration(): ZalleNiaConfiguration? =
        try {
            fromJson(
                ZalleNiaConfiguration::class.java,
                source.getString("zalleNiaConfiguration"),
            )
        } catch (err: Exception) {
            null
        }

    override fun isDynamicGainEnabled(): Boolean =
        source.getBoolean("isZalleNiaDynamicGainEnabled")
}
