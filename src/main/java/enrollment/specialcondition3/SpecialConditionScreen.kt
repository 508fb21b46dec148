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
import arrangement.listArrangement
import spacing.Spacing
import app.enrollment3.SpecialConditionConfig
import app.enrollment5.EnrollmentViewModel
import feedback.FeedbackScreen
import loading.LoadingScreen
import modifiers.contentContainer
import modifiers.screenContainer
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
fun SpecialConditionScreen(
    activityNavigationObserver: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: SpecialConditionViewModel = run {
        // Registers the step with the enrollment flow only when the view model is created here
        val stepViewModel = hiltViewModel<SpecialConditionViewModel>()
        // Read during composition because the LaunchedEffect body below is not composable and
        // cannot read CompositionLocals.
        val lifecycleOwner = LocalLifecycleOwner.current
        // Runs on every recomposition. hiltViewModel returns the same instance each time, so the
        // same step is registered again.
        enrollmentViewModel.setCurrentStep(stepViewModel)
        // Keyed on the instance, so navigation is observed once per view model rather than on
        // every recomposition.
        LaunchedEffect(stepViewModel) {
            activityNavigationObserver.observeNavigation(stepViewModel, lifecycleOwner)
        }
        // Keyed on navArgs, so the flow is told again whenever the step's route changes.
        LaunchedEffect(stepViewModel.navArgs) {
            enrollmentViewModel.onStepRouteChanged(stepViewModel)
        }
        stepViewModel
    },
) {
    BackHandler { onBackAction() }

    // Reading value here makes this composable recompose on every state update.
    val uiState = viewModel.uiState.value

    // Keyed on the flag, so a toast fires on each false-to-true change only. A flag that stays
    // true does not show it again.
    LaunchedEffect(uiState.isToShowToast) {
        if (uiState.isToShowToast) {
            enrollmentViewModel.showToast(uiState.activeToast)
        }
    }

    // Reports false as well as true, so the flow's error flag is cleared once the step recovers.
    LaunchedEffect(uiState.hasError) {
        enrollmentViewModel.setStepHasError(uiState.hasError)
    }

    when {
        // Checked before hasError, so the loader wins while both flags are true.
        uiState.isLoading -> {
            // Loading
            LoadingScreen(
                modifier = Modifier
                    .screenContainer(),
            )
        }

        uiState.hasError -> {
            // Error
            FeedbackScreen(
                title = stringResource(intl.vc_vamp_somethingWentWrong),
                text = stringResource(intl.vc_vamp_troubleUnitDesc),
                secondaryButtonText = stringResource(intl.vc_vamp_tryAgain),
                onSecondaryButtonClicked = { viewModel.onRetryButtonClick() },
            )
        }

        else -> {
            // Success
            SpecialConditionContent(
                modifier = Modifier
                    .screenContainer(),
                uiState = uiState,
                onSpecialConditionItemSelected = viewModel::onSpecialConditionItemSelected,
                onSubmit = viewModel::submitEnrollmentSpecialCondition,
            )
        }
    }
}

@Composable
fun SpecialConditionContent(
    modifier: Modifier,
    uiState: SpecialConditionUiState,
    onSpecialConditionItemSelected: (SpecialConditionConfig) -> Unit,
    onSubmit: () -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .contentContainer()
            .fillMaxSize()
            .padding(horizontal = Spacing.screenHorizontal),
        verticalArrangement = listArrangement(),
    ) {
        // Stays pinned at the top while the list scrolls.
        stickyHeader {
            // The same flag drives both the message and its colour below.
            val introTitle = if (uiState.hasConditionNotSelectedError) {
                stringResource(intl.enrollment_specialConditionError)
            } else {
                stringResource(intl.enrollment_specialConditionIntro)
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
    }
}

@Composable
fun ErrorText() {
    Text(
        color = LocalColors.current.errorFixed,
        style = LocalTypography.current.labelMedium,
        text = stringResource(2131967013),
    )
}
