/*
 * Helpers for inference results and model setup: scaleLandmarks fits landmark coordinates to the
 * view's aspect ratio, and applyModelConfigs writes a setup's model asset ids into the shared
 * algorithms configuration.
 */
package com.talratix.sessionmanager.inference

import com.talratix.computervisionlib.parameters.VisionModelSetup
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.exerciseanalytics.ExternalConfigurations.Configuration
import pt.pelranor.algorithmsvision.vision.Landmark

/**
 * Only y changes: y 0.8 with ratio 2.0 becomes 0.4, while x, z, presence and confidence are
 * copied; the INVALID and ORIGIN markers are kept as they are so equality checks against them
 * still match, and a ratio of 0.0 gives an infinite or NaN y.
 */
internal fun scaleLandmarks(landmarks: List<Landmark>, aspectRatio: Double): ArrayList<Landmark> {
    return ArrayList<Landmark>(landmarks.size).apply {
        landmarks.forEach { landmark ->
            when (landmark) {
                Landmark.INVALID, Landmark.ORIGIN -> {
                    add(landmark)
                }
                else -> {
                    Landmark(landmark.x, landmark.y/aspectRatio, landmark.z, landmark.presence, landmark.confidence)
                        .let {
                            // The copy is rebuilt with Float coordinates.
                            add(Landmark(it.x.toFloat(), it.y.toFloat(), it.z.toFloat(), it.presence, it.confidence))
                        }
                }
            }
        }
    }
}

/**
 * Ids are stored as Float, exact only up to 16,777,216; without a fallback setup the auxiliary
 * entries keep their earlier values rather than being cleared.
 */
internal fun applyModelConfigs(setup: VisionModelSetup) {
    val configManager = Algorithms.LIB.getInstance().externalConfigurations
    configManager.stringValues[Configuration.VISION_MODEL_SETUP_INFO] = ""
    val floatConfigurations = configManager.floatConfigs
    floatConfigurations[Configuration.MAIN_MODEL_DETECTOR_ID] = setup.modelName.detectionModelAsset.id.toFloat()
    floatConfigurations[Configuration.MAIN_MODEL_TRACKER_ID] = setup.modelName.landmarkModelAsset.id.toFloat()
    val fallbackSetup = setup.fallbackSetup
    if (fallbackSetup != null) {
        floatConfigurations[Configuration.AUXILIARY_MODEL_DETECTOR_ID] = fallbackSetup.modelName.detectionModelAsset.id.toFloat()
        floatConfigurations[Configuration.AUXILIARY_MODEL_TRACKER_ID] = fallbackSetup.modelName.landmarkModelAsset.id.toFloat()

    }
}
