/*
 * Loads the special-condition enrollment step for the current user and turns the result into
 * SpecialConditionUiState. Creating the view model records the route from the SavedStateHandle and
 * starts the first load, and loadSpecialCondition can also be called again later. Each load marks
 * the state as loading, fetches the step in the default locale's language, then checks the result
 * type. A success fills the options and the selection and passes progress, step id and pending
 * navigation on. An error hides the toast and hands off to navigation, or flags a network error.
 * Every update casts uiState.value, so the state must stay a SpecialConditionUiState.
 */
package com.talratix.guarda.enrollment.ui.step.specialcondition

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import apierror.ApiError
import apierror.Unauthorized
import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollmentstep.EnrollmentStepViewModel
import kotlinx.coroutines.launch
import mapping.toNextStep
import app.preferences2.MemberPreferences as AppSharedPreferences
import resource.NoConnection
import resource.Resource
import specialconditiondata.SpecialConditionStep
import specialconditiondomain.GetSpecialConditionUseCase
import specialconditiondomain.SubmitSpecialConditionUseCase
import specialconditionstate.SpecialConditionUiState
import uistate.UiState
import java.util.Locale

class SpecialConditionViewModel(
    private val enrollmentRepository: GetSpecialConditionUseCase,
    private val specialConditionMapper: SubmitSpecialConditionUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : EnrollmentStepViewModel() {

    override val route: String = EnrollmentStepRoutes.SPECIAL_CONDITION.route

    init {
        setRoute(savedStateHandle, null)
        // The load runs in viewModelScope, so the first fetch is cancelled if the view model is
        // cleared.
        loadSpecialCondition()
    }

    fun loadSpecialCondition() {
        // This is set synchronously, before the coroutine starts, so loading shows even before the
        // fetch suspends.
        this@SpecialConditionViewModel.updateUiState(
            (uiState.value as SpecialConditionUiState).copy(isLoading = true)
        )
        viewModelScope.launch {
            // The language comes only from Locale.getDefault(), for example "en" for an English
            // default locale, while the other two steps prefer the app locale.
            val result = enrollmentRepository.getStepDetail(
                EnrollmentStepViewModel.currentUserId(), Locale.getDefault().language
            )
            // Each result type has its own if check, so a result that matches none of them leaves
            // the state as it is.
            if (result is Resource.Success<*>) {
                // The cast throws ClassCastException if a success carries any other payload type.
                val specialCondition = result.data as SpecialConditionStep
                // The state is read after the fetch, so the copy keeps any changes made while it
                // was suspended.
                val state = uiState.value as SpecialConditionUiState
                // The selected option is the one whose id matches the stored answer
                val selectedOption = specialCondition.question?.options?.firstOrNull { option ->
                    option.id == specialCondition.answer?.id
                }
                // If the question or its options are missing, both options and selectedOption
                // become null.
                this@SpecialConditionViewModel.updateUiState(
                    state.copy(
                        isLoading = false,
                        selectedOption = selectedOption,
                        options = specialCondition.question?.options
                    )
                )
                this@SpecialConditionViewModel.updateProgress(specialCondition.progress)
                this@SpecialConditionViewModel.stepId = specialCondition.stepId
                // This is set through the EnrollmentViewModel class rather than an instance, so
                // each loaded step overwrites the same value.
                EnrollmentViewModel.pendingNavigation = specialCondition.pendingNavigation
            }
            if (result is ApiError) {
                val nextStep = result.error?.toNextStep()
                // This hides any toast and clears isSubmitting before the mapped next step goes to
                // the base class. An error with no body gives a null next step.
                this@SpecialConditionViewModel.showToast(false, null)
                this@SpecialConditionViewModel.handleNextStep(nextStep)
            }
            if (result is Unauthorized) {
                this@SpecialConditionViewModel.navigateTo(unauthorizedDestination)
            }
            if (result is NoConnection) {
                // The current options are kept; only the loading and network flags change.
                this@SpecialConditionViewModel.updateUiState(
                    (uiState.value as SpecialConditionUiState).copy(isLoading = false, networkError = true)
                )
            }
        }
    }

    /**
     * The first argument sets toast visibility, and every call also clears isSubmitting. For
     * example, showToast(false, null) hides the toast and drops its value.
     */
    fun showToast(loading: Boolean, enrollmentToast: EnrollmentToast?) {
        this.updateUiState(
            (uiState.value as SpecialConditionUiState).copy(
                isSubmitting = false,
                isToastVisible = loading,
                toast = enrollmentToast
            )
        )
    }

    /**
     * All the casts in this class rely on this returning SpecialConditionUiState.
     */
    override fun createInitialState(): UiState {
        return SpecialConditionUiState()
    }
}
