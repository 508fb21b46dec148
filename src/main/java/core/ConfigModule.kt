package core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import remoteconfig.RemoteConfigs

/**
 * Remote config bindings. The application passes the minimum fetch interval, in seconds, that
 * MemberApplication applies to remote config at start.
 */
@Module
class ConfigModule(private val minimumFetchIntervalInSeconds: Long) {

    @Singleton
    @Provides
    fun provideRemoteConfigs(): RemoteConfigs =
        RemoteConfigs(FirebaseRemoteConfig.getInstance(), minimumFetchIntervalInSeconds)
}
