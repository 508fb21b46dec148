/*
 * Fetches the end-of-session moment for a workout result, loads it into the audio player and then
 * launches initLoki in the view model scope; a non-success result returns silently.
 */
package app.loki.ui2

import androidx.lifecycle.viewModelScope
import app.result.Result2
import app.workout.session.WorkoutResult
import kotlinx.coroutines.launch

internal suspend infix fun SessionResultViewModel.loadLoki(request: WorkoutResult) {
    val result = workoutCache.getEndOfSessionMoment(request)
    if (result !is Result2.Success) {
        return
    }
    val moment = result.data
    lokiAudioPlayer.loadMoment(moment)
    viewModelScope.launch { initLoki() }
}
