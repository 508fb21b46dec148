/*
 * Smooths landmark coordinates frame by frame, with one PoseFilter per landmark model that keeps
 * its state across frames. For each inference whose landmarks were found, the camera landmarks are
 * read in model order, filtered with the camera region of interest and written back by index. Then
 * the world landmarks that are present are filtered the same way with the world region and written
 * back.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.dsp.PoseFilter

class LandmarkSmoothing : LandmarkCorrection {
    private val filtersByModel = HashMap<LandmarkModel, PoseFilter>()
    override fun onBodySidesChanged(bodySides: Set<BodySide>) {}
    override fun correct(input: VisionInput) {
        val inferences = input.inferences ?: return
        val landmarks = input.landmarks
        for (inferenceMetadata in inferences) {
            if (inferenceMetadata.foundLandmarks) {
                val worldModel = inferenceMetadata.worldLandmarkModel
                val cameraModel = inferenceMetadata.cameraLandmarkModel

                // Filter camera landmarks first
                val cameraPoses = cameraModel.landmarks.map {
                    // The !! requires every camera landmark of the model to be present.
                    landmarks[it.landmarkName, it.bodySide]!!
                }.toList()

                // The writes below index this result by model position, so it must return one
                // entry per pose in input order.
                val filterCameraCoordinates = filterFor(cameraModel).filter(
                    cameraPoses,
                    inferenceMetadata.timestamp,
                    inferenceMetadata.cameraRoi,
                    inferenceMetadata.cameraRoiSize
                )

                for (i in cameraModel.landmarks.indices) {
                    val landmark = cameraModel.landmarks[i]
                    landmarks.put(
                        landmark.landmarkName,
                        landmark.bodySide,
                        filterCameraCoordinates[i]
                    )
                }

                // Now filter world landmarks
                val presentWorldLandmarks = worldModel.landmarks.filter {
                    // presentWorldLandmarks and worldPoses drop the same absent entries from the
                    // same list, so index i in one matches index i in the other; with 5 model
                    // landmarks and the third absent, both have 4 entries.
                    landmarks[it.landmarkName, it.bodySide] != null
                }
                val worldPoses = worldModel.landmarks.mapNotNull {
                    landmarks[it.landmarkName, it.bodySide]
                }.toList()

                // This return leaves correct entirely, so any later inferences in this frame are
                // not smoothed either.
                if (worldPoses.isEmpty()) {
                    return
                }

                val filterWorldCoordinates = filterFor(worldModel).filter(
                    worldPoses,
                    inferenceMetadata.timestamp,
                    inferenceMetadata.worldRoi,
                    inferenceMetadata.worldRoiSize
                )

                for (i in presentWorldLandmarks.indices) {
                    val landmark = presentWorldLandmarks[i]
                    landmarks.put(
                        landmark.landmarkName,
                        landmark.bodySide,
                        filterWorldCoordinates[i]
                    )
                }
            }
        }
    }

    override fun stop() {}

    private fun filterFor(model: LandmarkModel): PoseFilter {
        return filtersByModel.getOrPut(model) {
            // Camera models get the higher minCutoff (80 against 40), the lower beta (0.05 against
            // 0.1) and useScale true; world models get the other values.
            if (model.isCamera()) {
                PoseFilter(
                    minCutoff = MIN_CUTOFF_FREQUENCY_HZ_CAMERA,
                    beta = SPEED_COEFFICIENT_CAMERA,
                    useScale = true
                )
            } else {
                PoseFilter(
                    minCutoff = MIN_CUTOFF_FREQUENCY_HZ_WORLD,
                    beta = SPEED_COEFFICIENT_WORLD,
                    useScale = false
                )
            }
        }
    }

    companion object {
        private const val MIN_CUTOFF_FREQUENCY_HZ_WORLD = 40.0
        private const val MIN_CUTOFF_FREQUENCY_HZ_CAMERA = 80.0
        private const val SPEED_COEFFICIENT_WORLD = 0.1
        private const val SPEED_COEFFICIENT_CAMERA = 0.05
    }
}
