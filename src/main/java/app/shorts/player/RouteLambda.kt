package app.shorts.player

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import academy.fullscreen.FullscreenPlayerInjector
import app.ui.base.BaseComposeActivity
import com.talratix.guarda.academy.episodes.ui.fullscreen.shorts.AcademyFullscreenShortsPlayerActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base of the academy's shorts player, under the name its activity gives it (as the episode
 * player's academy.fullscreen.InjectableActivity): it is injected once its context is available,
 * its view models get the default creation extras, and an event of its view model asking to close
 * (handleEvent with true) finishes it.
 */
internal abstract class RouteLambda : BaseComposeActivity(), GeneratedComponentManager<Any> {

    private val componentManagerLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private var injected = false
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as FullscreenPlayerInjector).inject(this as AcademyFullscreenShortsPlayerActivity)
            }
        }
    }

    private fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /** The view model's event: true closes the player. */
    fun handleEvent(event: Boolean) {
        if (event) finish()
    }
}
