package com.talratix.computervisionlib.visualization

/**
 * Container for one segment (a.k.a. bone) to draw. It is defined by its
 * [start] and [end] joint, and its [SegmentType].
 */
class SegmentToDraw(
    val start: LandmarkToDraw?,
    val end: LandmarkToDraw?,
    val segmentType: SegmentType
) {

    /**
     * Segment endpoints may be null, so drawing must handle segments with a missing joint.
     */
    enum class SegmentType {
        JOINT,

        STANDALONE_TRUNK,

        CONNECTED_ENDING_SEGMENT,

        CONNECTED_JOINTS_AND_LIMB
    }
}
