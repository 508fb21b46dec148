package notifications

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.navigation18.toActivityObserver
import app.ui.base.BaseComposeActivity
import base.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import result.ResultEvent

/**
 * The notifications screens' base: gives their view models the activity component's factory, hands
 * a view model's directions to the activity's navigation, and lets a screen react to a result.
 */
abstract class BaseNotificationsActivity : BaseComposeActivity(), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /** A result handed back to the screen (for example an error of a screen it opened). */
    open fun onResult(result: ResultEvent) {}

    /** What a screen opened for its result (for example the notification settings) answers, handed to [onResult]. */
    override fun handleLauncherResult(result: ActivityResult) = onResult(ResultEvent(result.resultCode))

    /** Follows viewModel's directions: activities and links through the activity, routes on navController. */
    @Composable
    fun ObserveNavigation(viewModel: BaseViewModel<*>, navController: NavHostController) {
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(lifecycleOwner, toActivityObserver(navController))
        }
    }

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
