package com.talratix.sessionmanager.inference

import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.VisionMetadata

/**
 * Interface for Computer Vision inference managers.
 * Contains methods for publishing detection data.
 */
interface ICVInferenceManager {
    /**
     * Publishes primary and geometry detections.
     */
    fun publishInference(
        timestamp: Long,
        primary: HashMap<*, *>?,
        geometry: List<InferenceMetadata>,
        width: Double,
        height: Double,
        metadata: VisionMetadata?,
    )

    /**
     * Publishes inference detections.
     */
    fun publishDetections(
        timestamp: Long,
        value: List<InferenceMetadata>,
        width: Double,
        height: Double,
        metadata: VisionMetadata?,
    )
}
