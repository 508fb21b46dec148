package login

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.navigation18.IntPair
import app.ui.base.BaseActivity
import com.talratix.guarda.login.ui.LoginActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * LoginActivity's base: injects it from the activity component once its context is available,
 * gives its view models the component's factory, and runs BaseActivity's navigation setup under
 * the login names.
 */
abstract class BaseLoginActivity : BaseActivity(), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener {
            // Once only, even if the context becomes available again.
            if (!injected) {
                injected = true
                (generatedComponent() as LoginActivityInjector).inject(this as LoginActivity)
            }
        }
    }

    /** Id of the container that hosts the login navigation graph. */
    abstract fun getFragmentContainerId(): Int

    /** Destinations where back is not swallowed by the base's callback. */
    abstract fun getMenuIds(): List<Int>

    /** Tells the member that something failed, here when the connection is lost. */
    abstract fun showSnackbar()

    override fun getNavHostId(): Int = getFragmentContainerId()

    override val topLevelIds: List<Int>
        get() = getMenuIds()

    override fun onConnectionLost() = showSnackbar()

    /**
     * Sets the toolbar and the graph rootMenuEntry.first with its start rootMenuEntry.second, which
     * receives args.
     */
    fun setupToolbar(toolbar: Toolbar?, rootMenuEntry: IntPair, args: Bundle?) {
        setupNavigation(toolbar, rootMenuEntry, args)
    }

    final override fun componentManager(): ActivityComponentManager {
        // Double-checked: the volatile field lets later reads skip the lock.
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an application that builds components can give the holder; otherwise it stays null.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
