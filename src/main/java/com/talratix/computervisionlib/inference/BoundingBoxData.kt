/*
 * Snapshot of scored boxes, stamped with BoundingBoxManager's version counter.
 */
package com.talratix.computervisionlib.inference

class BoundingBoxData(
    val timestamp: Long,
    val scoredBoxes: ArrayList<ScoredBoundingBox>
)
