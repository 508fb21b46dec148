/*
 * Builds the navigation destination for the finish-account step. Each composition remembers a list
 * state, gets FennoRaViewModel from Hilt and starts StateObserver, which routes the view model's
 * direction events to navigationObserver. It then lays out a Scaffold inset by the status and
 * navigation bars, with fennoRaContent as its content. FennoRaTextBottomSheet is drawn from the
 * current state's bottomSheets, and visibility changes go back to the view model. The
 * NavBackStackEntry argument is not read.
 */
package app.signup.ui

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
import app.compose.screen.ThemeLocals.LocalAppColors
import fennora.FennoRaTextBottomSheet
import fennora.FennoRaViewModel
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

/** Navigation destination content for the finish-account step. */
internal fun FennoRaRoute(
    onBack: () -> Unit,
    navigationObserver: ActivityNavigationObserver,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val listState = rememberLazyListState()
    val viewModel = hiltViewModel<FennoRaViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        // The effect is keyed on viewModel, so it runs once for each view model instance and uses
        // the lifecycle owner captured at that composition.
        StateObserver(viewModel, lifecycleOwner, navigationObserver)
    }
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        backgroundColor = LocalAppColors.current.background,
        content = fennoRaContent(listState, viewModel, onBack),
    )
    val state = viewModel.state.value
    FennoRaTextBottomSheet(state.bottomSheets, viewModel::setBottomSheetVisibility)
}
