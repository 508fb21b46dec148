/*
 * Hosts the result destination. It gets a Hilt view model scoped to the current
 * ViewModelStoreOwner, passes that view model's direction updates to the navigation observer,
 * hands it the flow's shared view model, and renders its content with back handling.
 */
package app.renravo.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.navigation18.ActivityNavigationObserver
import app.renravo.RenravoContent
import app.renravo.RenravoViewModel as RenravoResultViewModel
import renravo.ui.RenravoViewModel

@Composable
fun RenravoComposableHost(
    viewModel: RenravoViewModel,
    onBackAction: () -> Unit,
    route: ActivityNavigationObserver
) {
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoped to the owner read above, so the same instance comes back across recompositions while
    // that owner lives.
    val renravoViewModel: RenravoResultViewModel = hiltViewModel(viewModelStoreOwner)
    val lifecycleOwner = LocalLifecycleOwner.current

    LaunchedEffect(
        key1 = renravoViewModel
    ) {
        // Keyed on the view model instance, so route is registered for direction updates once per
        // instance, tied to the current lifecycle owner.
        renravoViewModel.direction.observe(lifecycleOwner, route)
    }

    LaunchedEffect(
        key1 = Unit
    ) {
        // Keyed on Unit, so setUp runs only when this host first enters composition, not on
        // recomposition.
        renravoViewModel.setUp(viewModel)
    }

    BackHandler(onBack = onBackAction)

    RenravoContent(
        route,
        renravoViewModel
    )
}
