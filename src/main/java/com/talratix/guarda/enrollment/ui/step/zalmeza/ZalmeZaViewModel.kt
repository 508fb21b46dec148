/*
 * Loads and submits the enrollment step on the VAGINAL_ANATOMY route, whose question is held as a
 * selectable question inside ZalmeZaContent. On creation it records the route and calls
 * loadVaginalCondition, which runs requestStep in viewModelScope. requestStep fetches the step in
 * the app locale's language and stores progress, step id and pending navigation. submitStep sends
 * that stored stepId with the selected option id, so it depends on an earlier successful
 * requestStep. It maps each result type to a toast, a dialog, a message or navigation. A Conflict
 * shows a dialog and leaves the isSubmitting property true until onDialogDismissed clears both.
 */
package com.talratix.guarda.enrollment.ui.step.zalmeza

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import apierror.ApiError
import apierror.Conflict
import apierror.Unauthorized
import apierror.ValidationError
import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollmentstep.EnrollmentStepViewModel
import kotlinx.coroutines.launch
import mapping.toNextStep
import app.preferences2.MemberPreferences as AppSharedPreferences
import questionmapping.toSelectableQuestion
import resource.NoConnection
import resource.Resource
import resource.SessionExpired
import stepmodel.SubmitStepResult
import uistate.UiState
import vaginalanatomydata.ZalmeZaStep
import vaginalanatomydomain.GetZalmeZaUseCase
import vaginalanatomydomain.SubmitZalmeZaUseCase
import vaginalanatomystate.ZalmeZaContent
import vaginalanatomystate.ZalmeZaUiState
import java.util.Locale

