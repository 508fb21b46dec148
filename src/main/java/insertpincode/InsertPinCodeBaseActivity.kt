package insertpincode

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.talratix.guarda.pin.code.ui.insertpin.InsertPinCodeActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * InsertPinCodeActivity's base: injects it from the activity component once its context is available, gives its
 * view models the component's factory, hosts its graph in [containerId] and finishes with its two animations.
 */
abstract class InsertPinCodeBaseActivity : BaseActivity(), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as InsertPinCodeActivityInjector).injectInsertPinCodeActivity(this as InsertPinCodeActivity)
            }
        }
    }

    /** Id of the container that hosts the graph. */
    abstract val containerId: Int
    /** The enter animation of finish; named apart from the platform's hidden getThemeResId, which a themeResId would override. */
    abstract val enterThemeResId: Int
    abstract val themeOverlayResId: Int

    override fun getNavHostId(): Int = containerId

    override val enterAnimation: Int
        get() = enterThemeResId
    override val exitAnimation: Int
        get() = themeOverlayResId

    final override fun componentManager(): ActivityComponentManager {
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
