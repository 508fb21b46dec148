/*
 * Renders one of two Compose navigation destinations, picked by index, and each is backed by a
 * Hilt view model scoped to the current ViewModelStoreOwner. Index 0 draws the transfer-amount
 * route inside a full-size box, and any other index draws the cancel/reschedule content in a
 * Scaffold with its bottom-sheet dialog. Both branches launch ObserveRouteCoroutine, which
 * registers the shared ActivityNavigationObserver on the view model's direction for the current
 * lifecycle owner. That is how navigation directions emitted by the view model reach the
 * activity-level observer.
 */
package app.navigation.ext

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.healthconnect.HealthConnectNavViewModel
import app.healthconnect.TransferAmountRoute
import app.navigation18.ActivityNavigationObserver
import app.reschedule.CancelRescheduleNavViewModel
import app.reschedule.sheet.CancelRescheduleDialog
import app.reschedule.ui.CancelRescheduleContent
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals.LocalAppColors
import t0.m0_2

/**
 * index is fixed per instance, so one instance always renders the same destination: 0 gives the
 * transfer-amount screen, and every other value gives the cancel/reschedule screen.
 */
class HiltComposableRoute(
    private val observer: ActivityNavigationObserver,
    private val index: Int,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (index) {
            0 -> {
                SystemBarsEffect()
                Box(modifier = Modifier.fillMaxSize()) {
                    // The lookup sits inside the Box content. If no owner is provided, error
                    // throws IllegalStateException instead of letting hiltViewModel run without a
                    // store to scope to.
                    val profileOwner = LocalViewModelStoreOwner.current
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val navViewModel = hiltViewModel<HealthConnectNavViewModel>(
                        viewModelStoreOwner = profileOwner,
                    )
                    // remember reuses the same block while view model, lifecycle owner and
                    // observer are unchanged. LaunchedEffect is keyed only on navViewModel, so it
                    // restarts only when a different view model instance comes back.
                    val lifecycleOwner = LocalLifecycleOwner.current

                    // Starts observing the view model's navigation events with the current lifecycle owner.
                    LaunchedEffect(
                        navViewModel,
                        remember(navViewModel, lifecycleOwner, observer) {
                            ObserveRouteCoroutine(navViewModel, lifecycleOwner, observer)
                        },
                    )

                    TransferAmountRoute(navViewModel)
                }
            }
            else -> {
                // This branch has no SystemBarsEffect and no wrapping Box, unlike index 0. A
                // missing owner still throws IllegalStateException.
                val profileOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val navViewModel = hiltViewModel<CancelRescheduleNavViewModel>(
                    viewModelStoreOwner = profileOwner,
                )
                val lifecycleOwner = LocalLifecycleOwner.current

                LaunchedEffect(
                    navViewModel,
                    remember(navViewModel, lifecycleOwner, observer) {
                        ObserveRouteCoroutine(navViewModel, lifecycleOwner, observer)
                    },
                )

                // A single read of state feeds both the Scaffold content and the dialog's
                // isToShowBottomSheet flag, so both agree within one composition.
                val state = navViewModel.state.value
                Scaffold(
                    modifier = m0_2.g(Modifier),
                    backgroundColor = LocalAppColors.current.background,
                ) {
                    CancelRescheduleContent(navViewModel, state)
                }
                // The dialog is composed alongside the Scaffold rather than inside it. Its cancel
                // click and dismiss go straight to the view model as method references.
                CancelRescheduleDialog(
                    onCancelClick = navViewModel::onBottomSheetCancelClick,
                    onBottomSheetDismiss = navViewModel::hideBottomSheet,
                    state = state.isToShowBottomSheet,
                )
            }
        }
    }
}
