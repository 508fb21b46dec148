/*
 * Runs the therapist-selection step of enrollment. A view model loads the therapist options as
 * soon as it is created, keeps the member's pick in its state and submits it. A Compose screen
 * draws a loading screen, an error screen or the list from that state. The screen's default
 * view-model argument binds the step to the parent EnrollmentViewModel, starts observing its
 * navigation and reports step-state changes back to it. Toasts travel through the state:
 * submitStep sets isToShowToast and activeToast, and the screen forwards them to the parent when
 * the flag changes. A submission needs a selected therapist and the version that the last
 * successful load stored in currentStepIndex.
 */
package app.counter2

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
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.R
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.enrollment.pt.EnrollmentSolbeLiaPage
import app.enrollment.solbelia.GetEnrollmentSolbeLiaOptionsUseCase
import app.enrollment.solbelia.SubmitEnrollmentSolbeLiaUseCase
import app.enrollment5.EnrollmentViewModel
import app.enrollment6.EnrollmentNavigation
import app.navigation18.ActivityNavigationObserver
import app.preferences2.MemberPreferences
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.error.ErrorScreen
import app.ui.question.ChoiceRow
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.model.EnrollmentReSubmit
import enrollment.model.ErrorNoInternetResult
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
import loading.FullScreenLoading
import sessionsetup.toNavigationOrNull
import therapist.PhysicalTherapistOption
import uistate.UiState

/** State of the therapist step: the therapists offered and the one picked. */
internal data class SolbeLiaUiState(
    val isLoading: Boolean = true,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val therapists: List<PhysicalTherapistOption> = emptyList(),
    val selectedTherapist: PhysicalTherapistOption? = null,
) : UiState()

/**
 * The therapist step (therapist_selection) of the built enrollment flow: loads the therapists the backend offers
 * and submits the one picked (the tree's therapist-selection use cases).
 */
