/*
 * Loads pain-description options and any earlier selection for the current request into
 * PainDescriptionsUiState, then submits the chosen option ids together with the notes. The init
 * block binds the saved-state handle and launches requestStep in viewModelScope. requestStep
 * checks for Success, ApiFailure, Redirect and UnknownError, and submitStep additionally checks
 * NetworkError and MessageError. The enrollmentId set by a successful load is sent by submitStep.
 */
package com.talratix.guarda.enrollment.ui.step.paindescriptions

import ae.ErrorMapper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bv.PainDescriptionsUiState
import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import uistate.UiState
import jk.NetworkError
import jk.Result
import jk.UnknownError
import jt.DescriptionsSubmitRequest
import kotlinx.coroutines.launch
import lt.PainDescriptionsRepository
import lt.PainDescriptionsSubmitRepository
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import xs.ApiFailure
import xs.MessageError
import xs.Redirect
import java.util.Locale

class PainDescriptionsViewModel(
    private val repository: PainDescriptionsRepository,
    private val submitRepository: PainDescriptionsSubmitRepository,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiState>() {

    override val screenRoute: String = EnrollmentStepRoutes.PAIN_DESCRIPTIONS.route

    init {
        bindSavedStateHandle(savedStateHandle, null)
        viewModelScope.launch { requestStep() }
    }

    override suspend fun requestStep() {
        // The casts assume state holds the PainDescriptionsUiState created by initialState.
        updateState((state.value as PainDescriptionsUiState).copy(isLoading = true))
        val response = repository.request(
            requestId = requestId,
            // Falls back to the device language when no app locale is set
            language = AppCompatDelegate.getApplicationLocales().get(0)?.language
                .takeUnless { it.isNullOrBlank() } ?: Locale.getDefault().language,
        )

        if (response is Result.Success) {
            val data = response.data
            // When descriptions is null, the state keeps isLoading true and enrollmentId is not
            // updated.
            data.descriptions?.let { painDescription ->
                val current = state.value as PainDescriptionsUiState
                val options = painDescription.options
                updateState(
                    current.copy(
                        isLoading = false,
                        isError = false,
                        descriptionsOptions = options,
                        selectedDescriptionsOptionsItems = data.selection?.ids?.takeIf {
                            // Saved ids keep their order and are mapped to option objects, and ids
                            // missing from options are dropped. For ids [3, 7] where only 7 is an
                            // option, the result is [option 7]. A null or empty id list gives an
                            // empty list.
                            it.isNotEmpty()
                        }?.mapNotNull { id -> options.find { it.id == id } }.orEmpty(),
                        hasNotes = data.selection?.notes.isNullOrEmpty().not(),
                        notes = data.selection?.notes.orEmpty(),
                    ),
                )
                // setNotes receives the response's showNotes flag, while the notes text is stored
                // in state just above.
                setNotes(data.showNotes)
                enrollmentId = data.enrollmentId
                EnrollmentViewModel.fallbackNavigation = data.fallbackNavigation
            }
        }
        if (response is ApiFailure) {
            // A null error is passed on as null; a present one is first mapped by ErrorMapper.
            showError(response.error?.let { ErrorMapper.map(it) })
        }
        if (response is Redirect) {
            navigateTo(pendingNavigation)
        }
        if (response is UnknownError) {
            updateState((state.value as PainDescriptionsUiState).copy(isLoading = false, isError = true))
        }
    }

    override suspend fun submitStep() {
        val current = state.value as PainDescriptionsUiState
        // Ids are sent in the order of the selected items, and the notes are read from the same
        // state.
        val ids = current.selectedDescriptionsOptionsItems.map { it.id }
        val request = DescriptionsSubmitRequest(ids = ids, notes = (state.value as PainDescriptionsUiState).notes)

        val result = submitRepository.submit(
            enrollmentId = enrollmentId,
            requestId = requestId,
            request = request,
        )
        if (result is Result.Success) {
            val response = result.data
            // The enrolled toast appears only when canContinue is true, and response.error is
            // passed to showError either way.
            setLoadingState(
                showToast = response.canContinue,
                toast = EnrollmentToast.YOU_ARE_ENROLLED.takeIf { response.canContinue },
            )
            showError(response.error)
        }
        if (result is ApiFailure) {
            val error = result.error?.let { ErrorMapper.map(it) }
            setLoadingState(showToast = false, toast = null)
            showError(error)
        }
        if (result is Redirect) {
            navigateTo(pendingNavigation)
        }
        if (result is NetworkError) {
            handleNetworkError(appSharedPreferences)
        }
        if (result is MessageError) {
            val message = result.message
            // Only isSubmitting is cleared here; the toast fields keep their current values.
            updateState((state.value as PainDescriptionsUiState).copy(isSubmitting = false))
            showErrorMessage(message)
        }
        if (result is UnknownError) {
            // An unknown failure raises the generic error toast and clears isSubmitting through
            // setLoadingState.
            setLoadingState(showToast = true, toast = EnrollmentToast.GENERIC_ERROR)
        }
    }

    /**
     * Clears isSubmitting and sets showToast and toast together, so passing false and null also
     * removes a toast that was shown earlier.
     */
    fun setLoadingState(showToast: Boolean, toast: EnrollmentToast?) {
        updateState(
            (state.value as PainDescriptionsUiState).copy(
                isSubmitting = false,
                showToast = showToast,
                toast = toast,
            ),
        )
    }

    override fun initialState(): UiState = PainDescriptionsUiState()
}
