/*
 * Ends a mood session by sending a completed session record to the session repository. On success
 * it closes the screen with a result code; on an error result it flags the error in the state.
 */
package app.mood.session

import app.navigation18.NavDirection
import app.result.Result2
import app.booking.slot.DateUtils2
import java.util.Date

internal suspend fun MoodSessionViewModel.submitMoodRecap() {
    val currentState = stateHolder.value
    val activity = fenriTixDetails.activityDetails.activity
    val activityUuid = activityUuid
    val prescriptionUuid = prescriptionUuid
    // Captured once, just before the call, so the recorded time is the moment the recap was
    // submitted.
    val recordingInstant = DateUtils2.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val userName = fenriTixDetails.userName

    // The mood rating is the picked index shifted by 3, so index 0 sends -3 and index 3 sends 0,
    // as submitMoodPulse sends it.
    val dataResult = sessionRepository.submitSessionEnd(
        activity = activity,
        activityUuid = activityUuid,
        prescriptionUuid = prescriptionUuid,
        userName = userName,
        dateTime = recordingInstant,
        moodRating = (state.value.moodPulse ?: 0) - 3,
        shouldMarkAsComplete = true
    )

    // Navigation to finish with request code 1008 is dispatched before the loading flag is
    // cleared, so the loading indicator stays until the screen is asked to close.
    if (dataResult is Result2.Success) {
        navigateTo(
            NavDirection.FinishActivityWithResultDirection(
                requestCode = 1008
            )
        )

        currentState.value = currentState.value.copy(
            isLoading = false
        )

    }

    // Only an ErrorResult sets isError; both branches clear isLoading.
    if ((dataResult is Result2.ErrorResult)) {
        currentState.value = currentState.value.copy(isLoading = false, isError = true)
    }
}
