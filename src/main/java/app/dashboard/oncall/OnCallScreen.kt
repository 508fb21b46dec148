/*
 * Draws the view model's state: a loading screen, or an error panel whose button calls retry.
 */
package app.dashboard.oncall

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.LoadingScreen
import app.ui.feedback.TextField

@Composable
fun OnCallContent(
    viewModel: OnCallViewModel,
) {
    val uiState = viewModel.state.value
    // Loading is checked first, so a retry that sets isLoading while hasError is still set shows
    // loading. With neither flag set, nothing is drawn.
    when {
        uiState.isLoading -> LoadingScreen()
        uiState.hasError -> {
            TextField(
                modifier = Modifier,
                title = stringResource(R.string.something_went_wrong),
                description = stringResource(R.string.something_went_wrong_please_try_again),
                buttonText = stringResource(R.string.retry),
                onButtonClick = viewModel::retry,
            )
        }
    }
}
