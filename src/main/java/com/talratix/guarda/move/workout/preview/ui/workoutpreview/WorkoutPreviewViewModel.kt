/*
 * Drives the workout preview screen: it reads the workout from its navigation argument, loads the
 * matching activity, and tracks device connection details in one WorkoutPreviewState. The init
 * block stores the argument first. It then starts three coroutines, and each one folds a stream
 * into the state. The loaded activity sets deeplinkHost, which onNavigateToWorkout later reads to
 * build the deeplink. The connect and reminder actions both end in onNavigateToWorkout.
 */
package com.talratix.guarda.move.workout.preview.ui.workoutpreview

import androidx.camera.camera2.internal.h2_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import arguments.getArgument
import base.BaseViewModel
import bluetooth.BluetoothDiscovery
import com.talratix.guarda.R
import com.talratix.guarda.move.wearable.ConnectionState
import connection.ObserveConnectionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import events.WearableEvents
import extensions.collectSuccess
import extensions.observe
import extensions.onError
import extensions.onLoading
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.MoveActivity
import navigation.AcademyNavigation
import navigation.NavigationAnimation
import preview.WorkoutPreviewState
import app.result.Result2 as Result
import uistate.UiState
import tracking.ActivityPreviewEvents
import usecase.ActivityRepository
import usecase.RemoteFeatureToggle
import util.ListFactory
import wear.WearClient
import wearable.ConnectWearableUseCase
import workout.WorkoutArgs

/**
 * Every read casts state.value to WorkoutPreviewState, which holds because initialState returns
 * that type and every updateState call here passes a copy of it.
 */
