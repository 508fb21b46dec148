/*
 * Holds the UI state for a physical assessment form. The form's pages are looked up once, from the
 * internal name in the saved navigation arguments, and copied into a PhysicalAssessmentFormState;
 * if none are found, the view model navigates to the error screen instead. Later calls update that
 * same state by copying it: clearing the error, toggling loading, and finishing the assessment,
 * which stops any running timers and moves the stage to results. The current page comes from the
 * state's index into the page list.
 */
package com.talratix.guarda.move.physicalassessment.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.move.physicalassessment.logic.ExerciseStage
import core.FormPages
import uistate.UiState
import timers.PhysicalAssessmentTimersController
import events.PhysicalAssessmentEvents
import navigation.AcademyNavigation
import form.FormPage
import formdata.PhysicalAssessmentForm
import base.BaseViewModel
import states.PhysicalAssessmentFormState

internal class PhysicalAssessmentFormViewModel(
    savedStateHandle: SavedStateHandle,
    formPages: FormPages,
    private val assessmentForm: PhysicalAssessmentForm,
    private val physicalAssessmentEvents: PhysicalAssessmentEvents
) : BaseViewModel<UiState>() {
    /**
     * Missing arguments become empty strings, so an absent name gives no pages and takes the error
     * route in init.
     */
    val formToken = savedStateHandle.get<String>("formToken").orEmpty()
    val internalName = savedStateHandle.get<String>("internal_name").orEmpty()
    val pages: List<FormPage> = formPages.pagesFor(internalName) ?: emptyList()
    val queue = arrayListOf<PaTestExercise>()
    /**
     * Set from outside the constructor; finishAssessment checks isInitialized, so it can run
     * before this is assigned.
     */
    lateinit var physicalAssessmentTimersController: PhysicalAssessmentTimersController

    override fun initialState(): UiState = PhysicalAssessmentFormState()

    init {
        if (pages.isEmpty()) {
            navigateTo(AcademyNavigation.Error())
        } else {
            setState(
                (state.value as PhysicalAssessmentFormState).copy(
                    pages = this@PhysicalAssessmentFormViewModel.pages
                )
            )
        }
    }

    fun clearError() {
        setState((state.value as PhysicalAssessmentFormState).copy(error = null))
    }

    fun currentPage(): FormPage {
        // The index must lie within pages, so with an empty list any call throws.
        val index = (state.value as PhysicalAssessmentFormState).index
        return pages[index]
    }

    fun finishAssessment() {
        if (::physicalAssessmentTimersController.isInitialized) {
            physicalAssessmentTimersController.firstTimer?.cancel()
            physicalAssessmentTimersController.secondTimer?.cancel()
        }

        setState(
            (state.value as PhysicalAssessmentFormState).copy(
                assessmentFinished = true,
                stage = ExerciseStage.RESULTS
            )
        )
    }

    fun setLoading(isLoading: Boolean) {
        setState(
            (state.value as PhysicalAssessmentFormState).copy(
                loading = isLoading
            )
        )
    }
}
