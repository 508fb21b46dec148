/*
 * Carries one tracking outcome: the presence score, optional world, camera and auxiliary landmark
 * lists, and an optional mask.
 */
package com.talratix.computervisionlib.inference.engine.tracker

import pt.pelranor.algorithmsvision.vision.Landmark
import com.talratix.computervisionlib.cv.CVImage

data class TrackerResult(
    val score: Float,
    val worldLandmarks: List<Landmark>?,
    val cameraLandmarks: List<Landmark>?,
    val auxLandmarks: List<Landmark>?,
    val segmentationMask: CVImage?
)
