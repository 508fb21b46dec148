/*
 * Looks up the stored assets of each exercise, records in the shared pendingAssets set the
 * exercises whose assets did not all arrive, and then either raises an error or publishes
 * exercises ready for playback. Audio entries from successful lookups are merged with the core
 * assets and with audio already in the view state. The merged list is attached to every exercise,
 * along with its resolved video and audio URLs and their durations. Each path updates the view
 * state once and clears isAssetsDownloading.
 */
package app.inject

import app.ext.dataOrNull
import app.result.Result2
import com.talratix.guarda.common.asset.AssetType
import com.talratix.guarda.cv.session.logic.model.CvSession
import com.talratix.guarda.cv.session.logic.model.ExerciseAudio
import com.talratix.guarda.cv.session.logic.model.ExerciseDetails2

internal suspend fun WelsaRoViewModel.downloadAllExerciseAssets(
    exerciseIds: List<Int>,
    exercises: List<ExerciseDetails2>,
    session: CvSession,
) {
    // Cleared first so that exercises marked pending by an earlier call cannot send this run down
    // the error path.
    pendingAssets.clear()
    val downloadJobs =
        exerciseIds.map { exerciseId ->
            logger.info("Fetching assets for exercise $exerciseId in session ${session.sessionId}")
            val assets = localExerciseAssetsRepository.getExerciseAssets(session.sessionId.toInt(), exerciseId)
            // Success keeps the audio entries, an ErrorResult marks the exercise pending, and any
            // other result adds no audio and does not count as a failure.
            when (assets) {
                is Result2.Success -> {
                    // An empty asset list adds no audio but does not make the exercise pending,
                    // because the check needs at least one entry.
                    assets.data.let { videoAudio ->
                        // Any asset that failed to download marks the whole exercise as pending
                        if (videoAudio.isNotEmpty() && videoAudio.any { it.dataOrNull() == null }) {
                            pendingAssets += exerciseId
                        }
                        videoAudio.mapNotNull { it.dataOrNull() }
                            .filter { it.type == "audio" }
                            .also {
                                it.forEach { file ->
                                    logger.info("downloaded file: $file")
                                }
                            }.map { response ->
                                ExerciseAudio(
                                    audioId = response.id,
                                    path = response.path,
                                )
                            }
                    }
                }

                is Result2.ErrorResult -> {
                    pendingAssets += exerciseId
                    emptyList()
                }

                else -> emptyList()
            }
        }

    // One pending exercise stops the whole preparation, so exerciseDetails keeps its old value
    // while isError is raised.
    if (pendingAssets.isNotEmpty()) {
        logger.error("${pendingAssets.size} exercises had asset download failures")
        updateViewState { copy(isError = true, isAssetsDownloading = false) }
        return
    }

    // Holds one audio list per exercise, flattened here in exercise order.
    val downloadedAudios = downloadJobs.flatten()

    // distinctBy keeps the first entry for each audioId, so core assets win over downloaded audio,
    // which wins over audio already in state. For example, if core and downloaded both hold id 5,
    // only the core entry is kept.
    val mergedAudios =
        (downloadedAudios + state.value.exerciseDetails.flatMap { it.exerciseAudios }).let {
            (state.value.coreAssets + it).distinctBy { file -> file.audioId }
        }

    val preparedExercises =
        exercises.map { exercise ->
            val videoId = exercise.exerciseMappings.video.orEmpty()
            val audioId = exercise.exerciseMappings.audioDescription.orEmpty()

            // A null URL becomes an empty string, and each duration is read from the URL resolved
            // here.
            val videoUrl = localExerciseAssetsRepository.getAssetUrl(videoId, AssetType.VIDEO.value).orEmpty()
            val audioUrl = localExerciseAssetsRepository.getAssetUrl(audioId, AssetType.AUDIO.value).orEmpty()

            exercise.copy(
                data =
                    exercise.data.copy(
                        audioUrl = audioUrl,
                        videoUrl = videoUrl,
                        audioDuration = mediaHelper.getDurationFromFile(audioUrl),
                        videoDuration = mediaHelper.getDurationFromFile(videoUrl),
                    ),
                exerciseAudios = mergedAudios,
            )
        }

    // isError is not reset here, so an error flag set earlier stays set.
    updateViewState {
        copy(isAssetsDownloading = false, exerciseDetails = preparedExercises)
    }
}