@HiltViewModel
class WorkoutPreviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val wearableRepository: ActivityRepository,
    private val createDeeplinkUseCase: RemoteFeatureToggle,
    private val connectWearableUseCase: ConnectWearableUseCase,
    private val observeConnection: ObserveConnectionUseCase,
    private val bluetoothDiscovery: BluetoothDiscovery,
    private val wearableEvents: WearableEvents,
    private val workoutTracker: ActivityPreviewEvents,
    private val wear: WearClient,
) : BaseViewModel<UiState>() {

    // Deeplink host picked once the activity type is known
    private var deeplinkHost = 0

    override fun initialState(): UiState = WorkoutPreviewState()

    init {
        // The argument is stored before anything else runs, so the analytics event and the fetch
        // below read activityId and activityType from state that already holds it; a missing
        // argument falls back to a default WorkoutArgs.
        updateState(
            (state.value as WorkoutPreviewState).copy(
                workout = getArgument(savedStateHandle, WorkoutArgs::class.java, "workout_id") ?: WorkoutArgs(),
            ),
        )

        workoutTracker.analytics.logEvent(
            "MA_activity_preview_open_screen",
            "Activity preview",
            hashMapOf(
                "activity_type" to (state.value as WorkoutPreviewState).activityType,
                "activity_id" to (state.value as WorkoutPreviewState).activityId,
            ),
        )

        viewModelScope.launch {
            // On success the activity key becomes resource-style keys, e.g. key "yoga" gives
            // titleKey "move_activity_yoga" and descriptionKey "move_yoga_description".
            wearableRepository.getActivity((state.value as WorkoutPreviewState).activityId)
                .onLoading { isLoading ->
                    updateState((state.value as WorkoutPreviewState).copy(isLoading = isLoading))
                }
                .onError {
                    // An error only raises isError; the other fields keep their previous values.
                    updateState((state.value as WorkoutPreviewState).copy(isError = true))
                }
                .collectSuccess { activity ->
                    updateState(
                        (state.value as WorkoutPreviewState).copy(
                            titleKey = "move_activity_${activity.key}",
                            imageUrl = activity.imageUrl,
                            duration = activity.duration,
                            intensity = activity.intensity,
                            descriptionKey = "move_${activity.key}_description",
                            equipment = activity.equipment,
                        ),
                    )
                    // deeplinkHost keeps its initial 0 until a success arrives here; Cardio picks
                    // the cardio host and every other activity kind picks the workout host.
                    deeplinkHost = if (activity is MoveActivity.Cardio) {
                        R.string.deeplink_host_cardio_workout
                    } else {
                        // Only Workout activities carry exercises, so other non-Cardio kinds leave
                        // the exercise list unchanged.
                        if (activity is MoveActivity.Workout) {
                            updateState((state.value as WorkoutPreviewState).copy(exercises = activity.exercises))
                        }
                        R.string.deeplink_host_workout
                    }
                }
        }

        viewModelScope.launch {
            // Each new connection state replaces connectionState, which onNavigateToWorkout later
            // reports as wearable_paired.
            h2_2.h(wear.getConnectionState()) { newConnectionState ->
                updateState((state.value as WorkoutPreviewState).copy(connectionState = newConnectionState))
            }
        }

        viewModelScope.launch {
            observeConnection().observe { connection ->
                val currentState = state.value as WorkoutPreviewState
                // A null connection sets both device fields to empty strings, so the previous
                // device is no longer shown.
                val serialNumber = connection?.serialNumber ?: ""
                updateState(
                    currentState.copy(
                        deviceName = connection?.name ?: "",
                        deviceSerialNumber = serialNumber,
                    ),
                )
            }
        }
    }

    /**
     * Hides all five dialog flags together; onNavigateToWorkout calls this before it starts the
     * deeplink request.
     */
    fun clearDialog() {
        updateState(
            (state.value as WorkoutPreviewState).copy(
                deviceWarningDialogVisible = false,
                connectReminderDialogVisible = false,
                workoutRestartDialogVisible = false,
                showPairingDuringWorkoutDialog = false,
                showConnectionErrorDialog = false,
            ),
        )
    }

    fun onConnectWearable(shouldSkipPairing: Boolean) {
        // The reminder event is logged only when pairing is not skipped; the connection attempt
        // runs either way.
        if (!shouldSkipPairing) {
            wearableEvents.analytics.logEvent(
                "MA_connect_reminder_connect",
                "Wearable connection",
                hashMapOf(
                    "activity_id" to (state.value as WorkoutPreviewState).activityId,
                ),
            )
        }

        viewModelScope.launch {
            connectWearableUseCase().collect { result ->
                if (result is Result.Success) {
                    onNavigateToWorkout()
                }
                // Each result rewrites both flags: Loading shows the connecting indicator,
                // ErrorResult shows the error dialog, and Success clears both after navigation has
                // started.
                updateState(
                    (state.value as WorkoutPreviewState).copy(
                        isConnectingWearable = result is Result.Loading,
                        showConnectionErrorDialog = result is Result.ErrorResult,
                    ),
                )
            }
        }
    }

    fun onConnectReminderContinue() {
        wearableEvents.analytics.logEvent(
            "MA_connect_reminder_continue",
            "Wearable connection",
            hashMapOf(
                "activity_id" to (state.value as WorkoutPreviewState).activityId,
            ),
        )
        // Continuing without a wearable takes the same route as a successful connection.
        onNavigateToWorkout()
    }

    fun onNavigateToWorkout() {
        // wearable_paired is the string "true" only when connectionState equals CONNECTED.
        workoutTracker.analytics.logEvent(
            "MA_activity_preview_start_activity",
            "Activity preview",
            hashMapOf(
                "activity_type" to (state.value as WorkoutPreviewState).activityType,
                "activity_id" to (state.value as WorkoutPreviewState).activityId,
                "wearable_paired" to ((state.value as WorkoutPreviewState).connectionState == ConnectionState.CONNECTED).toString(),
            ),
        )

        clearDialog()

        viewModelScope.launch {
            // Only a Success result navigates; any other result leaves the screen unchanged and
            // shows no error.
            val result = createDeeplinkUseCase((state.value as WorkoutPreviewState).workout)
            if (result is Result.Success) {
                val roundId = result.data
                // Cardio opens its own host; other workouts go through the rotate-phone host with the target host appended
                val (host, pathSegments) = if (deeplinkHost == R.string.deeplink_host_cardio_workout) {
                    deeplinkHost to ListFactory.listOfOne(roundId)
                } else {
                    // For a non-Cardio activity with round id r, the path is built from
                    // listOfAll(r, deeplinkHost), so the target host resource id goes in as the
                    // second path segment.
                    R.string.deeplink_host_workout_rotate_phone to ListFactory.listOfAll(roundId, deeplinkHost)
                }
                navigateTo(
                    AcademyNavigation.Deeplink(
                        scheme = R.string.deeplink_scheme,
                        host = host,
                        pathSegments = pathSegments,
                        animation = NavigationAnimation.Slide,
                    ),
                )
            }
        }
    }
}
