/*
 * Fills gaps in landmark tracking by dead reckoning, with one DeadReckoningManager per landmark
 * model. For each inference in a frame, except those whose camera or world model name contains
 * HANDS, observed camera and world poses are fed to the managers. When the frame's status reports
 * missing landmarks, the managers predict poses for the timestamp instead; these are written into
 * input.landmarks and the status is raised.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import pt.pelranor.algorithmsvision.vision.dsp.DeadReckoningManager

class LandmarkPredictor(): LandmarkCorrection {

    private val managersByModel = HashMap<LandmarkModel, DeadReckoningManager>()

    override fun isPredictive(): Boolean = true

    override fun onBodySidesChanged(bodySides: Set<BodySide>) {}

    override fun correct(input: VisionInput) {
        val inferences = input.inferences ?: return
        val landmarks = input.landmarks
        // Because status is rewritten inside this loop, once one inference has been predicted, the
        // later ones see the raised status and go to the update branch.
        for (inferenceMetadata in inferences) {
            val cameraModel = inferenceMetadata.cameraLandmarkModel
            val timestamp = inferenceMetadata.timestamp
            val worldModel = inferenceMetadata.worldLandmarkModel
            if (cameraModel.name.contains("HANDS") || worldModel.name.contains("HANDS")) {
                continue
            }
            // The !! lookups need every model landmark to be present in input.landmarks, and they
            // run in both branches.
            val cameraPoses = cameraModel.landmarks.map {
                landmarks[it.landmarkName, it.bodySide]!!
            }.toList()
            val worldPoses = worldModel.landmarks.map {
                landmarks[it.landmarkName, it.bodySide]!!
            }.toList()
            val totalTimestamp = timestamp.toDouble()
            if (input.status == VisionInputStatus.NO_LANDMARKS || input.status == VisionInputStatus.OK_NO_POSE_LANDMARKS) {
                // A null prediction ends the loop with break, so the remaining inferences are
                // neither predicted nor updated this frame.
                val predictCamera = managerFor(cameraModel).predict(totalTimestamp) ?: break
                val predictWorld = managerFor(worldModel).predict(totalTimestamp) ?: break

                for (i in worldModel.landmarks.indices) {
                    val landmark = worldModel.landmarks[i]
                    landmarks.put(landmark.landmarkName, landmark.bodySide, predictWorld[i])
                }

                for (i in cameraModel.landmarks.indices) {
                    val landmark = cameraModel.landmarks[i]
                    landmarks.put(landmark.landmarkName, landmark.bodySide, predictCamera[i])
                }

                if (input.status == VisionInputStatus.OK_NO_POSE_LANDMARKS) {
                    input.status = VisionInputStatus.OK
                } else if (input.status == VisionInputStatus.NO_LANDMARKS) {
                    input.status = VisionInputStatus.OK_NO_HAND_LANDMARKS
                }

            } else {
                managerFor(cameraModel).update(totalTimestamp, cameraPoses, false)
                managerFor(worldModel).update(totalTimestamp, worldPoses, false)
            }
        }
    }

    override fun stop() {}

    private fun managerFor(model: LandmarkModel): DeadReckoningManager {
        // getOrPut keys managers by model, so each camera and world model keeps its own history
        // across frames.
        return managersByModel.getOrPut(model) {
            val builder = DeadReckoningManager.Builder()
            builder.alpha = ALPHA
            DeadReckoningManager().apply {
                initialAlpha = builder.alpha
                maxGap = 500000L
            }
        }
    }

    companion object {
        private const val ALPHA = 0.99
    }
}
