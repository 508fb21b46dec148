/*
 * Reads both thresholds from remote config on every access, so new config values apply without
 * rebuilding this object.
 */
package signal

import app.remoteconfig.RemoteConfigWrapper

class StoredSignalThresholds(private val prefs: RemoteConfigWrapper) : SignalThresholds {

        override val lowThreshold get() =
            prefs.config.getLong("signalStrengthLowThreshold")

        override val highThreshold get() =
            prefs.config.getLong("signalStrengthHighThreshold")

}
