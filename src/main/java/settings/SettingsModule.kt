package settings

import android.content.Context
import com.talratix.guarda.locale.AppLocaleResolver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.preferences2.MemberPreferences as AppSharedPreferences

/**
 * Application-wide bindings of the stored settings: the preferences and the app language read
 * from them. Built once by BaseApplication and held by AppComponent.
 */
@Module
class SettingsModule {

    @Singleton
    @Provides
    fun provideAppSharedPreferences(context: Context): AppSharedPreferences = AppSharedPreferences(context)

    @Singleton
    @Provides
    fun provideLocaleResolver(appSharedPreferences: AppSharedPreferences): AppLocaleResolver =
        AppLocaleResolver(appSharedPreferences)
}
