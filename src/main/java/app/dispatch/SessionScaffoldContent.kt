/*
 * Provides two scaffold bodies for session screens. The first puts the session complete content
 * inside a top navigation screen and picks the title string from the UI state's session type. The
 * second draws an optional error banner over a full-size loading indicator. Both apply the
 * scaffold's padding values, so their content stays clear of the scaffold's bars.
 */
package app.dispatch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.other.session.complete.OtherSessionCompleteContent
import other.session.complete.OtherSessionCompleteUiState
import other.session.complete.OtherSessionCompleteViewModel
import app.ui.image.LoadingIndicator
import app.ui.support.BannerMessage
import app.ui.support.ErrorBanner
import app.ui.topnav.TopNavigationScreen
import ui.topnav.TopNavigationConfigs

/**
 * Scaffold content of the session complete screen; the title depends on whether the session was a mindfulness one.
 */
@Composable
internal fun SessionScaffoldContent(
    kind: OtherSessionCompleteUiState,
    state: OtherSessionCompleteViewModel,
    paddingValues: PaddingValues,
) {
    // The scaffold padding is added on top of the status bar padding, so the two insets add up
    // rather than overlap.
    TopNavigationScreen(
        modifier = Modifier.statusBarsPadding().padding(paddingValues),
        configs =
            TopNavigationConfigs.createWithActions(
                actionText =
                    if (!kind.sessionType.isMindfulness()) {
                        stringResource(2131952462)
                    } else {
                        stringResource(2131952459)
                    },
            ),
        topNavigationContent = { OtherSessionCompleteContent(viewModel = state) },
    )
}

/**
 * Scaffold content showing the loading indicator and, when [message] is set, the error banner above it.
 */
@Composable
fun BannerScaffoldContent(
    message: BannerMessage?,
    onAction: () -> Unit,
    paddingValues: PaddingValues,
) {
    // The indicator is always composed and fills the padded area. The banner is composed after it,
    // so it draws on top instead of replacing it.
    LoadingIndicator(modifier = Modifier.fillMaxSize().padding(paddingValues))
    // A null message leaves only the loading indicator on screen.
    if (message != null) {
        ErrorBanner(
            modifier = Modifier.padding(paddingValues),
            message = message,
            onAction = onAction,
        )
    }
}
