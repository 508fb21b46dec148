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
import app.dialog.SelectionBottomSheet
import app.fennora.FennoRaBottomSheets
import fennora.FennoRaViewModel
import t0.g

/** Navigation destination content for the finish-account step. */
internal fun FennoRaRoute(
    onBack: () -> Unit,
    navigationObserver: ActivityNavigationObserver,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val listState = rememberLazyListState()
    val viewModel = hiltViewModel<FennoRaViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        // Keyed on viewModel, so observation starts once per view model instance, restarts if a
        // different instance arrives, and is cancelled when this destination leaves composition.
        // The lifecycle owner is read at composition and captured by the effect.
        StateObserver(viewModel, lifecycleOwner, navigationObserver)
    }
    Scaffold(
        modifier = Modifier.g(),
        backgroundColor = LocalAppColors.current.background,
        content = fennoRaContent(listState, viewModel, onBack),
    )
    val state = viewModel.state.value
    FennoRaBottomSheets(state.bottomSheets, viewModel::setBottomSheetVisibility)
    SelectionBottomSheet(
        isVisible = state.isSelectionVisible,
        items = state.selectionItems ?: emptyList(),
        selectedItem = state.selectedItem,
        onDismiss = { viewModel.dismissSelection() },
        onItemSelected = { viewModel.selectItem(it) },
    )
}
