/*
 * Renders the special-condition enrollment step in Compose and ties it to the shared enrollment
 * view model. By default the step view model is obtained through Hilt and registered as the
 * current step. Effects start its navigation observation and report route changes. The screen
 * reads one state snapshot and shows loading, error or content, in that priority. Selections,
 * retries and submits go back to the step view model. Toast and top-bar elevation changes are
 * pushed to the enrollment view model through effects keyed on the matching state fields.
 */
package enrollment.specialcondition3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.foundation.layout.Arrangement
import app.R
import app.enrollment3.SpecialConditionConfig
import app.enrollment5.EnrollmentViewModel
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.error.ErrorScreen
import app.ui.question.ChoiceRow
import loading.FullScreenLoading
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
internal fun SpecialConditionScreen(
    activityNavigationObserver: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: SpecialConditionViewModel = run {
        // Registers the step with the enrollment flow only when the view model is created here
        val stepViewModel = hiltViewModel<SpecialConditionViewModel>()
        // Captured during composition so the navigation observer below is tied to this screen's
        // lifecycle.
        val lifecycleOwner = LocalLifecycleOwner.current
        // Default arguments are evaluated on every call that omits viewModel, so this registration
        // repeats on each recomposition.
        enrollmentViewModel.setCurrentStep(stepViewModel)
        // Keyed on the instance, so observation starts once per view model and restarts only if a
        // different instance arrives.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, activityNavigationObserver)
        }
        // Re-runs when navArgs changes, for example after applyRoute swaps in a new route.
        LaunchedEffect(stepViewModel.navArgs) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
        stepViewModel
    },
) {
    // Back presses go to the caller's callback instead of the default back behaviour.
    BackHandler { onBackAction() }

    val uiState = viewModel.state.value

    // Keyed on the flag alone, so the toast is only re-sent when the flag flips, for example false
    // then true around a submit.
    LaunchedEffect(uiState.isToShowToast) {
        enrollmentViewModel.toShowToast(uiState.isToShowToast, uiState.activeToast)
    }

    // Reports false as well as true, so the bar's elevation comes back once the step recovers.
    LaunchedEffect(uiState.hasError) {
        enrollmentViewModel.updateElevation(!uiState.hasError)
    }

    when {
        // Loading wins over error; the retry path sets isLoading true and hasError false in one
        // update.
        uiState.isLoading -> {
            // Loading
            FullScreenLoading()
        }

        uiState.hasError -> {
            // Error
            ErrorScreen(
                title = stringResource(R.string.generic_error_title),
                description = stringResource(R.string.generic_error_description),
                buttonText = stringResource(R.string.enrollment_error_retry_button),
                onButtonClick = { viewModel.onRetryButtonClick() },
            )
        }

        else -> {
            // Success
            SpecialConditionContent(
                modifier = Modifier,
                uiState = uiState,
                onSpecialConditionItemSelected = viewModel::onSpecialConditionItemSelected,
                onSubmit = viewModel::submitEnrollmentSpecialCondition,
            )
        }
    }
}

/**
 * Stateless list for the step: it only reads the given state and reports taps through the two
 * callbacks.
 */
@Composable
internal fun SpecialConditionContent(
    modifier: Modifier,
    uiState: SpecialConditionUiState,
    onSpecialConditionItemSelected: (SpecialConditionConfig) -> Unit,
    onSubmit: () -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.PaddingMedium),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        // Pinned at the top while the list scrolls; its text and colour switch to the error
        // version when hasConditionNotSelectedError is set.
        stickyHeader {
            val introTitle = if (uiState.hasConditionNotSelectedError) {
                stringResource(R.string.enrollment_special_condition_error)
            } else {
                stringResource(R.string.enrollment_special_condition_intro)
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = introTitle,
                style = LocalTypography.current.bodyLarge,
                textAlign = TextAlign.Center,
                color = if (uiState.hasConditionNotSelectedError) {
                    LocalColors.current.error
                } else {
                    LocalColors.current.textPrimary
                },
            )
        }
        // A row per special condition (the picked one marked), then the button that submits the pick.
        uiState.specialConditions?.let { conditions ->
            items(conditions.size) { index ->
                val condition = conditions[index]
                // A row is marked when it equals the selected condition; taps report that
                // condition unchanged.
                ChoiceRow(condition.label, condition == uiState.selectedSpecialCondition) {
                    onSpecialConditionItemSelected(condition)
                }
            }
        }
        // The button is added even when the option list is null, and it shows its loading look
        // while a submit is running.
        item {
            PrimaryButton(
                text = stringResource(R.string.enrollmentstep_button_continue),
                isLoading = uiState.isSubmitting,
                onClick = onSubmit,
            )
        }
    }
}

/**
 * Error-coloured label text whose string is given by a raw resource id.
 */
@Composable
fun ErrorText() {
    Text(
        color = LocalColors.current.error,
        style = LocalTypography.current.labelMedium,
        text = stringResource(2131967013),
    )
}
