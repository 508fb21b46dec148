// Stand-in for Firebase Remote Config (firebase-config is not served): the settings the app sets.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        private var fetchTimeout: Long = 60L

        fun setFetchTimeoutInSeconds(seconds: Long): Builder {
            fetchTimeout = seconds
            return this
        }

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeout)
    }
}
