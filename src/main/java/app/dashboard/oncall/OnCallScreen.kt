package app.dashboard.oncall

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.LoadingScreen
import app.ui.feedback.TextField

@Composable
fun OnCallContent(
    viewModel: OnCallViewModel,
) {
    val uiState = viewModel.state.value
    // Loading is checked first, so it hides an error. When neither flag is set, nothing is drawn.
    when {
        uiState.isLoading -> LoadingScreen()
        uiState.hasError -> {
            TextField(
                title = stringResource(R.string.something_went_wrong),
                subtitle = stringResource(R.string.something_went_wrong_please_try_again),
                primaryButtonText = stringResource(R.string.retry),
                onPrimaryButtonClick = viewModel::retry,
            )
        }
    }
}
