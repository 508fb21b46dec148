/*
 * Holds questionnaire state that starts with an empty answer list and is replaced on creation by
 * any state saved under "savedQuestionnaireState". It checks completeness by validating the form's
 * intensity, training level and session preference, then applying that validation before returning
 * its result.
 */
package com.talratix.guarda.no.pod.ui.sessioncomplete

import androidx.lifecycle.SavedStateHandle
import base.BaseQuestionnaireViewModel
import base.QuestionnaireUiState
import questionnaire.QuestionnaireForm
import questionnaire.QuestionnaireValidation

class LorraLiaQuestionnaireViewModel(savedStateHandle: SavedStateHandle) : BaseQuestionnaireViewModel(savedStateHandle) {

    init {
        // Restore a previously saved questionnaire state, if any
        stateHandle.get<QuestionnaireUiState>("savedQuestionnaireState")?.let {
            setState(it)
        }
    }

    override fun createInitialState(): QuestionnaireUiState {
        return QuestionnaireUiState(form = QuestionnaireForm(answers = emptyList()))
    }

    fun isQuestionnaireComplete(): Boolean {
        val currentForm = (uiState.value as QuestionnaireUiState).form
        val validation = QuestionnaireValidation(
            selectedIntensity = currentForm.intensity,
            selectedLevel = currentForm.trainingLevel,
            selectedSessionPreference = currentForm.sessionPreference
        )
        // The check changes state as well as reading it, because the validation is applied before
        // isValid is returned.
        applyValidation(validation)
        return validation.isValid
    }
}
