package pt.pelranor.algorithmsvision.vision

import geometry.RectSize
import kotlinx.serialization.Serializable

/**
 * Serializable metadata of a landmark inference.
 */
@Serializable
data class InferenceMetadata(
    val timestamp: Long,
    val previousTimestamp: Long,
    val foundLandmarks: Boolean,
    val worldLandmarkModel: LandmarkModel,
    val cameraLandmarkModel: LandmarkModel,
    val worldRoi: RectSize,
    val cameraRoi: RectSize,
    val worldRoiSize: RectSize? = null,
    val cameraRoiSize: RectSize? = null,
    val trackerScore: Float? = null,
    val detectorScore: Float? = null
)
