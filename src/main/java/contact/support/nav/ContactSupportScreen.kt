/*
 * Builds the contact support screen around a Hilt view model. The screen first starts forwarding
 * the view model's navigation events to the observer. It then renders ContactSupportBody inside a
 * Scaffold and adds an exit confirmation sheet. The system back press and the sheet's buttons all
 * call into the same view model.
 */
package contact.support.nav

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import bottomsheets.ConfirmationBottomSheet
import com.talratix.guarda.contact.support.ui.ContactSupportViewModel
import app.navigation18.ActivityNavigationObserver
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun ContactSupportScreen(
    observer: ActivityNavigationObserver,
    isEnabled: Boolean,
) {
    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel = hiltViewModel<ContactSupportViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so navigation observation starts once and restarts only if the
    // instance changes. The effect's scope is handed to ObserveLifecycleContinuation.
    LaunchedEffect(
        key1 = viewModel,
        block = ObserveLifecycleContinuation(viewModel, lifecycleOwner, observer),
    )

    val uiState = viewModel.state.value
    // Remembered so that scroll position survives recomposition. The same state is shared by the
    // top bar host and the form.
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // Intercepts system back. Focus is cleared first, as with the bar action, and the view model
    // then decides what back means.
    BackHandler {
        focusManager.clearFocus()
        viewModel.onBackPressed()
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        containerColor = LocalAppColors.current.background,
    ) { paddingValues ->
        ContactSupportBody(
            paddingValues = paddingValues,
            uiState = uiState,
            viewModel = viewModel,
            observer = observer,
            scrollState = scrollState,
            isEnabled = isEnabled,
            focusManager = focusManager,
        )
    }

    // Visibility follows isToShowExitBottomSheet. Dismiss and cancel both hide the sheet, and
    // confirm calls onCloseContactSupport.
    ConfirmationBottomSheet(
        isVisible = uiState.isToShowExitBottomSheet,
        title = stringResource(2131953292),
        onDismiss = viewModel::hideExitBottomSheet,
        onConfirm = viewModel::onCloseContactSupport,
        onCancel = viewModel::hideExitBottomSheet,
    )
}
