/*
 * Fetches the upcoming session on the repository's own context, and a failure ends loading with
 * the error flag set. On success, the work inside runWhenReady fetches the details of each
 * exercise on dispatcher. It then starts the session under the view model's sessionId and sends a
 * session-loaded analytics event. Any exception from that work other than cancellation ends
 * loading with the error flag set.
 */
package app.inject

import app.ext.AsyncAwaitMapCoroutine
import app.ext.filterSuccessValues
import app.result.Result2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun WelsaRoViewModel.loadSession() {
    // fetch upcoming session details from sessionRepository
    when (val upcomingSession = withContext(sessionRepository.source) { getUpcomingSession() }) {
        is Result2.ErrorResult -> {
            logger.error("get upcoming session failed")
            // Both flags are set together, so loading ends and the error is shown.
            updateViewState {
                copy(
                    isLoading = false,
                    isError = true,
                )
            }
        }

        is Result2.Success -> {
            runWhenReady {
                logger.info("get upcoming session successfully")
                try {
                    val session = upcomingSession.data

                    // Load the details of every exercise of the session
                    val listExerciseDetails =
                        withContext(dispatcher) {
                            coroutineScope {
                                app.ext.AsyncAwaitMapCoroutine(dispatcher) { exercise ->
                                    logger.info("fetching details of exercise: ${exercise.sessionExerciseId}")
                                    // Each exercise is requested by its exerciseCode, with the
                                    // view model's sessionId and its own sessionExerciseId as a
                                    // string.
                                    exerciseMediaRepository.getExerciseDetails(
                                        exerciseId = exercise.exerciseCode,
                                        sessionId = sessionId,
                                        sessionExerciseId = exercise.sessionExerciseId.toString(),
                                    )
                                }
                            }
                                }.filterSuccessValues()

                    // Logs how many details passed filterSuccessValues against
                    // session.lazyExercises.value, so a shortfall shows up in the logs.
                    logger.info("collect exercise details info of ${listExerciseDetails.size}/${session.lazyExercises.value}")

                    // Start the session with all loaded exercise details
                    startSession(session.copy(sessionId = sessionId), listExerciseDetails)

                    // Reached only when startSession returns without throwing.
                    analyticsTracker.trackSessionEvent(
                        "MA_cv_session_loaded",
                        hashMapOf("session_id" to sessionId),
                    )
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops rather than being reported
                    // as a failed load.
                    if (e is CancellationException) throw e
                    logger.error("load session failed: $e")
                    // Any other exception sets the error flag and skips the analytics event.
                    updateViewState { copy(isLoading = false, isError = true) }
                }
            }
        }
    }
}
