/*
 * Renders one of three screen contents selected by kind: the PrineTia actions screen, the wearable
 * pairing screen, or the renravo success footer. Both full screens wire navigation the same way.
 * Each gets a Hilt view model, remembers a coroutine that subscribes the captured observer to that
 * view model's navigation events, and runs it in a LaunchedEffect. The PrineTia branch also
 * remembers its function references, so its callbacks keep the same identity across recompositions
 * as long as the view model stays the same.
 */
package app.navigation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import prinetia.PrineTiaActionsScreen
import prinetia.PrineTiaViewModel
import app.navigation18.ActivityNavigationObserver
import app.renravo.RenravoSuccessFooter
import app.renravo.RenravoViewModel
import app.ui.dimens11.Dimens
import app.ui.support.ConfigureSystemBars
import app.compose.screen.ThemeLocals.LocalAppColors
import app.wearable.navigation.ObserveWearableNavResultCoroutine
import app.wearable.pairing.WearableInfoViewModel
import app.wearable.pairing.WearablePairingScreen

/**
 * Screen content shared by several destinations; [kind] selects the screen and
 * [captured] holds the value that screen needs (navigation observer or view model).
 */
class NavGraphScreenLambda(
    val captured: Any,
    val kind: Int,
) {
    /**
     * Kinds 0 and 1 need [captured] to be an ActivityNavigationObserver; every other kind needs a
     * RenravoViewModel. A mismatched pair throws ClassCastException on first composition.
     * [scope] and [argument] are never read.
     */
    @Composable
    operator fun invoke(scope: Any, argument: Any) {
        when (kind) {
            0 -> {
                val observer = captured as ActivityNavigationObserver
                val viewModel = hiltViewModel<PrineTiaViewModel>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // The subscription block is rebuilt only when the view model, lifecycle owner or
                // observer changes.
                val observeNavigation = remember(viewModel, lifecycleOwner, observer) {
                    ObserveNavResultRetryCoroutine(viewModel, lifecycleOwner, observer)
                }
                // LaunchedEffect uses the view model as its only key and the remembered coroutine
                // as its block, so the effect restarts only when the view model changes.
                LaunchedEffect(viewModel, observeNavigation)
                val state = viewModel.uiState.value
                val onCheckedChange = remember(viewModel) {
                    // Arity 1 with kind 0 routes invoke to the check-box branch of
                    // ActionFunctionReference, which stores the new checked flag in the state. The
                    // name and signature strings are only metadata and do not affect the dispatch.
                    ActionFunctionReference(
                        1,
                        viewModel,
                        PrineTiaViewModel::class.java,
                        "onPrineTiaCheckBoxChange",
                        "onPrineTiaCheckBoxChange(Z)V",
                        0,
                        0,
                    )
                }
                val onDone = remember(viewModel) {
                    // Kind 0 of NoArgActionReference performs the done handling: a haptic click, a
                    // preference and analytics write when the box is checked, and then the done
                    // continuation.
                    NoArgActionReference(
                        0,
                        viewModel,
                        PrineTiaViewModel::class.java,
                        "onDoneButtonClicked",
                        "onDoneButtonClicked()V",
                        0,
                        0,
                    )
                }
                PrineTiaActionsScreen(state, onCheckedChange, onDone)
            }
            1 -> {
                val observer = captured as ActivityNavigationObserver
                // System bars are configured before the content box, which fills the screen and
                // paints the theme background colour behind the pairing screen.
                ConfigureSystemBars()
                Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
                    val viewModel = hiltViewModel<WearableInfoViewModel>()
                    val lifecycleOwner = LocalLifecycleOwner.current
                    val observeNavigation = remember(viewModel, lifecycleOwner, observer) {
                        ObserveWearableNavResultCoroutine(viewModel, lifecycleOwner, observer)
                    }
                    // Same wiring as kind 0: the effect restarts only when the wearable view model
                    // changes.
                    LaunchedEffect(viewModel, observeNavigation)
                    WearablePairingScreen(viewModel)
                }
            }
            else -> {
                // Only kinds 0 and 1 are matched, so any other kind renders the renravo
                // footer.
                val viewModel = captured as RenravoViewModel
                // The footer comes from the view model's current state and is inset horizontally
                // by the shared screen padding.
                RenravoSuccessFooter(
                    Modifier.padding(horizontal = Dimens.screenHorizontalPadding),
                    viewModel.uiState.value.footer,
                )
            }
        }
    }
}
