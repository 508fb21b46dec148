/*
 * Lays out the contact support form below a top navigation bar and adds a toast whose visibility
 * follows the UI state. supportButton builds the bar and hosts ContactSupportForm, which shares
 * this scroll state and focus manager.
 */
package contact.support.nav

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.talratix.guarda.contact.support.ui.ContactSupportViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig
import app.goals.form.ContactSupportUiState

@Composable
fun ContactSupportBody(
    paddingValues: PaddingValues,
    uiState: ContactSupportUiState,
    viewModel: ContactSupportViewModel,
    observer: ActivityNavigationObserver,
    scrollState: ScrollState,
    isEnabled: Boolean,
    focusManager: FocusManager,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The bar action clears focus before calling onCloseClicked, so the active field loses
        // focus before the view model handles the close.
        supportButton(
            modifier = Modifier.padding(paddingValues),
            observer = observer,
            scrollState = scrollState,
            isEnabled = isEnabled,
            onAction = {
                focusManager.clearFocus()
                viewModel.onCloseClicked()
            },
            content = { ContactSupportForm(viewModel, scrollState, focusManager) },
        )
    }

    // Emitted after the Box. The toast shows while uiState.showToast is true, and dismissal is
    // reported to onToastDismissed.
    CustomToast(
        modifier = Modifier.padding(paddingValues),
        config = ToastDataConfig(
            messageResId = 2131960655,
            isVisible = uiState.showToast,
        ),
        onDismiss = viewModel::onToastDismissed,
    )
}
