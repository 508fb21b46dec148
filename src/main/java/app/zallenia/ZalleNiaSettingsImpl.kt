/*
 * Reads both settings from a remote configuration source: the configuration is parsed from a JSON
 * string, and the gain switch is read as a boolean.
 */
package app.zallenia

import app.ext.fromJson2
import app.remoteconfig.RemoteConfigWrapper

class ZalleNiaSettingsImpl(val source: RemoteConfigWrapper) : ZalleNiaSettings {

    override fun getConfiguration(): ZalleNiaConfiguration? =
        try {
            fromJson2(
                ZalleNiaConfiguration::class.java,
                source.getString("zalleNiaConfiguration"),
            ) as ZalleNiaConfiguration?
        } catch (err: Exception) {
            null
        }

    override fun isDynamicGainEnabled(): Boolean =
        source.getBoolean("isZalleNiaDynamicGainEnabled")
}
