package app.compose

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseComposeActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the compose screens that take their transitions as pop animations (as
 * ChangeMfaMethodBaseActivity is the MFA change's): it builds the activity's component, injects the
 * activity once a context is there and hands view models Hilt's factory. System back is not
 * swallowed: it pops the screen's graph, then closes the activity.
 */
abstract class ComposeActivity : BaseComposeActivity(), GeneratedComponentManagerHolder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ComposeActivityInjector).injectComposeActivity(this)
            }
        }
    }

    open fun getPopEnterAnimation(): Int = NO_TRANSITION

    open fun getPopExitAnimation(): Int = NO_TRANSITION

    override fun getEnterAnimation(): Int = getPopEnterAnimation()

    override fun getExitAnimation(): Int = getPopExitAnimation()

    override fun shouldHandleBack(): Boolean = false

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager.savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}

/** Injects a ComposeActivity once its context is there. */
interface ComposeActivityInjector {
    fun injectComposeActivity(activity: ComposeActivity)
}
