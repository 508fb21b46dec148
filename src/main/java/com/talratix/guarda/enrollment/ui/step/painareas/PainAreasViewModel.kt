/*
 * Loads the pain-area step for the current request and turns the response's body map into the UI
 * state's list of areas plus an ordered map of earlier area-to-selection choices, then submits the
 * chosen pairs back. The init block binds the saved-state handle and then launches requestStep in
 * viewModelScope. Both flows copy the current PainAreasUiState with new flags and check the result
 * against each outcome type in turn. The enrollmentId stored by a successful requestStep is what
 * submitStep later sends, so submitting relies on an earlier load.
 */
package com.talratix.guarda.enrollment.ui.step.painareas

import ae.ErrorMapper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import av.PainAreasUiState
import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import uistate.UiState
import ft.PainAreaSubmitItem
import ft.PainAreaSubmitRequest
import gt.PainAreaItem
import gt.PainAreaSelection
import ht.PainAreasRepository
import ht.PainAreasSubmitRepository
import jk.NetworkError
import jk.Result
import jk.UnknownError
import kotlinx.coroutines.launch
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import xs.ApiFailure
import xs.MessageError
import xs.Redirect
import java.util.Locale

class PainAreasViewModel(
    private val repository: PainAreasRepository,
    private val submitRepository: PainAreasSubmitRepository,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiState>() {

    override val screenRoute: String = EnrollmentStepRoutes.PAIN_AREAS.route

    init {
        bindSavedStateHandle(savedStateHandle, null)
        viewModelScope.launch { requestStep() }
    }

    override suspend fun requestStep() {
        // Every cast here relies on initialState returning a PainAreasUiState; any other UiState
        // subtype in state would throw ClassCastException.
        updateState((state.value as PainAreasUiState).copy(isLoading = true))
        val response = repository.request(
            requestId = requestId,
            // Falls back to the device language when no app locale is set
            language = AppCompatDelegate.getApplicationLocales().get(0)?.language
                .takeUnless { it.isNullOrBlank() } ?: Locale.getDefault().language,
        )

        if (response is Result.Success) {
            val data = response.data
            // When bodyMap is null, none of this block runs, so isLoading stays true and
            // enrollmentId, notes and fallbackNavigation keep their earlier values.
            data.bodyMap?.let { bodyMap ->
                val current = state.value as PainAreasUiState
                updateState(
                    current.copy(
                        isLoading = false,
                        isError = false,
                        bodyMapItems = bodyMap.areas.items.map { area ->
                            PainAreaItem(
                                id = area.id,
                                selections = bodyMap.selections.items.map { selection ->
                                    PainAreaSelection(id = selection.id, name = selection.name)
                                },
                                name = area.name,
                                description = if (data.hideDetails) null else area.description,
                            )
                        },
                        selections = data.selectedAreas?.items
                            ?.takeIf { selectedAreas -> selectedAreas.isNotEmpty() }
                            ?.let { selectedAreas ->
                                val selections = LinkedHashMap<PainAreaItem, PainAreaSelection?>()
                                // LinkedHashMap keeps the saved order. For saved pairs (a1, s2)
                                // and (a9, s1) with areas a1 and a2, a9 matches no area and is
                                // skipped by continue, giving {a1 -> s2}.
                                for (saved in selectedAreas) {
                                    val area = bodyMap.areas.items.firstOrNull { it.id == saved.areaId }
                                        ?.let { a ->
                                            PainAreaItem(
                                                a.id,
                                                bodyMap.selections.items.map { s ->
                                                    PainAreaSelection(s.id, s.name)
                                                },
                                                a.name,
                                                if (data.hideDetails) null else a.description,
                                            )
                                        }
                                        ?: continue
                                    // A saved selectionId that matches no option is still stored,
                                    // with null as the value for that area.
                                    val selection = bodyMap.selections.items.firstOrNull {
                                        it.id == saved.selectionId
                                    }?.let { s -> PainAreaSelection(id = s.id, name = s.name) }
                                    selections[area] = selection
                                }
                                selections
                            }
                            .orEmpty(),
                    ),
                )
                setNotes(data.notes)
                enrollmentId = data.enrollmentId
                // This value is set on EnrollmentViewModel rather than on this instance, so other
                // code reading it there sees the latest step's value.
                EnrollmentViewModel.fallbackNavigation = data.fallbackNavigation
            }
        }
        // UnknownError, MessageError and NetworkError clear isLoading here; ApiFailure and Redirect
        // leave it as set above.
        if (response is ApiFailure) {
            // The error is mapped only when present; a null error is passed to showError as null.
            showError(response.error?.let { ErrorMapper.map(it) })
        }
        if (response is Redirect) {
            // The target is pendingNavigation, not anything taken from the response.
            navigateTo(pendingNavigation)
        }
        if (response is UnknownError) {
            updateState((state.value as PainAreasUiState).copy(isLoading = false, isError = true))
        }
        if (response is MessageError) {
            updateState((state.value as PainAreasUiState).copy(isLoading = false))
            showErrorMessage(response.message)
        }
        if (response is NetworkError) {
            updateState((state.value as PainAreasUiState).copy(isLoading = false))
            handleNetworkError(appSharedPreferences)
        }
    }

    override suspend fun submitStep() {
        updateState((state.value as PainAreasUiState).copy(isSubmitting = true))
        // Only areas with a non-null selection are sent, so orEmpty on selectionId never
        // substitutes anything. Example: {a1 -> s2, a3 -> null} becomes one item (a1, s2).
        val request = PainAreaSubmitRequest(
            items = (state.value as PainAreasUiState).selections.filterValues { it != null }.map { entry ->
                PainAreaSubmitItem(
                    areaId = entry.key.id,
                    selectionId = entry.value?.id.orEmpty(),
                )
            },
        )

        val result = submitRepository.submit(
            enrollmentId = enrollmentId,
            requestId = requestId,
            request = request,
        )
        if (result is Result.Success) {
            val response = result.data
            // The enrolled toast is shown only when canContinue is true; otherwise showToast is
            // false and the toast is null. showError receives response.error in both cases.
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
        if (result is MessageError) {
            val message = result.message
            updateState((state.value as PainAreasUiState).copy(isSubmitting = false))
            showErrorMessage(message)
        }
        if (result is NetworkError) {
            handleNetworkError(appSharedPreferences)
        }
        if (result is UnknownError) {
            // An unknown failure clears isSubmitting and raises the generic error toast.
            setLoadingState(true, toast = EnrollmentToast.GENERIC_ERROR)
        }
    }

    /**
     * Each call clears isSubmitting and replaces showToast and toast together, so a false or null
     * argument also clears an earlier toast.
     */
    fun setLoadingState(showToast: Boolean, toast: EnrollmentToast?) {
        updateState(
            (state.value as PainAreasUiState).copy(isSubmitting = false, showToast = showToast, toast = toast),
        )
    }

    /**
     * The concrete state type returned here is the one that every cast in this class expects.
     */
    override fun initialState(): UiState = PainAreasUiState()
}
