/*
 * Builds composable lambdas for the mood session screen. The scaffold lambda stacks ScreenScaffold
 * and a Toast in one Box and gives both the same insets from paddingValues. The item lambda adapts
 * ListEntry for use as a lazy list item.
 */
package app.mood.session

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.list.ListEntry
import app.ui.list.model.ListEntryModel
import app.ui.scaffold.ScreenScaffold
import app.ui.components4.Toast
import app.ui.toast.ToastState
import app.ui.toolbar.ToolbarConfig

// Scaffold body of the mood session screen: the screen with its toolbar, and the toast drawn on top.
internal fun moodSessionScaffoldContent(
    viewModel: MoodSessionViewModel,
    uiState: MoodSessionUiState,
    toastVisible: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box {
        // The toolbar title uses uiState.title and falls back to titleStringRes only when that is
        // null. The navigation click is routed to the view model's back handler.
        ScreenScaffold(
            modifier = Modifier.padding(paddingValues),
            toolbar = ToolbarConfig.create(
                title = uiState.title ?: stringResource(uiState.titleStringRes),
                onNavigationClick = viewModel::onBackClick,
            ),
            content = { MoodSessionContent(uiState, viewModel, toastVisible) },
        )
        // The toast's visibility follows uiState.isToastVisible, while toastVisible goes only to
        // MoodSessionContent. Dismissing the toast calls onToastDismiss.
        Toast(
            modifier = Modifier.padding(paddingValues),
            state = ToastState(
                messageRes = 2131960655,
                isVisible = uiState.isToastVisible,
                isDismissible = true,
            ),
            onDismiss = viewModel::onToastDismiss,
        )
    }
}

/**
 * The returned lambda ignores its LazyItemScope receiver and passes the focus manager, entry and
 * content straight to ListEntry.
 */
internal fun listEntryItemContent(
    handle: FocusManager,
    entry: ListEntryModel,
    content: @Composable () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    ListEntry(handle, entry, content)
}
