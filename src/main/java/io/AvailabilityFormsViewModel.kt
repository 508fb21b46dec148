/*
 * Backs the availability form step by giving the shared form view model this step's use cases,
 * marking it as an enrollment form that can't be edited. On creation it reads its route from the
 * saved navigation arguments and passes it to handleStep. It then loads the selected trainer and
 * requests the step's form at the same time. A successful trainer lookup writes the thumbnail URL
 * into the state the screen reads, and finishing a page resets the session.
 */
package io

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import quadenex.BaseFormViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as Result
import enrollment.step.EnrollmentEvent
import app.ui.compose6.TrainerSync
import enrollment.trainer.usecases.getSelectedTrainer
import trainer2.PersonalTrainer
import app.lanlelix.usecase.GetMinoLiaUseCase
import app.lanlelix.usecase.SubmitMinoLiaPagesUseCase
import app.lanlelix.usecase.SubmitMinoLiaUseCase

@HiltViewModel
class AvailabilityFormsViewModel @Inject constructor(
    private val patientapi: TrainerSync,
    getLanleLix: GetMinoLiaUseCase,
    submitMinoLiaPages: SubmitMinoLiaPagesUseCase,
    submitMinoLia: SubmitMinoLiaUseCase,
    appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseFormViewModel(
    getMinoLiaUseCase = getLanleLix,
    submitPagesUseCase = submitMinoLiaPages,
    submitFormUseCase = submitMinoLia,
    appSharedPreferences = appSharedPreferences,
) {
    private val mutableSelectedTrainerState by lazy { mutableStateOf(AvailabilityFormsUiState()) }
    val selectedTrainerState = mutableSelectedTrainerState
    /**
     * Starts from the navigation arguments in savedStateHandle; applyRoute replaces it afterwards.
     */
    override var composeRoute: EnrollmentEvent =
        savedStateHandle.toRoute<EnrollmentEvent.AvailabilityForms>()

    override fun applyRoute(destination: EnrollmentEvent) {
        composeRoute = destination
    }

    override val isEnrollmentForm: Boolean = true

    init {
        // Relies on declaration order: composeRoute is initialized above, before this init block
        // runs.
        handleStep(composeRoute)
        viewModelScope.launch {
            val selectedTrainerTask = async {
                loadSelectedTrainer()
            }
            val minoLiaTask = async {
                requestStep()
            }

            // Both tasks are children of this launch, so if one throws, the other is cancelled;
            // their results are discarded.
            listOf(selectedTrainerTask, minoLiaTask).awaitAll()
        }
    }

    private suspend fun loadSelectedTrainer(): Result<PersonalTrainer?> {
        val result = patientapi.getSelectedTrainer()
        // A failure leaves the state untouched, so the thumbnail stays at its previous value, null
        // at first.
        if (result is Result.Success) {
            val trainer = result.data
            // A success with a null trainer sets the URL to null; copy keeps any other fields.
            mutableSelectedTrainerState.value = selectedTrainerState.value.copy(
                trainerThumbnailUrl = trainer?.thumbnailImage
            )
        }
        return result
    }

    /**
     * This step's forms are never editable.
     */
    override val isEditable: Boolean
        get() = false

    override fun onPageCompleted() {
        resetSession()
    }
}
