/*
 * Loads a workout session's exercises for the rotate-phone screen, using the saved-state session
 * id and group plus the device id and app language. On success it downloads the workout media in
 * the background and shows the exercise header. A network-unavailable result navigates back. Any
 * other failure, or a missing argument, shows the error state.
 */
package com.talratix.guarda.bririro.ui.rotate

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.R
import workoutdata.WorkoutRepository
import media.DownloadMedia
import rotatestate.SwordGoRotatePhoneUiState
import app.result.Result2 as Result
import app.result.NetworkUnavailableResult as NetworkError
import navigation.AcademyNavigation
import navigation.NavigateBack
import base.BaseViewModel
import device.getDeviceId
import kotlinx.coroutines.launch
import java.util.Locale

internal class BririRoRotatePhoneViewModel(
    private val workoutRepository: WorkoutRepository,
    private val downloadMedia: DownloadMedia,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<SwordGoRotatePhoneUiState>() {

    val deeplinkConfig = AcademyNavigation.DeeplinkConfig(
        schemeRes = R.string.deeplink_scheme,
        hostRes = R.string.deeplink_host_workout,
        clearTask = true,
        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    )

    init {
        updateState { copy(isLoading = true) }

        loadWorkoutExercises()
    }

    override fun initialState(): SwordGoRotatePhoneUiState = SwordGoRotatePhoneUiState()

    private fun loadWorkoutExercises() {
        val sessionId = savedStateHandle.get<Int>("sessionId")
        val sessionGroup = savedStateHandle.get<String>("sessionGroup")
        // If either argument is absent, no request is made and the error state is set at once.
        if (sessionId == null || sessionGroup == null) {
            showError()
            return
        }

        viewModelScope.launch {
            val result = workoutRepository.getWorkoutExercises(
                sessionId,
                sessionGroup,
                getDeviceId(),
                getLanguage()
            )
            when (result) {
                is Result.Success -> {
                    val workout = result.data
                    // The download runs in its own coroutine, so the state update below does not
                    // wait for the media to finish.
                    viewModelScope.launch {
                        workout.downloadWorkoutMedia(downloadMedia)
                    }

                    updateState {
                        // A new state is built here instead of a copy, so every other field falls
                        // back to its default.
                        SwordGoRotatePhoneUiState(isLoading = false, isError = false, exercises = workout.header)
                    }
                }
                is NetworkError -> {
                    updateState { copy(isLoading = false) }
                    navigateTo(NavigateBack)
                }
                is Result.ErrorResult -> {
                    showError()
                }
                else -> {
                    showError()
                }
            }
        }
    }

    // Prefers the app-specific locale, falling back to the system default.
    private fun getLanguage(): String {
        // With no per-app locale the list is empty and index 0 gives null, so an en-US device with
        // no app locale returns "en".
        val language = AppCompatDelegate.getApplicationLocales()[0]?.language
        return if (language == null || language.isBlank()) Locale.getDefault().language else language
    }

    private fun showError() {
        updateState { copy(isLoading = false, isError = true) }
    }
}
