/*
 * Drives the condition step of enrollment. On creation it applies the saved route and fetches the
 * condition page. A successful fetch becomes a question inside ConditionsInfoUi, and other results
 * lead to navigation or an error flag. Picking an answer swaps in a copy of the question holding
 * that answer. Submitting sends the page version, the step type and the answer key, then maps the
 * result to a toast, navigation, a link dialog or an error toast. Submit depends on
 * currentStepIndex having been set by an earlier successful fetch.
 */
package enrollment.condition

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.lanlelix.usecase.GetMinoLiaUseCase
import app.lanlelix.usecase.SubmitMinoLiaPagesUseCase
import app.enrollment5.EnrollmentViewModel
import app.enrollment.condition.EnrollmentConditionInfo
import app.enrollment.wearable.toConditionInfo
import app.enrollment6.EnrollmentNavigation
import app.triage.model.Answer
import sessionsetup.toNavigationOrNull
import enrollment.model.EnrollmentReSubmit
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2 as Result
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import kotlinx.coroutines.launch

// ViewModel for the enrollment condition step
class ConditionViewModel(
    private val repository: GetMinoLiaUseCase,
    private val submitUseCase: SubmitMinoLiaPagesUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<ConditionUiState>() {
    /**
     * Decoded from the saved state as a Condition route, but applyRoute can replace it with any
     * EnrollmentEvent.
     */
    override var composeRoute: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.Condition>()

    override fun applyRoute(destination: EnrollmentEvent) {
        composeRoute = destination
    }

    init {
        // The route is handled before the first fetch starts.
        handleStep(composeRoute)
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
        getEnrollmentCondition()
    }

    private fun getEnrollmentCondition() {
        viewModelScope.launch {
            requestStep()
        }
    }

    override suspend fun requestStep() {
        // isLoading is cleared only by the Success and ApiResultFallback branches; after a
        // resubmit or no-internet result it stays true while navigation takes over.
        updateState { copy(isLoading = true) }
        val result =
            repository.fetchFormSummary(
                composeRoute.type,
            )
        // The result checks are separate ifs rather than else-ifs, so a result matching several
        // types runs every matching branch.
        if (result is Result.Success<*>) {
            val page = result.data as EnrollmentConditionInfo
            val conditions = page.conditions
            // When the page has no conditions, the question is null and the content shows no
            // question.
            val question = conditions?.options?.toConditionInfo(conditions.title, conditions.isRequired, page.data?.selectedCondition)
            updateState { copy(isLoading = false, conditionsInfoUi = ConditionsInfoUi(question)) }
            onProgressUpdate(page.progress)
            // The version is stored here and sent back with the answer on submit.
            currentStepIndex = page.version
            // Sets a value on EnrollmentViewModel itself rather than on an instance, so every
            // reader of currentDestination sees this step's previous step.
            EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(page.previousStep)
        }
        if (result is EnrollmentReSubmit) {
            navigateToDestination(result.requiredStep?.toNavigationOrNull())
        }
        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        if (result is ApiResultFallback) {
            updateState { copy(isLoading = false, hasError = true) }
        }
    }

    override suspend fun submitStep() {
        // Clearing the toast flag first means a later true value counts as a change for the
        // screen's effect keyed on isToShowToast.
        updateState { copy(isSubmitting = true, isToShowToast = false) }
        val page = currentStepIndex
        val step = composeRoute.type
        val form = state.value.conditionsInfoUi
        val selected = form?.question?.selectedAnswer
        val data =
            selected?.key ?: ""
        val result =
            submitUseCase(
                currentPage = page,
                sessionId = step,
                patientId = data,
            )
        if (result is Result.Success<*>) {
            val submission = result.data as EnrollmentNavigation
            val readyToOnboard = submission.readyToOnboard
            val toast =
                if (readyToOnboard) EnrollmentToast.YOU_ARE_ENROLLED else null
            updateState {
                copy(isSubmitting = false, isToShowToast = readyToOnboard, activeToast = toast)
            }
            navigateToDestination(submission.nextStep)
        }
        if (result is EnrollmentReSubmit) {
            val nextStep = result.requiredStep?.toNavigationOrNull()
            updateState { copy(isSubmitting = false, isToShowToast = false, activeToast = null) }
            navigateToDestination(nextStep)
        }
        // For this result and for NetworkUnavailableResult, isSubmitting is not cleared here.
        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        if (result is EnrollmentValidateEligibility) {
            val url = result.redirectUrl
            updateState { copy(isSubmitting = false) }
            showLinkDialog(url)
        }
        if (result is NetworkUnavailableResult) {
            onAppSharedPreferencesReady(appSharedPreferences)
        }
        if (result is ApiResultFallback) {
            updateState {
                copy(isSubmitting = false, isToShowToast = true, activeToast = EnrollmentToast.GENERIC_ERROR)
            }
        }
    }

    /**
     * Returns a new default ConditionUiState on every read.
     */
    override val uiState: ConditionUiState get() = ConditionUiState()

    /** Loads the conditions again after an error. */
    fun onRetryButtonClick() {
        // The error flag is cleared before the fetch, and requestStep then sets isLoading, so the
        // loading view replaces the error view.
        updateState { copy(hasError = false) }
        getEnrollmentCondition()
    }

    /** Keeps the picked condition as the question's answer. */
    fun onConditionItemSelected(answer: Answer) {
        // Ignored when no question has been loaded.
        val question = state.value.conditionsInfoUi?.question ?: return
        // The question is rebuilt with the answer rather than changed in place, and submitStep
        // later reads its selectedAnswer.
        updateState { copy(conditionsInfoUi = ConditionsInfoUi(question.withSelectedAnswer(answer))) }
    }

    /** Submits the picked condition. */
    fun submitEnrollmentCondition() {
        viewModelScope.launch { submitStep() }
    }
}