class ZalmeZaViewModel(
    private val enrollmentRepository: GetZalmeZaUseCase,
    private val zalmeZaMapper: SubmitZalmeZaUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : EnrollmentStepViewModel() {

    override val route: String = EnrollmentStepRoutes.VAGINAL_ANATOMY.route

    init {
        setRoute(savedStateHandle, null)
        loadVaginalCondition()
    }

    /**
     * Every call clears the state's isSubmitting. The first argument controls toast visibility and
     * the third controls the dialog, so a call with no arguments hides both and drops the toast.
     */
    fun showToast(
        loading: Boolean = false,
        enrollmentToast: EnrollmentToast? = null,
        submitting: Boolean = false
    ) {
        this.updateUiState(
            (uiState.value as ZalmeZaUiState).copy(
                isSubmitting = false,
                isDialogVisible = submitting,
                isToastVisible = loading,
                toast = enrollmentToast
            )
        )
    }

    /**
     * This is a suspend override that runs in the caller's coroutine, which is why
     * loadVaginalCondition launches it in viewModelScope.
     */
    override suspend fun requestStep() {
        this@ZalmeZaViewModel.updateUiState(
            (uiState.value as ZalmeZaUiState).copy(isLoading = true)
        )
        val userId = EnrollmentStepViewModel.currentUserId()
        // With no per-app locale, index 0 yields null and the default locale's language is used
        // instead.
        val appLanguage = AppCompatDelegate.getApplicationLocales()[0]?.language
        // Fall back to the system language when no app locale is set
        val result = enrollmentRepository.getStepDetail(
            userId,
            if (appLanguage.isNullOrBlank()) Locale.getDefault().language else appLanguage
        )
        if (result is Resource.Success<*>) {
            val zalmeZa = result.data as ZalmeZaStep
            val state = uiState.value as ZalmeZaUiState
            // selectedOptionId marks the stored answer, so a reload restores the earlier choice.
            // If the question or its options are missing, ZalmeZaContent wraps null.
            val question = zalmeZa.question?.options?.toSelectableQuestion(
                "",
                selectedOptionId = zalmeZa.answer?.id
            )
            this@ZalmeZaViewModel.updateUiState(
                state.copy(
                    isLoading = false,
                    content = ZalmeZaContent(question)
                )
            )
            this@ZalmeZaViewModel.updateProgress(zalmeZa.progress)
            // submitStep later sends this stepId back, so it must be set before any submission.
            this@ZalmeZaViewModel.stepId = zalmeZa.stepId
            // This is set on the EnrollmentViewModel class, so the latest loaded step overwrites
            // it.
            EnrollmentViewModel.pendingNavigation = zalmeZa.pendingNavigation
        }
        if (result is ApiError) {
            // No toast is reset here; the mapped next step, which is null when the error has none,
            // goes straight to the base class.
            this@ZalmeZaViewModel.handleNextStep(result.error?.toNextStep())
        }
        if (result is Unauthorized) {
            this@ZalmeZaViewModel.navigateTo(unauthorizedDestination)
        }
        if (result is NoConnection) {
            this@ZalmeZaViewModel.updateUiState(
                (uiState.value as ZalmeZaUiState).copy(
                    isLoading = false,
                    networkError = true
                )
            )
        }
    }

    override suspend fun submitStep() {
        // Any previous toast is hidden as soon as the submission starts.
        this@ZalmeZaViewModel.updateUiState(
            (uiState.value as ZalmeZaUiState).copy(isSubmitting = true, isToastVisible = false)
        )
        // With no option selected, an empty id is sent, so the request still goes out.
        val result = zalmeZaMapper.updateStep(
            stepId,
            EnrollmentStepViewModel.currentUserId(),
            (uiState.value as ZalmeZaUiState).content?.question?.selectedOption?.id ?: ""
        )
        if (result is Resource.Success<*>) {
            val submitResult = result.data as SubmitStepResult
            val isEnrolled = submitResult.isEnrolled
            // For example, isEnrolled true shows the YOU_ARE_ENROLLED toast, while false hides the
            // toast. In both cases the returned next step then goes to the base class.
            showToast(isEnrolled, if (isEnrolled) EnrollmentToast.YOU_ARE_ENROLLED else null)
            this@ZalmeZaViewModel.handleNextStep(submitResult.nextStep)
        }
        if (result is ApiError) {
            val nextStep = result.error?.toNextStep()
            // Called with its defaults, this hides the toast and dialog and clears isSubmitting
            // before navigation.
            showToast()
            this@ZalmeZaViewModel.handleNextStep(nextStep)
        }
        if (result is Unauthorized) {
            this@ZalmeZaViewModel.navigateTo(unauthorizedDestination)
        }
        if (result is ValidationError) {
            // Only the submitting flag is cleared, so the current selection stays in the state
            // while the error message is shown.
            this@ZalmeZaViewModel.updateUiState(
                (uiState.value as ZalmeZaUiState).copy(isSubmitting = false)
            )
            showMessage(result.message)
        }
        if (result is SessionExpired) {
            // The preferences are handed to the base class's session handling.
            this@ZalmeZaViewModel.handleSessionExpired(appSharedPreferences)
        }
        if (result is Conflict) {
            // This shows the dialog, and showToast clears the state's isSubmitting, while the
            // isSubmitting property is set to true. The two flags stay different until
            // onDialogDismissed runs.
            showToast(submitting = true)
            isSubmitting = true
        }
        if (result is NoConnection) {
            // This shows the generic error toast and clears the isSubmitting property.
            showToast(true, EnrollmentToast.GENERIC_ERROR)
            isSubmitting = false
        }
    }

    fun loadVaginalCondition() {
        // Loading is set before the launch, and requestStep sets it again once it runs.
        this@ZalmeZaViewModel.updateUiState(
            (uiState.value as ZalmeZaUiState).copy(isLoading = true)
        )
        viewModelScope.launch {
            requestStep()
        }
    }

    override fun createInitialState(): UiState {
        return ZalmeZaUiState()
    }

    /**
     * This hides the Conflict dialog and clears the isSubmitting property that the Conflict branch
     * left true.
     */
    override fun onDialogDismissed() {
        this@ZalmeZaViewModel.updateUiState(
            (uiState.value as ZalmeZaUiState).copy(isDialogVisible = false)
        )
        isSubmitting = false
    }
}
