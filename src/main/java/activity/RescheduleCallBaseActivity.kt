/*
 * Base of RescheduleCallActivity: it creates the activity's component manager lazily, uses it to
 * inject the activity, and gives the activity's view models the component's factory. Injection
 * runs from a context-available listener, so it happens inside super.onCreate, before the
 * subclass's own onCreate code runs. onCreate then prepares the saved-state holder, and onDestroy
 * clears it. Subclasses pick their enter and exit animations by overriding enterTransition and
 * exitTransition.
 */
package activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.preferences2.MemberPreferences
import app.ui.base.BaseComposeActivity
import com.talratix.guarda.reschedule.call.ui.RescheduleCallActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * RescheduleCallActivity's base: injects it from the activity component once its context is
 * available ([mRescheduleCallVm], the member's stored data its theme reads), gives its view models
 * the component's factory and finishes with the activity's own transitions.
 */
abstract class RescheduleCallBaseActivity : BaseComposeActivity(), GeneratedComponentManagerHolder {

    /**
     * Set by injection, so reading it before the context is available throws.
     */
    lateinit var mRescheduleCallVm: MemberPreferences

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * The flag keeps the listener from injecting a second time if the context becomes available
     * again.
     */
    private var injected = false
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as RescheduleCallActivityInjector).injectRescheduleCallActivity(this as RescheduleCallActivity)
            }
        }
    }

    open fun enterTransition(): Int = NO_TRANSITION
    open fun exitTransition(): Int = NO_TRANSITION

    /**
     * The base activity's animation hooks read the two overridable transitions.
     */
    override fun getEnterAnimation(): Int = enterTransition()
    override fun getExitAnimation(): Int = exitTransition()

    final override fun componentManager(): ActivityComponentManager {
        // The lock-free read returns an existing manager; the lock is taken only while none exists
        // yet.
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
            // Extras are set only on an invalid holder.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A holder that onCreate never set is skipped.
        savedStateHandleHolder?.clear()
    }
}

/** Fills RescheduleCallActivity's injected members. */
interface RescheduleCallActivityInjector {
    fun injectRescheduleCallActivity(activity: RescheduleCallActivity)
}
