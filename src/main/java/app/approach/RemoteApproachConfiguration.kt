/*
 * Reads the approach settings from a remote-config store under a fixed key and parses the JSON
 * into a RelativeApproachConfiguration, falling back to a built-in default.
 */
package app.approach

import app.ext.fromJson2
import app.remoteconfig.RemoteConfigWrapper

class RemoteApproachConfiguration(@JvmField val store: RemoteConfigWrapper) : ApproachConfiguration {
    override val configurationJson: String?
        get() {
            return store.getString("relativeApproachConfiguration")
        }

    /**
     * Re-reads and re-parses the store on every access; nothing is cached.
     */
    override val configuration: RelativeApproachConfiguration
        get() {
            // A missing key (null trips the !!), malformed JSON or a failed cast all land in the
            // catch, so callers always get a non-null value.
            return try {
                fromJson2(
                    RelativeApproachConfiguration::class.java,
                    configurationJson!!
                ) as RelativeApproachConfiguration
            } catch (ex: Exception) {
                DEFAULT_CONFIGURATION
            }
        }

    companion object {
        @JvmField
        val DEFAULT_CONFIGURATION: RelativeApproachConfiguration =
            RelativeApproachConfiguration(
                pressureStateMachineStrategy = "standard"
            )
    }
}
