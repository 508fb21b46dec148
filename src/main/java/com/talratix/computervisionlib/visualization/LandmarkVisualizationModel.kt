/*
 * Builds the skeleton overlay for three camera landmark models. Each entry pairs a landmark model
 * with a list of start, end and type triples from bodySegments or handSegments. landmarks gives
 * every model landmark its output index, and joints turns each triple into drawable segments by
 * looking both ends up per body side.
 */
package com.talratix.computervisionlib.visualization

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide

/**
 * The skeleton drawn over the camera preview: the landmarks of a camera model, each with its index
 * in the model's output, and the segments (bones) between them.
 */
enum class LandmarkVisualizationModel(model: LandmarkModel, segments: List<Triple<LandmarkName, LandmarkName, SegmentToDraw.SegmentType>>) {
    /**
     * The five body triples name no side, so each can yield a left and a right bone: up to 10
     * segments.
     */
    BLAZEPOSE(LandmarkModel.BLAZE_POSE_CAMERA, bodySegments()),
    LEFT_HAND(LandmarkModel.LEFT_HAND_CAMERA, handSegments()),
    /**
     * Both hands share one list of 21 pairs, so each hand model yields at most 21 segments.
     */
    RIGHT_HAND(LandmarkModel.RIGHT_HAND_CAMERA, handSegments());

    /**
     * The index is the landmark's position in model.landmarks, so reordering that list changes
     * which output point each dot reads. This must stay above joints, which reads it while the
     * entry is being built.
     */
    val landmarks: List<LandmarkToDraw> =
        model.landmarks.mapIndexed { index, landmark -> LandmarkToDraw(landmark, index) }

    /**
     * A segment named by landmark names joins them on the left side, then on the right; segments
     * of unsided landmarks or of a one-sided model appear once.
     */
    val joints: List<SegmentToDraw> = segments.flatMap { (start, end, type) ->
        BodySide.values().mapNotNull { side ->
            val from = landmarks.find { it.landmark?.landmarkName == start && it.landmark.bodySide == side }
            // find keeps the first match, so a duplicated name and side resolves to the lower
            // index.
            val to = landmarks.find { it.landmark?.landmarkName == end && it.landmark.bodySide == side }
            // A bone whose end is missing on that side is dropped without error, so a renamed
            // landmark makes its bones disappear.
            if (from != null && to != null) SegmentToDraw(from, to, type) else null
        }
    }
}

private fun segment(start: LandmarkName, end: LandmarkName, type: SegmentToDraw.SegmentType) = Triple(start, end, type)

/**
 * Trunk bones stand alone; each limb is a joint-and-limb bone followed by the ending bone at the
 * wrist or ankle.
 */
private fun bodySegments() = listOf(
    segment(LandmarkName.CAMERA_SHOULDER, LandmarkName.CAMERA_HIP, SegmentToDraw.SegmentType.STANDALONE_TRUNK),
    segment(LandmarkName.CAMERA_SHOULDER, LandmarkName.CAMERA_ELBOW, SegmentToDraw.SegmentType.CONNECTED_JOINTS_AND_LIMB),
    segment(LandmarkName.CAMERA_ELBOW, LandmarkName.CAMERA_WRIST, SegmentToDraw.SegmentType.CONNECTED_ENDING_SEGMENT),
    segment(LandmarkName.CAMERA_HIP, LandmarkName.CAMERA_KNEE, SegmentToDraw.SegmentType.CONNECTED_JOINTS_AND_LIMB),
    segment(LandmarkName.CAMERA_KNEE, LandmarkName.CAMERA_ANKLE, SegmentToDraw.SegmentType.CONNECTED_ENDING_SEGMENT),
)

/**
 * The hand lists only name pairs; every pair gets the JOINT type.
 */
private fun handSegments() = listOf(
    LandmarkName.CAMERA_PALM_THUMB to LandmarkName.CAMERA_THUMB_BASE,
    LandmarkName.CAMERA_THUMB_BASE to LandmarkName.CAMERA_THUMB_MIDDLE,
    LandmarkName.CAMERA_THUMB_MIDDLE to LandmarkName.CAMERA_THUMB_TIP,
    LandmarkName.CAMERA_INDEX_BASE to LandmarkName.CAMERA_INDEX_PROXIMAL,
    LandmarkName.CAMERA_INDEX_PROXIMAL to LandmarkName.CAMERA_INDEX_DISTAL,
    LandmarkName.CAMERA_INDEX_DISTAL to LandmarkName.CAMERA_INDEX_TIP,
    LandmarkName.CAMERA_MIDDLE_BASE to LandmarkName.CAMERA_MIDDLE_PROXIMAL,
    LandmarkName.CAMERA_MIDDLE_PROXIMAL to LandmarkName.CAMERA_MIDDLE_DISTAL,
    LandmarkName.CAMERA_MIDDLE_DISTAL to LandmarkName.CAMERA_MIDDLE_TIP,
    LandmarkName.CAMERA_RING_BASE to LandmarkName.CAMERA_RING_PROXIMAL,
    LandmarkName.CAMERA_RING_PROXIMAL to LandmarkName.CAMERA_RING_DISTAL,
    LandmarkName.CAMERA_RING_DISTAL to LandmarkName.CAMERA_RING_TIP,
    LandmarkName.CAMERA_PINKIE_BASE to LandmarkName.CAMERA_PINKIE_PROXIMAL,
    LandmarkName.CAMERA_PINKIE_PROXIMAL to LandmarkName.CAMERA_PINKIE_DISTAL,
    LandmarkName.CAMERA_PINKIE_DISTAL to LandmarkName.CAMERA_PINKIE_TIP,
    LandmarkName.CAMERA_PALM_WRIST to LandmarkName.CAMERA_PALM_THUMB,
    LandmarkName.CAMERA_PALM_WRIST to LandmarkName.CAMERA_INDEX_BASE,
    LandmarkName.CAMERA_INDEX_BASE to LandmarkName.CAMERA_MIDDLE_BASE,
    LandmarkName.CAMERA_MIDDLE_BASE to LandmarkName.CAMERA_RING_BASE,
    LandmarkName.CAMERA_RING_BASE to LandmarkName.CAMERA_PINKIE_BASE,
    LandmarkName.CAMERA_PINKIE_BASE to LandmarkName.CAMERA_PALM_WRIST,
).map { (start, end) -> segment(start, end, SegmentToDraw.SegmentType.JOINT) }
