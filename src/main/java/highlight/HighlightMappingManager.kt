/*
 * Maps a constraint's highlight landmarks to strings of the form SIDE_LANDMARK for the active
 * landmark model. constraints must be set before mapping. While it is null, or when no constraint
 * matches the code, the result is an empty set.
 */
package highlight

import obvera.getObveRaLogger
import com.talratix.guarda.cv.session.logic.model.Constraint
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName

class HighlightMappingManager {

    private val logger = getObveRaLogger("HighlightMappingManager")
    var constraints: List<Constraint>? = null

    fun mapHighlights(
        constraintCode: String,
        exerciseSide: BodySide,
        activeModel: LandmarkModel
    ): Set<String> {
        val mappings = constraints.orEmpty().find { it.code == constraintCode }?.highlightLandmarks?.mapNotNull { highlightLandmark ->
            val landmarkName = try {
                // Names that are not LandmarkName entries are dropped instead of failing the whole
                // mapping.
                LandmarkName.valueOf(highlightLandmark.name)
            } catch (_: Exception) {
                null
            } ?: return@mapNotNull null
            // Prefer the camera-specific landmark when one exists
            val targetLandmarkName = landmarkName.getCameraLandmark() ?: landmarkName
            // Both torso landmarks are always centred, whatever the model or exercise side; e.g.
            // VIZ_TORSO_TOP maps to CENTER_VIZ_TORSO_TOP.
            val side = if (targetLandmarkName == LandmarkName.VIZ_TORSO_TOP || targetLandmarkName == LandmarkName.VIZ_TORSO_BOTTOM) {
                BodySide.CENTER
            } else {
                // A landmark the model marks CENTER stays CENTER. Otherwise the exercise side is
                // used, flipped with getOpposite when the highlight is marked opposite.
                activeModel.landmarks.find { it.landmarkName == targetLandmarkName }?.bodySide.takeIf {
                    it == BodySide.CENTER
                } ?: if (highlightLandmark.isOpposite) exerciseSide.getOpposite() else exerciseSide
            }
            return@mapNotNull "${side.name}_${targetLandmarkName.name}"
                .also { logger.d("-> Highlight mapped: $it (Opposite: ${highlightLandmark.isOpposite})") }
        }
        // The set removes duplicate strings that arise when two highlights map to the same side
        // and landmark.
        return mappings.orEmpty().toSet()
    }
}
