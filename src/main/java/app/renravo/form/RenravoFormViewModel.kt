/*
 * Runs a paged clinical form: it loads the form for a token into a FormController, mirrors that
 * controller's state, turns taps into answers and submits the form page by page. start sets the
 * token and session id and triggers the load, and the loaded controller lands in formStateFlow.
 * formState follows whichever controller is current. submitForm checks the current page, sends the
 * visible answers, saves the response in preferences, then either finishes or moves to the next
 * page. Loading, error, toast and scroll flags live in the base class's state, and submission
 * progress lives in submitStateFlow.
 */
package app.renravo.form

import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.analytics.RenravoAnalytics
import app.datastore.RenravoSubmitStore
import app.ext.toJson
import app.form.state.FormController
import app.form.state.FormState
import app.clinical.form.FormAnswer
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.result.ResultEmpty
import app.result.Result2
import clinical.form.usecase.GetMinoLiaByTokenUseCase
import com.talratix.guarda.clinical.form.logic.MinoLiaType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class RenravoFormViewModel(
    private val appSharedPreferences: MemberPreferences,
    private val minoLiaRepository: GetMinoLiaByTokenUseCase,
    private val submitRepository: RenravoSubmitStore,
    private val sessionTracker: AnalyticsTracker,
) : BaseStateViewModel<RenravoFormUiState>() {

    /**
     * Both the load and every submit send this value, so it must be set first; start does that.
     */
    var token: String = ""
    var formCode: String = ""
    var patientHint: String = ""
    var sessionId: String = ""

    private val analyticsTracker by lazy { RenravoAnalytics(sessionTracker) }
    /**
     * Stays null until a load succeeds, and while it is null every form action below does nothing.
     */
    private val formStateFlow = MutableStateFlow<FormController?>(null)
    private val submitStateFlow = MutableStateFlow<RenravoState>(RenravoState.Idle)

    override val uiState: RenravoFormUiState get() = RenravoFormUiState()

    /**
     * transformLatest drops the old controller's state stream when a new controller arrives, and
     * null maps to a single default FormState. Eagerly starts collecting in viewModelScope at
     * once.
     */
    val formState: StateFlow<FormState> =
        formStateFlow.transformLatest { emitAll(it?.state ?: flowOf(FormState())) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, FormState())

    fun getCurrentForm(): FormController? = formStateFlow.value

    fun getRenravoForm() {
        viewModelScope.launch {
            val result = minoLiaRepository(
                token = token,
                minoLiaType = MinoLiaType.DEFAULT
            )

            if (result is Result2.Success<*>) {
                // The success payload is cast to PageFilter before it is wrapped in a controller.
                formStateFlow.value = FormController(result.data as app.clinical.form.PageFilter, true)
                state.value = state.value.copy(isLoading = false)
            }

            // Every error clears loading. ResultEmpty is the one error that does not set hasError;
            // it marks the submission as Success instead.
            if (result is Result2.ErrorResult) {
                state.value = state.value.copy(isLoading = false)
                if (result != ResultEmpty) {
                    state.value = state.value.copy(hasError = true)
                } else {
                    submitStateFlow.value = RenravoState.Success
                }
            }
        }
    }

    fun submitForm() {

        val currentForm = getCurrentForm()

        // With no form loaded this check is skipped, and an empty list is submitted.
        if (currentForm != null && !currentForm.isComplete()) {
            state.value = state.value.copy(isToScrollToError = true)
            return
        }

        // Only the final page completes the renravo; earlier pages are saved and the form advances.
        val isLastPage = getCurrentForm()?.hasPrevious()?.not() ?: false

        // isLastPage is read before the coroutine starts, so it reflects the page that was on
        // screen when submit was called, not the one after goNext.
        viewModelScope.launch {
            submitStateFlow.value = RenravoState.Submitting

            val formData = getCurrentForm()?.form?.filterVisible(includeHidden = true) ?: emptyList()
            val result = submitRepository.submitRenravo(
                token = token,
                formData = formData,
                markAsCompleted = isLastPage,
                hasNoIssues = isLastPage.not(),
                termsAccepted = true,
                sessionId = sessionId
            )

            if (result is Result2.Success) {
                // Runs on every successful page submit, so each response overwrites the last; a
                // null body stores an empty string.
                appSharedPreferences.renravoSuccessInfo = result.data?.toJson() ?: ""
                if (isLastPage) {
                    analyticsTracker.trackSubmit(token, success = true)
                    submitStateFlow.value = RenravoState.Success
                } else {
                    // The controller advances only after the server accepts the page, and the
                    // state goes back to Idle so the next page can be submitted.
                    getCurrentForm()?.goNext()
                    submitStateFlow.value = RenravoState.Idle
                }
            }

            // On failure the page stays where it is and a toast is requested.
            if (result is Result2.ErrorResult) {
                analyticsTracker.trackSubmit(token, success = false)
                state.value = state.value.copy(isToShowToast = true)
                submitStateFlow.value = RenravoState.Idle
            }
        }
    }

    /** The submission's progress, as the flow around the form follows it. */
    val submissionState: StateFlow<RenravoState> get() = submitStateFlow

    /**
     * The lazy wrapper always hands back the same formState instance.
     */
    private val observedFormState by lazy { formState }

    fun observeFormState(): StateFlow<FormState> = observedFormState

    /** Loads the form of [formId] (its token), opened from [entryPoint]. */
    fun start(formId: String, mainCategory: String, subCategory: String, entryPoint: String) {
        token = formId
        // The entry point is stored as the session id that each submit sends.
        sessionId = entryPoint
        getRenravoForm()
    }

    fun retry() {
        // getRenravoForm never turns loading on itself, so retry sets it here and clears the old
        // error.
        state.value = state.value.copy(isLoading = true, hasError = false)
        getRenravoForm()
    }

    fun updateIsToScrollToError(isToScrollToError: Boolean) {
        state.value = state.value.copy(isToScrollToError = isToScrollToError)
    }

    /**
     * Returns 0 when no form is loaded.
     */
    fun getPageSelectedIndex(): Int = getCurrentForm()?.state?.value?.pageSelectedIndex ?: 0

    fun getFormPagesSize(): Int = getCurrentForm()?.state?.value?.pages?.size ?: 0

    fun goToPreviousPage() {
        getCurrentForm()?.goBack()
    }

    fun previousPage() = goToPreviousPage()

    /** Back on the form: the previous page, or on the first one [navCallback] with the progress so far. */
    fun onBack(navCallback: (Float) -> Unit) {
        val form = getCurrentForm()
        // A failed goBack means there is no earlier page, so navigation is handed to the caller;
        // progress is 0 when no form exists.
        if (form == null || !form.goBack()) {
            navCallback(form?.state?.value?.progress ?: 0f)
        }
    }

    fun onAnswerSingleChoice(questionId: String, optionKey: String) {
        getCurrentForm()?.selectOption(questionId, optionKey)
    }

    /** Adds [optionKey] to the question's choices, or takes it out when it is already chosen. */
    fun onAnswerMultipleChoice(questionId: String, optionKey: String) {
        val form = getCurrentForm() ?: return
        // Only questions on the current page are searched, and an unknown id is ignored.
        val question = form.state.value.currentPage?.questions?.find { it.id == questionId } ?: return
        val choices = (question.answer as? FormAnswer.MultipleChoiceAnswer)?.choices.orEmpty()
        // For example, choices {a, b} with b tapped become {a}, and with c tapped become {a, b,
        // c}.
        val newChoices = if (optionKey in choices) choices - optionKey else choices + optionKey
        form.setAnswer(questionId, FormAnswer.MultipleChoiceAnswer(newChoices))
    }

    fun onAnswerDateChange(questionId: String, date: java.util.Date) {
        getCurrentForm()?.answerDate(questionId, date)
    }
}