internal class SolbeLiaViewModel(
    private val getOptions: GetEnrollmentSolbeLiaOptionsUseCase,
    private val submitTherapist: SubmitEnrollmentSolbeLiaUseCase,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<SolbeLiaUiState>() {

    /**
     * Read from the saved navigation arguments as the SolbeLia destination. applyRoute can replace
     * it later, and both loading and submitting send its type.
     */
    private var route: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.SolbeLia>()

    override val composeRoute: EnrollmentEvent get() = route

    /**
     * The base class takes this as the starting state: loading, no therapists and nothing
     * selected.
     */
    override val uiState: SolbeLiaUiState get() = SolbeLiaUiState()

    init {
        handleStep(route)
        // The first load runs in viewModelScope, after handleStep has seen the starting route, so
        // it is cancelled if the view model is cleared.
        viewModelScope.launch { requestStep() }
    }

    /**
     * Only swaps the route and does not reload. A new destination's options are fetched on the
     * next requestStep call, such as the one onRetry makes.
     */
    override fun applyRoute(destination: EnrollmentEvent) {
        route = destination
    }

    override suspend fun requestStep() {
        // Clears an earlier error so that a retry shows the loading screen again instead of the
        // error screen.
        updateState { copy(isLoading = true, hasError = false) }
        // Success fills the list. A re-submit result navigates to the step it names, converted by
        // toNavigationOrNull. No internet navigates to backButtonConfig. Any other result shows
        // the error screen.
        when (val result = getOptions(route.type.orEmpty())) {
            is Result2.Success<*> -> {
                // The cast expects this page type from the use case; data of any other type throws
                // ClassCastException here.
                val page = result.data as EnrollmentSolbeLiaPage
                // The version is sent back with the pick.
                currentStepIndex = page.version
                onProgressUpdate(page.progress)
                // Set on EnrollmentViewModel itself rather than on an instance, from the step the
                // page reports as previous.
                EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(page.previousStep)
                // The selection is kept across reloads. It still marks a row only if it equals an
                // option in the new list.
                updateState { copy(isLoading = false, therapists = page.physicalTherapistOptions) }
            }
            is EnrollmentReSubmit -> navigateToDestination(result.requiredStep?.toNavigationOrNull())
            is ErrorNoInternetResult -> navigateTo(backButtonConfig)
            else -> updateState { copy(isLoading = false, hasError = true) }
        }
    }

    override suspend fun submitStep() {
        // Without a pick this returns before any state change or request, so Continue does
        // nothing.
        val therapist = state.value.selectedTherapist ?: return
        // The toast flag drops to false first, so a later true counts as a change for the screen's
        // LaunchedEffect.
        updateState { copy(isSubmitting = true, isToShowToast = false) }
        when (val result = submitTherapist(route.type.orEmpty(), currentStepIndex, therapist.id)) {
            is Result2.Success<*> -> {
                val navigation = result.data as EnrollmentNavigation
                // For example, readyToOnboard true sets isToShowToast true with YOU_ARE_ENROLLED
                // before navigating to nextStep. False clears both flag and toast.
                val toast = if (navigation.readyToOnboard) EnrollmentToast.YOU_ARE_ENROLLED else null
                updateState { copy(isSubmitting = false, isToShowToast = navigation.readyToOnboard, activeToast = toast) }
                navigateToDestination(navigation.nextStep)
            }
            is EnrollmentReSubmit -> {
                updateState { copy(isSubmitting = false) }
                navigateToDestination(result.requiredStep?.toNavigationOrNull())
            }
            is ErrorNoInternetResult -> navigateTo(backButtonConfig)
            is NetworkUnavailableResult -> onAppSharedPreferencesReady(appSharedPreferences)
            else -> updateState { copy(isSubmitting = false, isToShowToast = true, activeToast = EnrollmentToast.GENERIC_ERROR) }
        }
    }

    fun onRetry() {
        viewModelScope.launch { requestStep() }
    }

    fun onTherapistSelected(therapist: PhysicalTherapistOption) {
        updateState { copy(selectedTherapist = therapist) }
    }

    /**
     * Each tap launches its own submission in viewModelScope.
     */
    fun onContinue() {
        viewModelScope.launch { submitStep() }
    }
}

/** The therapist step: a row per therapist (name and description), then the button that submits the pick. */
@Composable
internal fun SolbeLiaScreen(
    enrollmentViewModel: EnrollmentViewModel,
    navigationObserver: ActivityNavigationObserver,
    onBackAction: () -> Unit,
    viewModel: SolbeLiaViewModel = hiltViewModel<SolbeLiaViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Runs in the default-argument block, so it repeats on every composition that uses the
        // default view model.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model instance, so navigation observation starts once per instance.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navigationObserver)
        }
        // Keyed on stepState, so the parent is told again each time the step state changes.
        LaunchedEffect(stepViewModel.stepState) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
    },
) {
    // Reading state.value here makes the screen recompose on each state update.
    val uiState = viewModel.state.value
    BackHandler(onBack = onBackAction)
    // Re-runs only when isToShowToast changes and then sends the toast that is current at that
    // moment. A change to activeToast alone does not trigger it.
    LaunchedEffect(uiState.isToShowToast) {
        enrollmentViewModel.toShowToast(uiState.isToShowToast, uiState.activeToast)
    }
    when {
        // Loading takes priority over the error, and the list shows only when neither is set.
        uiState.isLoading -> FullScreenLoading()
        uiState.hasError -> ErrorScreen(
            title = stringResource(R.string.generic_error_title),
            description = stringResource(R.string.generic_error_description),
            buttonText = stringResource(R.string.enrollment_error_retry_button),
            onButtonClick = viewModel::onRetry,
        )
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.screenHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        ) {
            // Each therapist gives a selectable row followed by its description. A row is marked
            // when the therapist equals selectedTherapist.
            items(uiState.therapists) { therapist ->
                ChoiceRow(therapist.ptName, therapist == uiState.selectedTherapist) { viewModel.onTherapistSelected(therapist) }
                Text(therapist.description, color = LocalColors.current.textSecondary, style = LocalTypography.current.bodyMedium)
            }
            item {
                // The button is the last list item, so it scrolls with the list, and isSubmitting
                // switches it to its loading look.
                PrimaryButton(
                    text = stringResource(R.string.enrollmentstep_button_continue),
                    isLoading = uiState.isSubmitting,
                    onClick = viewModel::onContinue,
                )
            }
        }
    }
}
