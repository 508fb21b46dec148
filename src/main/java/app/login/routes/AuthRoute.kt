/*
 * Shows the login disclaimer screen inside a Scaffold, with a message dialog over it, and one view
 * model drives both.
 */
package app.login.routes

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.MessageDialog
import login.disclaimer.LoginOnDTDisclaimerViewModel
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalColors
import com.talratix.guarda.R
import t0.g

@Composable
fun AuthRoute(
    navigator: ActivityNavigationObserver,
    onBackAction: () -> Unit,
    uiActions: () -> Unit
) {
    val scrollState = rememberScrollState()

    // hiltViewModel from navigation compose scopes the view model to the current back stack entry,
    // so it outlives recomposition and the same instance reaches ScaffoldContent and the dialog.
    val viewModel = hiltViewModel<LoginOnDTDisclaimerViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Forwards the view model's navigation directions to the navigator.
    LaunchedEffect(viewModel) {
        // Keying the effect on viewModel registers the observer once per view model instance
        // rather than on every recomposition.
        viewModel.direction.observe(lifecycleOwner, navigator)
    }

    Scaffold(
        modifier = Modifier.g(),
        backgroundColor = LocalColors.current.background
    ) { paddingValues ->
        ScaffoldContent(paddingValues, scrollState, onBackAction, uiActions, viewModel)
    }

    val title = stringResource(R.string.preference_theme_dark_title)
    val text = stringResource(R.string.training_settings_title)
    // Visibility is read from uiState each time this composes, and confirming calls dismissDialog
    // on the view model.
    MessageDialog(
        visible = viewModel.uiState.value.isDialogVisible,
        title = title,
        message = text,
        onConfirm = { viewModel.dismissDialog() }
    )
}
