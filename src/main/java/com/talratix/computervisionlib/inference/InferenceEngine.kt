/*
 * Defines the contract shared by the vision engines, plus a factory that picks a concrete engine
 * from a model setup. Callers prepare an engine, may configure it and register a listener, then
 * pass pooled frames with per-detector state to infer; close frees what prepare loaded. Results
 * come back as a Deferred and through the listener as InferenceResult. The factory checks for a
 * hand fallback first; if there is one, it wraps a pose engine in PoseAndHandsEngine. Otherwise
 * the primary model name and its source model decide.
 */
package com.talratix.computervisionlib.inference

import kotlinx.coroutines.Deferred
import com.alnotor.collections.TimeUnit
import com.talratix.computervisionlib.cv.CVFloatRect
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.inference.engine.BlazePoseEngine
import com.talratix.computervisionlib.inference.engine.HandEngine
import com.talratix.computervisionlib.inference.engine.PoseAndHandsEngine
import com.talratix.computervisionlib.inference.engine.PoseEngine
import com.talratix.computervisionlib.inference.engine.detector.Detection
import com.talratix.computervisionlib.inference.tflite.TFMoveNetEngine
import com.talratix.computervisionlib.parameters.SourceVisionModel
import com.talratix.computervisionlib.parameters.VisionModelName
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.pooling.Pool
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel

interface InferenceEngine {
    val landmarkModel: LandmarkModel

    suspend fun prepare()

    /** Frees what prepare loaded; an engine holding nothing keeps this default. */
    suspend fun close() {}

    /**
     * The nullable return lets an implementation hand back no pending result for a frame.
     */
    fun infer(
        frame: Pool.PoolObject<CVImage>,
        timestamp: Long,
        detectorData: List<DetectorData>
    ): Deferred<InferenceResult>?

    fun setInferenceListener(listener: InferenceListener)

    fun configure(setup: VisionModelSetup)

    fun getAverageLatency(timeUnit: TimeUnit): Long

    fun getMaxLatency(timeUnit: TimeUnit): Long

    fun interface InferenceListener {
        fun onInferenceResult(result: InferenceResult)
    }

    /**
     * Per-detector state passed into infer and carried on in InferenceResult; the var fields can
     * be filled in along the way, and previousTimestamp stays -1 until set.
     */
    data class DetectorData(
        val timestamp: Long,
        var previousTimestamp: Long = -1,
        val cropImagePose: Boolean = false,
        val cropImageHand: Boolean = false,
        var runPoseDetector: Boolean = false,
        var runHandDetector: Boolean = false,
        var cropRegion: CVFloatRect? = null,
        var boundingBoxData: BoundingBoxData? = null,
        var auxiliaryLandmarks: List<Landmark>? = null,
        var previousAuxiliaryLandmarks: List<Landmark>? = null,
        var handPreviousDetections: List<Detection>? = null
    )

    companion object {
        fun createEngine(modelSetup: VisionModelSetup): InferenceEngine {
            // The hand fallback wins over the primary model, so a BlazePose setup with a
            // HANDS_FULL fallback yields PoseAndHandsEngine(BlazePoseEngine(false)), not
            // BlazePoseEngine(true).
            if (modelSetup.fallbackSetup?.modelName == VisionModelName.HANDS_LITE ||
                modelSetup.fallbackSetup?.modelName == VisionModelName.HANDS_FULL
            ) {
                // Case-sensitive substring test on the enum constant's name; any other name gets a
                // wrapped MoveNet engine.
                if (modelSetup.modelName.name.contains("BLAZEPOSE", false)) {
                    return PoseAndHandsEngine(
                        BlazePoseEngine(false)
                    )
                }
                return PoseAndHandsEngine(
                    TFMoveNetEngine(false)
                )
            }

            // Without a hand fallback only the primary model decides, and every engine here gets
            // true, unlike the false passed to wrapped engines above.
            return when (modelSetup.modelName) {
                VisionModelName.HEAVY_WITH_MOVE_NET_V2 -> PoseEngine()
                VisionModelName.HANDS_LITE,
                VisionModelName.HANDS_FULL -> HandEngine(true)
                else -> {
                    // Remaining models go by source model: only TFLITE_BLAZEPOSE selects
                    // BlazePose, anything else falls through to MoveNet.
                    when (modelSetup.modelName.sourceModel) {
                        SourceVisionModel.TFLITE_BLAZEPOSE -> BlazePoseEngine(true)
                        else -> TFMoveNetEngine(true)
                    }
                }
            }
        }
    }
}
