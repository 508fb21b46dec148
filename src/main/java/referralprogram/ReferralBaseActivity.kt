package referralprogram

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseComposeActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the referral program's details screen: its component manager gives the screen's view model its factory
 * (as the other screens' Hilt bases), whether the screen may show translucent, and the share sheet's result, which
 * comes back through the activity's launcher ([onShareResult]).
 */
abstract class ReferralBaseActivity : BaseComposeActivity(), GeneratedComponentManagerHolder {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    open val isTranslucentAllowed: Boolean = false

    override fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(this) { componentManager ?: ActivityComponentManager(this).also { componentManager = it } }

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

    override fun handleLauncherResult(result: ActivityResult) {
        super.handleLauncherResult(result)
        onShareResult(result)
    }

    /** The result of the share sheet (or of another screen) that this screen started. */
    open fun onShareResult(result: ActivityResult) {}
}
