/*
 * Shows the renravo form destination: it fetches the form view model through Hilt from the current
 * store owner, registers the navigation observer on its directions, and runs the form initializer,
 * which links the form to the shared renravo view model and then follows submissions. Back presses
 * go straight to onBack.
 */
package app.renravo.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import app.renravo.form.RenravoFormScreen
import app.renravo.form.RenravoFormViewModel
import renravo.ui.RenravoViewModel

// Content of the renravo form destination.
class RenravoFormComposable(
    private val observer: ActivityNavigationObserver,
    private val viewModel: RenravoViewModel,
    private val onBack: () -> Unit,
    private val content: PageNavigationCallback,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Throws IllegalStateException with this message when no store owner is in composition,
        // since the view model lookup needs one.
        val owner =
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }

        val vm = hiltViewModel<RenravoFormViewModel>(viewModelStoreOwner = owner)
        val baseVm: BaseStateViewModel<*> = vm
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

        LaunchedEffect(baseVm) {
            HiltViewModelObserverOne(baseVm, lifecycleOwner, observer)(this)
        }

        val formVm: RenravoFormViewModel = vm

        // Keyed on Unit, so the initializer starts once per entry into composition, and its
        // submission collection is cancelled along with this effect.
        LaunchedEffect(Unit) {
            RenravoFormInitializer(viewModel, formVm)()
        }

        BackHandler(onBack = onBack)
        RenravoFormScreen(viewModel, formVm, content)
    }
}
