/*
 * Runs the condition step of enrollment. requestStep fetches the condition in the user's language
 * and turns it into a ConditionUiState holding form content, loading and error flags, and
 * submitStep sends the form answer and turns the outcome into a toast, an error, a navigation or
 * network handling. requestStep stores the stepId that submitStep sends, so a successful load has
 * to come before a submit. Each state change copies the current ConditionUiState held in state.
 */
package com.talratix.guarda.enrollment.ui.step.condition

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import conditiondata.ConditionRepository
import conditiondata.ConditionSubmitRepository
import conditionui.ConditionUiState
import conditionui.FormState
import errors.toError
import formcontent.buildFormContent
import java.util.Locale
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import responses.ApiError
import responses.ErrorMessage
import responses.Redirect
import app.result.ApiResultFallback as GenericError
import app.result.NetworkUnavailableResult as NetworkError
import app.result.Result2 as Result
import stepbase.StepViewModel
import uistate.UiState

class ConditionViewModel(
    private val conditionRepository: ConditionRepository,
    private val submitRepository: ConditionSubmitRepository,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : StepViewModel() {

    override val route: String = EnrollmentStepRoutes.CONDITION.route

    init {
        initialize(
            savedStateHandle = savedStateHandle,
            updatePrerequisites = null,
        )
        // Loading starts in viewModelScope only after initialize has been given the saved state,
        // and the work is cancelled when the view model is cleared.
        viewModelScope.launch { loadCondition() }
    }

    override val initialState: UiState
        get() = ConditionUiState()

    override suspend fun requestStep() {
        // Every cast here assumes the state holds the ConditionUiState supplied by initialState;
        // any other UiState would throw ClassCastException.
        updateState((state.value as ConditionUiState).copy(isLoading = true))

        // Prefer the app-selected locale; fall back to the system default when it is missing or blank.
        val language = AppCompatDelegate.getApplicationLocales()[0]?.language
        // When the app locale list is empty, index 0 gives null, so a device set to English sends
        // "en".
        val lang = if (language == null || language.isBlank()) Locale.getDefault().language else language
        val result = conditionRepository.fetchCondition(
            token = currentToken(),
            language = lang,
        )

        when (result) {
            is Result.Success -> {
                val condition = result.data
                updateState(
                    (state.value as ConditionUiState).copy(
                        isLoading = false,
                        formState = FormState(
                            content = condition.form?.fields?.let { fields ->
                                buildFormContent(fields, "", null, condition.header?.text)
                            },
                        ),
                    ),
                )
                applyStepContent(condition.content)
                // submitStep sends this stepId, so submitting before a successful load uses
                // whatever value stepId held before.
                stepId = condition.stepId
                // This writes a field reached through the EnrollmentViewModel class, so the value
                // is shared beyond this instance.
                EnrollmentViewModel.fallbackNavigation = condition.navigation
            }

            is ApiError -> {
                // toError runs only when error data is present; otherwise applyError receives
                // null.
                applyError(result.data?.toError())
            }

            is Redirect -> {
                navigateTo(pendingNavigation)
            }

            is GenericError -> {
                updateState(
                    (state.value as ConditionUiState).copy(
                        isLoading = false,
                        hasError = true,
                    ),
                )
            }

            else -> Unit
        }
    }

    override suspend fun submitStep() {
        // Clearing the toast first means each outcome below sets the toast state again from
        // scratch.
        updateState(
            (state.value as ConditionUiState).copy(
                isSaving = true,
                isToastVisible = false,
            ),
        )

        val result = submitRepository.submit(
            stepId = stepId,
            token = currentToken(),
            value = (state.value as ConditionUiState).formState?.content?.answer?.value ?: "",
        )

        when (result) {
            is Result.Success -> {
                val data = result.data
                val isCompleted = data.completed
                // If completed is true, the enrolled toast is shown; if false, the toast is hidden
                // with no message.
                showToast(
                    isVisible = isCompleted,
                    toastMessage = if (isCompleted) EnrollmentToast.YOU_ARE_ENROLLED else null,
                )
                // applyError is still called on success, with the response's own error field,
                // which may be null.
                applyError(data.error)
            }

            is ApiError -> {
                val error = result.data?.toError()
                showToast(isVisible = false, toastMessage = null)
                applyError(error)
            }

            is Redirect -> {
                navigateTo(pendingNavigation)
            }

            is ErrorMessage -> {
                updateState((state.value as ConditionUiState).copy(isSaving = false))
                showErrorMessage(message = result.data)
            }

            is NetworkError -> handleNetworkError(appSharedPreferences)

            is GenericError -> {
                showToast(
                    isVisible = true,
                    toastMessage = EnrollmentToast.GENERIC_ERROR,
                )
            }

            else -> Unit
        }
    }

    /**
     * Besides the toast fields, this also clears isSaving, so any submit branch that calls it ends
     * the saving state.
     */
    fun showToast(isVisible: Boolean, toastMessage: EnrollmentToast?) {
        updateState(
            (state.value as ConditionUiState).copy(
                isSaving = false,
                isToastVisible = isVisible,
                toastMessage = toastMessage,
            ),
        )
    }
}
