package core

import androidx.work.OneTimeWorkRequest
import app.share.FlavorInfo
import app.preferences2.MemberPreferences
import app.rating.AppRateAccessCounter
import cipher.util.ToggleStateHolder
import app.work.update.ConstraintsFactory
import app.work.update.UpdateWorkRequestFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Application-wide bindings of the process itself: the foreground flag, the update check and the
 * app-rate counter that its lifecycle observer uses. Built once by BaseApplication and held by AppComponent.
 */
@Module
class CoreModule {

    @Singleton
    @Provides
    fun provideForegroundMonitor(): ToggleStateHolder = ToggleStateHolder()

    /**
     * The update check that AppLifecycleObserver enqueues as unique work on every foreground.
     */
    @Provides
    fun provideUpdateWorkerRequest(): OneTimeWorkRequest =
        UpdateWorkRequestFactory.createWorkRequest(ConstraintsFactory.createConstraints())

    @Provides
    fun provideAppRateAccessCounter(memberPreferences: MemberPreferences): AppRateAccessCounter =
        AppRateAccessCounter(memberPreferences)

    @Singleton
    @Provides
    fun provideAppDependency(): AppDependency = AppDependency()

    /**
     * The build's flavor: the default one unless the `guarda.flavor` system property names another
     * (as a flavored build would, e.g. "dawn").
     */
    @Provides
    fun provideFlavorInfo(): FlavorInfo = FlavorInfo(System.getProperty("guarda.flavor", "sword"))

    /**
     * Work that outlives any screen, on the main thread; one failed job leaves the others running.
     */
    @Singleton
    @Provides
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
