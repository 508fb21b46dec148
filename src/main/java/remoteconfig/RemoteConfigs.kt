package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote config instance and the minimum fetch interval that MemberApplication sets on it.
 */
class RemoteConfigs(
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val minimumFetchIntervalInSeconds: Long,
)
