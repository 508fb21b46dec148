package config

import app.remoteconfig.RemoteConfigWrapper

/** The camera session's remote switches. */
class AppConfig(private val remoteConfig: RemoteConfigWrapper) {
    /** The screen's effect on each correct repetition. */
    val correctRepetitionEffectEnabled: Boolean get() = remoteConfig.getBoolean("correctRepetitionEffectEnabled")

    /** The corrective demo after repeated wrong movements. */
    val correctiveDemoEnabled: Boolean get() = remoteConfig.getBoolean("correctiveDemoEnabled")
}
