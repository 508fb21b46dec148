package app.help.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KProperty0

/**
 * Displays the connection help dialog with the support email option and the "Try again" action.
 *
 * @param onHelpEmailClick Triggered when support email is clicked.
 * @param onTryAgainButtonClick Triggered when "Try Again" button is clicked.
 */
@Composable
fun showHelpSection(
    onHelpEmailClick: (String) -> Unit,
    onTryAgainButtonClick: () -> Unit,
) {
    // Back press and outside taps do nothing; the dialog goes away only when the caller stops
    // composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        ConnectionErrorDialogContent(
            onHelpEmailClick = onHelpEmailClick,
            onTryAgainButtonClick = onTryAgainButtonClick,
        )
    }
}

/**
 * Shows the connection notice while the connection has not timed out and no retry was made;
 * otherwise shows the help dialog.
 *
 * @param modifier Modifier to apply to the notice.
 * @param connectionState Source of the current connection change state.
 * @param onHelpEmailClick Triggered when support email is clicked.
 * @param onTryAgainButtonClick Triggered when "Try Again" button is clicked.
 */
@Composable
fun showRetryCard(
    modifier: Modifier = Modifier,
    connectionState: KProperty0<StateFlow<ConnectionChangeState>>,
    onHelpEmailClick: (String) -> Unit,
    onTryAgainButtonClick: () -> Unit,
) {
    val state = connectionState.get().collectAsState().value
    // Both timeout states count; any other state keeps the notice.
    val isTimedOut =
        state == ConnectionChangeState.TIMED_OUT || state == ConnectionChangeState.TIMED_OUT_NO_DATA
    // `remember` keeps the retry flag across recompositions, not across leaving composition.
    val hasRetried = remember { mutableStateOf(false) }
    // Once a retry has happened, the help dialog stays even if the state leaves the timed-out
    // values. The flag is reset only when this composable leaves composition.
    if (!hasRetried.value && !isTimedOut) {
        showNotice(modifier)
    } else {
        showHelpSection(
            onHelpEmailClick = onHelpEmailClick,
            onTryAgainButtonClick =
                remember(onTryAgainButtonClick) {
                    {
                        // The flag is set before the caller's callback runs, so the dialog does
                        // not fall back to the notice.
                        hasRetried.value = true
                        onTryAgainButtonClick()
                    }
                },
        )
    }
}
