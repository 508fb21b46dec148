/*
 * Shows the renravo goals destination: it runs the goals initializer once, fetches the goals view
 * model through Hilt from the current store owner and registers the navigation observer on its
 * directions. Events from the shared renravo view model are passed to the goals view model, and
 * its actions run against the Android context.
 */
package app.renravo.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.events.ObserveAsEvents as collectAsEvent
import renravo.ui.execute
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import renravo.goals.RenravoGoalsScreen
import renravo.goals.RenravoGoalsViewModel
import renravo.ui.RenravoViewModel

// Content of the renravo goals destination.
class RenravoGoalsComposable(
    private val viewModel: RenravoViewModel,
    private val onBack: () -> Unit,
    private val observer: ActivityNavigationObserver,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        LaunchedEffect(Unit) {
            RenravoGoalsInitializer(viewModel)()
        }

        // Throws IllegalStateException with this message when no store owner is in composition.
        val owner =
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }

        val vm = hiltViewModel<RenravoGoalsViewModel>(viewModelStoreOwner = owner)
        val baseVm: BaseStateViewModel<*> = vm
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on the view model instance, so observation is registered again only if a different
        // instance is returned.
        LaunchedEffect(baseVm) {
            HiltViewModelObserverThree(baseVm, lifecycleOwner, observer)(this)
        }

        val goalsVm: RenravoGoalsViewModel = vm
        val context = LocalContext.current
        collectAsEvent(viewModel.eventFlow) { event -> goalsVm.onEvent(event) }

        collectAsEvent(goalsVm.actions) { action -> action.execute(context) }
        // The goals view model hears of the back press before the outer onBack runs.
        BackHandler(onBack = {
            goalsVm.onBackPressed()
            onBack()
        })

        RenravoGoalsScreen(goalsVm)
    }
}
