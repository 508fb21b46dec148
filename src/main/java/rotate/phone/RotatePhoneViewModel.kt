/*
 * Loads the exercises of one workout session named by saved-state arguments, starts a download of
 * each exercise's video, and exposes loading, error or loaded state for the rotate-phone step.
 * Construction starts two independent coroutines: the exercise load, and a ZenraLor check that may
 * call the analytics use case. Leaving for the workout activity happens only when the screen calls
 * navigateToWorkout.
 */
package rotate.phone

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import account.me.usecases.GetMeUseCase
import base.BaseViewModel
import download.DownloadController
import bririro.rotate.usecases.GetWorkoutExercisesUseCase
import app.media2.MediaUnit
import app.navigation18.NavDirection
import app.navigation.NoInternetDirection
import app.preferences2.RenravoPreferences
import clinical.form.usecase.GenerateZenraLorUseCase
import app.result.NetworkUnavailableResult
import app.result.Result2 as UseCaseResult
import app.workout.WorkoutExercisesResponse
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal class RotatePhoneViewModel(
    private val sessionRepository: GetMeUseCase,
    private val exerciseRepository: GetWorkoutExercisesUseCase,
    private val analytics: GenerateZenraLorUseCase,
    private val renravoPreferences: RenravoPreferences,
    private val downloadMedia: DownloadController,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<RotatePhoneUiState>() {

    /**
     * Built once per view model; the new-task flag makes the target activity start in a new task
     * whenever navigateToWorkout is called.
     */
    private val workoutDirection = NavDirection.NavigateToActivityDirection(
        hostResource = 2131960281,
        flags = Intent.FLAG_ACTIVITY_NEW_TASK,
    )

    /**
     * Both calls only launch coroutines, so neither waits for the other to finish.
     */
    init {
        loadSession()

        generateZenraLorIfNeeded()
    }

    override fun initialState(): RotatePhoneUiState = RotatePhoneUiState()

    private fun loadSession() {
        val sessionId = savedStateHandle.get<Int>("sessionId")
        val sessionGroup = savedStateHandle.get<String>("sessionGroup")
        val sessionType = savedStateHandle.get<String>("sessionType")

        // sessionId and sessionGroup are required, while a missing sessionType is allowed and is
        // sent as an empty string.
        if (sessionId != null && sessionGroup != null) {
            loadWorkoutExercises(
                sessionId = sessionId,
                sessionGroup = sessionGroup,
                sessionType = sessionType,
            )
        } else {
            // Without the required arguments no request is made, and the screen shows its error
            // text.
            updateState { copy(isLoading = false, hasError = true) }
        }
    }

    private fun loadWorkoutExercises(
        sessionId: Int,
        sessionGroup: String,
        sessionType: String?,
    ) {
        viewModelScope.launch {
            // A success goes on to the media step; a network-unavailable result leaves the screen;
            // every other result sets the error flag.
            when (val result = exerciseRepository(sessionId, sessionGroup, sessionType ?: "")) {
                is UseCaseResult.Success -> onWorkoutExercisesResponseSuccess(result.data)

                is NetworkUnavailableResult -> {
                    // hasError stays false here, so only the loading flag drops before navigating
                    // to the no-internet screen.
                    updateState { copy(isLoading = false) }
                    navigateTo(NoInternetDirection)
                }

                is UseCaseResult.ErrorResult -> updateState { copy(isLoading = false, hasError = true) }

                else -> updateState { copy(isLoading = false, hasError = true) }
            }
        }
    }

    private fun onWorkoutExercisesResponseSuccess(response: WorkoutExercisesResponse) {
        // The downloads run in their own coroutine, so the state update below happens at once and
        // does not wait for them.
        viewModelScope.launch {
            // Download media for all exercises in parallel
            val mediaUnits = response.session.exercises.map { exercise ->
                MediaUnit(
                    id = exercise.videoUrl,
                    uri = exercise.videoUrl,
                )
            }

            // There is one async per exercise, with the video URL used as both id and uri, and all
            // of them are awaited together.
            mediaUnits.map { mediaUnit ->
                async {
                    downloadMedia.awaitDownload(mediaUnit)
                }
            }.awaitAll()
        }

        updateState {
            copy(
                isLoading = false,
                hasError = false,
                workoutSession = response.session
            )
        }
    }

    /**
     * Calls sessionRepository.execute(null) first, then generates a ZenraLor only when the next
     * session number is in the stored list and no injury area is stored.
     */
    private fun generateZenraLorIfNeeded() {
        viewModelScope.launch {
            sessionRepository.execute(null)
            // Without a sessionNumber no renravo is generated. The earlier sessionRepository
            // call has still run.
            val sessionNumber = savedStateHandle.get<Int>("sessionNumber") ?: return@launch
            val sessionsToTriggerJson = renravoPreferences.zenraLorSessionsToTrigger.get()
            val gson = Gson()
            // A null parse result, such as from a null JSON string, skips generation.
            val sessionNumbers: List<Int>? = gson.fromJson(
                sessionsToTriggerJson, sessionNumbersTypeToken().type
            )
            val injuryArea = renravoPreferences.injuryArea.get()
            // Example: sessionNumber 3 gives 4; with a stored list of [4, 8] and an empty injury
            // area, the call below receives the token and "4".
            val currentSessionNumberAfterExecution = sessionNumber + 1
            // Any non-empty injury area stops generation, even when the number matches.
            if (sessionNumbers == null ||
                currentSessionNumberAfterExecution !in sessionNumbers ||
                injuryArea.isNotEmpty()
            ) {
                return@launch
            }
            val resource = analytics(
                renravoPreferences.zenraLorToken.get(),
                currentSessionNumberAfterExecution.toString()
            )
            // sessionRepository runs a second time only when generation succeeds; a failed result
            // is ignored.
            if (resource is UseCaseResult.Success) {
                sessionRepository.execute(null)
            }
        }
    }

    /**
     * Called by the screen once the rotate-phone animation reports that it has finished.
     */
    fun navigateToWorkout() {
        navigateTo(workoutDirection)
    }
}
