/*
 * Reads the session route from saved state, prefetches the session's media in the background, then
 * fades the screen out and opens the workout by deep link. The init block starts the prefetch on
 * the injected scope as soon as the view model exists. navigateToWorkout is called when the
 * content reports loading done; it clears showAnimation in state and only then navigates.
 */
package workout.rotatephone.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.awaitAll
import app.workout5.GetWorkoutAndSessionResultByIdUseCase
import app.ext.collectUntilSuccess
import app.media2.MediaUnit
import download.DownloadController
import app.model3.Activity2 as Activity
import app.navigation18.NavDirection
import app.navigation.screens.WorkoutRotatePhoneRoute
import app.navigation12.BaseStateViewModel
import app.workout.mapper.WorkoutMapper.toLocalizedLabels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.talratix.guarda.R

class WorkoutRotatePhoneViewModel(
    private val repository: GetWorkoutAndSessionResultByIdUseCase,
    private val downloadMedia: DownloadController,
    private val fireAndForgetScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<WorkoutRotatePhoneUiState>() {
    private val workoutParams = savedStateHandle.toRoute<WorkoutRotatePhoneRoute>()

    /**
     * Builds a fresh state with showAnimation true on every read.
     */
    override val uiState: WorkoutRotatePhoneUiState get() = WorkoutRotatePhoneUiState(showAnimation = true)


    init {
      // Runs on the injected scope rather than viewModelScope.
      fireAndForgetScope.launch {
        repository(workoutParams.sessionId).collectUntilSuccess { data ->
          coroutineScope {
            when (val item = data.first) {
              is Activity.ClassSession -> {
                launch {
                  downloadMedia(MediaUnit(id = item.video, uri = item.video))
                }
                // Keeps this scope open for at least 3000 ms while the video download runs in its
                // child launch.
                delay(3000)
              }
              is Activity.Whiteboard -> {
                // These asyncs are never awaited directly; the enclosing coroutineScope still
                // waits for them.
                listOfNotNull(item.backgroundMusic)
                    .map { track ->
                      async {
                        downloadMedia(MediaUnit(id = track, uri = track))
                      }
                    }
                // Each exercise's labels download concurrently, but awaitAll inside the map makes
                // exercises run one after another. For example, with two exercises of three labels
                // each, three downloads run, then the next three.
                item.exercises
                    .map { ex ->
                      ex.toLocalizedLabels().map { labelUnit ->
                        async {
                          downloadMedia(labelUnit)
                        }
                      }.awaitAll()
                    }
              }
              else -> Unit
            }
          }
        }
      }
    }

    fun navigateToWorkout() {
        viewModelScope.launch {
            // The 400 ms before hiding and 400 ms after add up to 800 ms, giving the fadeOut time
            // to play before navigating.
            delay(400)
            state.value = state.value.copy(showAnimation = false)
            delay(400)
            navigateTo(
                NavDirection.NavigateToActivityDirection(
                  schemeResource = R.string.deeplink_scheme,
                  hostResource = workoutParams.deeplinkHost,
                  paths = listOf(workoutParams.sessionId),
                  toCloseActivity = true,
                )
            )
        }
    }

}
