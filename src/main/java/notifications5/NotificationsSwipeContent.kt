/*
 * Chooses the body of the notifications screen from the UI state. The order is fixed: loading
 * placeholder, then empty message, then error with retry, then the list. Each branch returns
 * early, so only one is drawn. The view model is wrapped in callbacks remembered with it as the
 * key, so they are rebuilt only when the view model instance changes.
 */
package notifications5

import app.dashboard.callbacks.ZeroArgFunctionAdapter
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import app.ui.feedback.TextField

@Composable
fun BoxScope.NotificationsSwipeContent(
    uiState: NotificationsUiState,
    loadNotifications: NotificationsViewModel,
    listState: LazyListState,
) {
    // The placeholder appears only on a first load; while the next page loads, the list stays on
    // screen.
    if (uiState.isLoading && !uiState.isLoadingNextPage) {
        LoadingPlaceholder()
        return
    }

    val notifications = uiState.notifications
    // A null list falls through. An empty list wins over an error: with notifications empty and
    // hasError true, the empty message is shown.
    if (notifications != null && notifications.isEmpty()) {
        TextField(
            icon = 2131231712,
            title = stringResource(R.string.global_no_notifications_message_title),
            subtitle = stringResource(R.string.global_no_notifications_message_description),
        )
        return
    }

    if (uiState.hasError) {
        TextField(
            title = stringResource(R.string.not_found_screen_button_label),
            subtitle = stringResource(R.string.generic_error_message),
            buttonText = stringResource(R.string.generic_retry_message),
            onButtonClick = remember(loadNotifications) { ZeroArgFunctionAdapter(loadNotifications, 5) },
        )
        return
    }

    val onLoadNotifications = remember(loadNotifications) { ShowLoadingReference(loadNotifications) }
    NotificationsContent(listState, uiState, onLoadNotifications)
}
