/*
 * Serves as the composable body of a navigation destination. Invoking it with the animation scope
 * and back-stack entry obtains a Hilt view model, subscribes navEntry to its directions, reads the
 * current state and builds the scaffold and cancel sheet from that snapshot. The scaffold body is
 * handed to SolbeLiaScaffoldContent together with the shared list state, view model and state.
 */
package app.referral.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import app.solbelia.SolbeLiaViewModel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.bottomsheet.CancelBottomSheet
import t0.m0_2

/**
 * Route content of the PT selection screen.
 *
 * Resolves the view model, forwards its navigation directions to [navEntry]
 * and shows the screen scaffold together with the cancel bottom sheet.
 */
class SolbeLiaRouteContent(
    val navEntry: ActivityNavigationObserver
) {

    @Composable
    operator fun invoke(
        context: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val viewModelDefault = hiltViewModel<SolbeLiaViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so the subscription runs once per view model instance rather
        // than on every recomposition.
        LaunchedEffect(viewModelDefault) {
            RouteObserverSuspendLambdaB(navEntry, viewModelDefault, lifecycleOwner)
        }
        val collectState = viewModelDefault.state.value
        // Created here and passed down so the scaffold content's top bar and list share one scroll
        // position.
        val rememberScrollState = rememberLazyListState()
        Scaffold(
            modifier = m0_2.c(m0_2.g(Modifier)),
            backgroundColor = LocalAppColors.current.background
        ) { paddingValues ->
            SolbeLiaScaffoldContent(rememberScrollState, viewModelDefault, collectState)(paddingValues)
        }
        // Placed after the scaffold so it draws above it; visibility follows the state flag, and
        // cancel and dismiss both go back to the view model.
        CancelBottomSheet(
            isVisible = collectState.isToShowBottomSheet,
            onCancelClick = viewModelDefault::onBottomSheetCancelClick,
            onDismiss = viewModelDefault::hideBottomSheet
        )
    }
}
