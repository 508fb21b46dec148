/*
 * Carries one engine's output for a frame: the current and previous landmarks, world and camera
 * landmark models, an optional image, the boxes, the detector state used, and metadata.
 */
package com.talratix.computervisionlib.inference

import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.inference.tflite.TFMoveNetEngine
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel

/**
 * engine points back to the producer, so a listener shared by several engines can tell where a
 * result came from.
 */
class InferenceResult(
    val engine: InferenceEngine,
    val timestamp: Long,
    val landmarks: List<Landmark>,
    val previousLandmarks: List<Landmark>,
    val worldLandmarkModel: LandmarkModel,
    val cameraLandmarkModel: LandmarkModel,
    val image: CVImage?,
    val boundingBoxes: List<CVBoundingBox>,
    val detectorData: List<InferenceEngine.DetectorData>,
    val metadata: List<InferenceMetadata>
) {
    /**
     * Shortcut for MoveNet: it passes null for image and an empty metadata list, so results built
     * this way carry neither.
     */
    constructor(
        engine: TFMoveNetEngine,
        timestamp: Long,
        landmarks: List<Landmark>,
        previousLandmarks: List<Landmark>,
        worldLandmarkModel: LandmarkModel,
        cameraLandmarkModel: LandmarkModel,
        boundingBoxes: List<CVBoundingBox>,
        detectorData: List<InferenceEngine.DetectorData>
    ): this(
        engine,
        timestamp,
        landmarks,
        previousLandmarks,
        worldLandmarkModel,
        cameraLandmarkModel,
        null,
        boundingBoxes,
        detectorData,
        emptyList()
    )
}
