package pt.pelranor.algorithmsvision.exercise

import geometry.RectSize
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.exercise.machine.MovementQuantificationListener
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.movementevents.MovementEvent
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel

/** The exercise's listener in the vision tests: keeps the movement events in [events]. */
internal class MovementEventRecorder(private val events: MutableList<MovementEvent>) : MovementQuantificationListener {
    override fun onFeedbackText(messageContent: String, originConstraintId: String) = Unit
    override fun onRepetitionResult(result: RepetitionResult) = Unit
    override fun onProgress(angle: Float, repetitions: Int) = Unit
    override fun onScore(score: Float) = Unit
    override fun onAngle(angle: Float, primaryLimbHint: Int) = Unit
    override fun onRangeChanged(range: Float) = Unit
    override fun onMovementEvent(movementEvent: MovementEvent) {
        events.add(movementEvent)
    }
}

/**
 * Hands one pose frame to the engine's input as the CV session does: the world and camera landmarks of
 * the pose model at [timestamp]; with [visible] false the model found no pose.
 */
internal fun sendPose(world: List<Landmark>, camera: List<Landmark>, timestamp: Long, visible: Boolean = true) {
    val roi = RectSize(1.0, 1.0)
    val metadata = InferenceMetadata(
        timestamp, Long.MAX_VALUE, visible,
        LandmarkModel.BLAZE_POSE_WORLD, LandmarkModel.BLAZE_POSE_CAMERA, roi, roi
    )
    Algorithms.LIB.instance.visionInputManager.processPacket(
        hashMapOf(
            LandmarkModel.BLAZE_POSE_CAMERA to ArrayList(if (visible) camera else emptyList()),
            LandmarkModel.BLAZE_POSE_WORLD to ArrayList(if (visible) world else emptyList()),
        ),
        listOf(metadata), timestamp, 1f, 1f, null
    )
}
