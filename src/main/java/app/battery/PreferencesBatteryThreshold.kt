/*
 * Reads the battery threshold as a long from remote config under a fixed key.
 */
package app.battery

import app.remoteconfig.RemoteConfigWrapper

class PreferencesBatteryThreshold(val preferences: RemoteConfigWrapper) : BatteryThreshold {
    override fun getThreshold() = preferences.config.getLong("zalleNiaBatteryThreshold")
}
