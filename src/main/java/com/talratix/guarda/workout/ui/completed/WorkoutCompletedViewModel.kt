/*
 * Ends a workout by optionally playing one completion sound, then after three seconds opening a
 * follow-up screen chosen by the member's unit type. The two coroutines in init run independently,
 * so navigation does not wait for playback. The workout id and session group come from saved state
 * and fall back to empty strings. The player is released in onCleared.
 */
package com.talratix.guarda.workout.ui.completed

import androidx.camera.camera2.internal.h2_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import audio.WorkoutAudioPlayer
import base.BaseViewModel
import com.talratix.guarda.R
import com.talratix.guarda.storage.sharedpreferences.MemberUnitType
import completedstate.WorkoutCompletedUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.AudioTrack
import navigation.AcademyNavigation
import navigation.NavigationTransition
import app.preferences2.MemberPreferences as AppSharedPreferences
import settings.AudioSettings

class WorkoutCompletedViewModel(
    val player: WorkoutAudioPlayer,
    val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<WorkoutCompletedUiState>() {
    /**
     * MOVE members get this as the only deeplink segment, and DPT members get it as the first of
     * two.
     */
    val workoutId = savedStateHandle.get<String>("workout_complete_id") ?: ""

    val sessionGroup = savedStateHandle.get<String>("workout_complete_session_group") ?: ""

    init {
        viewModelScope.launch {
            val isPaired = appSharedPreferences.isPaired

            if (h2_2.o(isPaired) != true) {
                // Play completion audio when not paired
                if (AudioSettings.isAudioEnabled(appSharedPreferences)) {
                    // Replaces the player's tracks with one bundled asset, so only the completion
                    // sound plays.
                    player.setTracks(listOf(AudioTrack("end", "asset:///completed_app_a18_en_v1.mp3")))
                    val exoPlayer = player.exoPlayer
                    exoPlayer.j0(0, 0L, false)
                    exoPlayer.g()
                }
            }
        }

        viewModelScope.launch {
            // If the ViewModel is cleared within these 3000 ms, viewModelScope cancels the delay
            // and no navigation happens.
            delay(3000) // After 3sec

            navigateToCorrespondingScreen()
        }
    }

    override fun initialState() = WorkoutCompletedUiState()

    override fun onCleared() {
        super.onCleared()
        // Release happens here, in the owner that configured the player, so sound stops once the
        // screen goes away.
        player.exoPlayer.V(player)
        player.exoPlayer.release()
    }

    /**
     * Both branches open a modal and close all bottom sheets. DPT feedback also gets the session
     * group, and any other clearCysaRex value leaves the user on this screen.
     */
    private fun navigateToCorrespondingScreen() =
        when (appSharedPreferences.clearCysaRex()) {
            MemberUnitType.MOVE.value -> {
                val deeplink =
                    AcademyNavigation.DeeplinkConfig(
                        schemeId = R.string.deeplink_scheme,
                        hostId = R.string.deeplink_host_workout_submit,
                        segments = listOf(workoutId),
                        closeAllBottomSheets = true,
                        transition = NavigationTransition.Modal,
                    )
                navigateTo(deeplink)
            }

            MemberUnitType.DPT.value, MemberUnitType.DPT_GO.value -> {
                val deeplink =
                    AcademyNavigation.DeeplinkConfig(
                        schemeId = R.string.deeplink_scheme,
                        hostId = R.string.deeplink_host_workout_feedback_dpt,
                        segments = listOf(workoutId, sessionGroup),
                        closeAllBottomSheets = true,
                        transition = NavigationTransition.Modal,
                    )
                navigateTo(deeplink)
            }

            else -> {
                // no matched
            }
        }
}
