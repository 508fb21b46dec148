/*
 * Shows the enrollment summary step. Its default view model is bound to the shared
 * EnrollmentViewModel, which hears of each change of its step state, and its navigation goes
 * through navigationObserver. The screen reads the view model's state and shows loading, then an
 * error with retry, then the summary list, in that order of priority; back presses go to
 * onBackAction.
 */
package app.enrollment.summary2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.error.ErrorScreen
import loading.FullScreenLoading

/**
 * The enrollment summary (enrollment_finished): the summary's title, subtitle and the text of each content
 * item, then the button that finishes the enrollment.
 */
@Composable
fun SummaryScreen(
    navigationObserver: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: SummaryViewModel = hiltViewModel<SummaryViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Runs on each composition in which the default argument is used, so bindViewModel is
        // called again on recomposition.
        enrollmentViewModel.bindViewModel(stepViewModel)
        LaunchedEffect(stepViewModel) {
            // Keyed on the view model, so observation starts once per instance rather than on each
            // recomposition.
            stepViewModel.observeNavigation(lifecycleOwner, navigationObserver)
        }
        // Keyed on stepState, so the parent is told again each time that key changes.
        LaunchedEffect(stepViewModel.stepState) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
    },
) {
    val uiState = viewModel.state.value
    BackHandler(onBack = onBackAction)
    val summary = uiState.summary
    // With no loading, no error and a null summary, nothing is drawn.
    when {
        uiState.isLoading -> FullScreenLoading()
        uiState.hasError -> ErrorScreen(
            title = stringResource(R.string.generic_error_title),
            description = stringResource(R.string.generic_error_description),
            buttonText = stringResource(R.string.enrollment_error_retry_button),
            onButtonClick = viewModel::onRetry,
        )
        summary != null -> LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.screenHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        ) {
            // The title and the subtitle each get a list item only when they are non-null.
            summary.title?.let { item { Text(it, color = LocalColors.current.textPrimary, style = LocalTypography.current.titleLarge) } }
            summary.subtitle?.let { item { Text(it, color = LocalColors.current.textSecondary, style = LocalTypography.current.bodyLarge) } }
            // Flattens every content block's data into one list; each entry draws only its
            // non-null fields, in the order title, text, description, value.
            items(summary.content.flatMap { it.data }) { data ->
                listOfNotNull(data.title, data.text, data.description, data.value).forEach {
                    Text(it, color = LocalColors.current.textPrimary, style = LocalTypography.current.bodyMedium)
                }
            }
            item {
                PrimaryButton(
                    text = stringResource(R.string.enrollment_summary_finish_button),
                    isLoading = uiState.isContinueLoading,
                    onClick = viewModel::onFinish,
                )
            }
        }
    }
}
