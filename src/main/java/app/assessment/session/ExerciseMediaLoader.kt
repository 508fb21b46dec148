/*
 * Downloads every exercise video in the workout response in parallel, logging each one, and
 * returns only once all downloads are done.
 */
package app.assessment.session

import app.media2.MediaUnit
import app.workout.WorkoutExercisesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ExerciseMediaLoader(
    private val response: WorkoutExercisesResponse,
    private val viewModel: AssessmentSessionLoadingViewModel,
) {
    suspend fun CoroutineScope.loadExerciseMedia() {
        // There is one async job per exercise, and awaitAll rethrows the first failure. An empty
        // exercise list returns at once.
        response.session.exercises.map { exercise ->
            async {
                viewModel.logger.info("load media from exercise - id:${exercise.id}, code:${exercise.code}")
                viewModel.downloadMedia.awaitDownload(MediaUnit(mediaId = exercise.videoUrl, uri = exercise.videoUrl))
            }
        }.awaitAll()
    }
}
