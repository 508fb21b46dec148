/*
 * Reads a workout session id from saved state and starts observing that session through the
 * workout repository as soon as the view model is created.
 */
package com.talratix.guarda.move.workout.preview.ui.workoutrotatephone

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import extensions.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.DownloadMedia
import rotatephone.WorkoutRotatePhoneState
import workout.WorkoutRepository

class WorkoutRotatePhoneViewModel(
    private val workoutRepository: WorkoutRepository,
    private val downloadMedia: DownloadMedia,
    private val fireAndForgetScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<WorkoutRotatePhoneState>() {

    /**
     * Falls back to an empty id when the key is absent.
     */
    private val workoutSessionId = savedStateHandle.get<String>("workout_session_id") ?: ""
    private val workoutDeeplinkHost = savedStateHandle.get<Int>("workout_deeplink_host").orZero()

    override fun initialState() = WorkoutRotatePhoneState(true)

    init {
        // Launched in the injected scope rather than viewModelScope, so this observation is not
        // cancelled when the view model is cleared.
        fireAndForgetScope.launch { workoutRepository.observeWorkoutSession(workoutSessionId) }
    }
}
