package devices

import app.preferences2.MemberPreferences
import app.wearos.UserStateWearableNotifier
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import wearos.publish.PublishUserStateUseCase

/**
 * Application-wide bindings of the paired devices and the watch. Built once by BaseApplication and
 * held by AppComponent.
 */
@Module
class DevicesModule {

    @Singleton
    @Provides
    fun provideUserStateWearableNotifier(
        appSharedPreferences: MemberPreferences,
        wearableSender: PublishUserStateUseCase,
    ): UserStateWearableNotifier = UserStateWearableNotifier(appSharedPreferences, wearableSender)
}
