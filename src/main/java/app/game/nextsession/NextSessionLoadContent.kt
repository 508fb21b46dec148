/*
 * Renders the next-session loading screen at full size. When the state reports an error, it shows
 * an error panel with a try-again button; otherwise it shows a loading indicator with a session
 * loading message. Retry is passed straight to onTryAgain, and this composable holds no state of
 * its own.
 */
package app.game.nextsession

import androidx.compose.foundation.layout.fillMaxSize
import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.LoadingScreen
import app.ui.feedback.EmptyContentComponent

@Composable
internal fun NextSessionLoadContent(
    modifier: Modifier = Modifier,
    uiState: NextSessionLoadUiState,
    onTryAgain: () -> Unit
) {
    if (uiState.isError) {
        EmptyContentComponent(
            modifier = modifier.fillMaxSize(),
            title = stringResource(R.string.generic_error),
            body = stringResource(R.string.sessions_error_generic),
            buttonText = stringResource(R.string.generic_try_again),
            onClickIntent = onTryAgain
        )
    } else {
        LoadingScreen(modifier.fillMaxSize(), R.string.session_total_loading)
    }
}
