package pt.pelranor.algorithmsvision.body.database

import pt.pelranor.algorithmsvision.body.data.Body
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.inputprocessing.HandVisionInputProcessor
import pt.pelranor.algorithmsvision.vision.inputprocessing.PoseVisionInputProcessor
import pt.pelranor.algorithmsvision.vision.inputprocessing.VisionInputProcessor

/**
 * The trackers of a camera body setup: the pose setups track the whole body on each side, the
 * hand setups one hand. Their limb motion is derived from the landmarks, not from sensors.
 */
enum class BodyInfo(limbInfos: List<LimbInfo>, processorFactory: () -> VisionInputProcessor) {
    LEFT_HAND(listOf(LimbInfo(LimbName.HAND, BodySide.LEFT)), { HandVisionInputProcessor(BodySide.LEFT) }),
    RIGHT_HAND(listOf(LimbInfo(LimbName.HAND, BodySide.RIGHT)), { HandVisionInputProcessor(BodySide.RIGHT) }),
    FULL_BODY(
        listOf(LimbInfo(LimbName.FULL_BODY, BodySide.LEFT), LimbInfo(LimbName.FULL_BODY, BodySide.RIGHT)),
        { PoseVisionInputProcessor() }
    ),
    FULL_BODY_HANDS(
        listOf(
            LimbInfo(LimbName.FULL_BODY, BodySide.LEFT), LimbInfo(LimbName.FULL_BODY, BodySide.RIGHT),
            LimbInfo(LimbName.HAND, BodySide.LEFT), LimbInfo(LimbName.HAND, BodySide.RIGHT)
        ),
        { PoseVisionInputProcessor() }
    );

    val limbs = Limbs(limbInfos)

    internal val visionInputProcessor: VisionInputProcessor by lazy(processorFactory)

    val numberOfTrackers: Int = limbInfos.size

    val bodySides: Set<BodySide> = limbInfos.mapTo(LinkedHashSet()) { it.bodySide }

    fun usesCamera(): Boolean = true

    fun usesArtificialIMUData(): Boolean = true

    /**
     * The limbs grouped by the colour of their tracker; camera limbs have no tracker colour.
     */
    class Limbs(limbInfos: List<LimbInfo>) {
        val limbsByColor: Map<Body.SensorColor, List<LimbInfo>> = mapOf(Body.SensorColor.NONE to limbInfos)
    }
}
