/*
 * Drives the questionnaire screen. Its state is seeded either from a copy stored in
 * SavedStateHandle or from the current state with question5 prefilled from the Bluetooth pressure
 * level. onNext validates the answers and, only on success, marks the form valid and writes that
 * state back under the same key that init reads.
 */
package com.talratix.guarda.game.ui.sessioncomplete

import androidx.lifecycle.SavedStateHandle
import audio.GameAudioPlayer
import bluetooth.BluetoothManager
import extensions.isTrue
import qa.QaLocalStorage
import questionnaire.BaseQuestionnaireViewModel
import questionnaire.QuestionnaireUiState
import sessionmodels.QuestionnaireValidation

class QuestionnaireViewModel(
    savedStateHandle: SavedStateHandle,
    bluetoothManager: BluetoothManager,
    isPostSession: Boolean,
    qaLocalStorage: QaLocalStorage,
    val gameAudioPlayer: GameAudioPlayer
) : BaseQuestionnaireViewModel(savedStateHandle) {
    init {
        val pressureLevel = bluetoothManager.pressureLevel
        // question5 stays null when the profile flag is true.
        val initialState = savedStateHandle.get<QuestionnaireUiState>("savedQuestionnaireState") ?: (stateHolder.value as QuestionnaireUiState).copy(
            question5 = if (!bluetoothManager.appSharedPreferences.getUserProfile()?.flag.isTrue()) pressureLevel else null
        )
        setState(initialState)
    }

    fun onNext() {
        gameAudioPlayer.stop()
        if (validateAnswers()) {
            val validState = (stateHolder.value as QuestionnaireUiState).copy(isFormValid = true)
            savedStateHandle["savedQuestionnaireState"] = validState
            setState(validState)
        }
    }

    fun validateAnswers(): Boolean {
        // Throws if the form is null. validate must run on the same object before isValid is read.
        val q = (stateHolder.value as QuestionnaireUiState).form!!
        val form = QuestionnaireValidation(q.painLevel, q.mobility, q.comfort, q.fatigue, q.notes)
        validate(form)
        return form.isValid
    }
}
