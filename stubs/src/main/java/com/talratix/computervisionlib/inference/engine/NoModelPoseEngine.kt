// Stand-in for the pose and hand models' inference: the TFLite engines of this package are written
// against another engine generation and their weights are not in the tree (README, left out). Each
// frame is answered with no pose found, so the session's inference manager hands the vision engine
// empty frames; tests hand the session recorded poses instead (ICVInferenceManager.publishInference).
package com.talratix.computervisionlib.inference.engine

import com.alnotor.collections.TimeUnit
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.inference.InferenceEngine
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.computervisionlib.inference.PoseInferenceEngine
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.pooling.Pool
import geometry.RectSize
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.LandmarkModel

open class NoModelPoseEngine(
    override val landmarkModel: LandmarkModel = LandmarkModel.BLAZE_POSE_CAMERA,
    private val worldModel: LandmarkModel = LandmarkModel.BLAZE_POSE_WORLD,
) : PoseInferenceEngine {
    override val poseIndices: List<Int> = emptyList()
    override val handIndices: List<Int> = emptyList()
    override val auxiliaryIndices: List<Int> = emptyList()

    private var listener: InferenceEngine.InferenceListener? = null
    private var previousTimestamp = -1L

    override suspend fun prepare() = Unit

    override fun infer(
        frame: Pool.PoolObject<CVImage>,
        timestamp: Long,
        detectorData: List<InferenceEngine.DetectorData>,
    ): Deferred<InferenceResult>? {
        val roi = RectSize(1.0, 1.0)
        val metadata = InferenceMetadata(timestamp, previousTimestamp, false, worldModel, landmarkModel, roi, roi)
        previousTimestamp = timestamp
        val result = InferenceResult(
            this, timestamp, emptyList(), emptyList(), worldModel, landmarkModel, null, emptyList(), detectorData,
            listOf(metadata),
        )
        listener?.onInferenceResult(result)
        return CompletableDeferred(result)
    }

    override fun setInferenceListener(listener: InferenceEngine.InferenceListener) {
        this.listener = listener
    }

    override fun configure(setup: VisionModelSetup) = Unit

    override fun getAverageLatency(timeUnit: TimeUnit): Long = 0L

    override fun getMaxLatency(timeUnit: TimeUnit): Long = 0L
}
