/*
 * Drives ExerciseManager for standing hip flexion with the knee bent on the left side, feeding
 * synthetic BLAZE_POSE_WORLD frames through sendPose and counting EndOfMovementEvent among the
 * events MovementEventRecorder collects. Setup follows a fixed order: reset the library, set the
 * vision setup for the side, build the exercise info and manager, register the manager on the
 * instance, start it with the exercise's auto-pause configuration, hold still for ten frames, then
 * post START_RUNNING on the event bus. Each raise ramps up to a peak angle and back down over 22
 * frames, then rests five frames.
 */
package pt.pelranor.algorithmsvision.exercise

import org.junit.Assert.assertEquals
import org.junit.Test
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseDetailsUtils
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementEvent
import pt.pelranor.algorithmsvision.movementevents.MovementEvent
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import kotlin.math.cos
import kotlin.math.sin

/**
 * Standing hip flexion with the knee bent, on the left side, as the factory defines it (over-ROM
 * execution and its state machine): a knee raise short of the target is no repetition, one through
 * it ends the repetition.
 */
class StandingHipFlexionExerciseTest {

    private val events = mutableListOf<MovementEvent>()
    private val listener = MovementEventRecorder(events)
    /**
     * Timestamps start at 1,000,000 and step 33,000 per frame, the spacing VisionEngineRulesTest
     * describes as 33 ms in microseconds.
     */
    private var timestamp = 1_000_000L

    @Test
    fun aKneeRaiseThroughTheTargetEndsTheRepetition() {
        // reset() clears the shared Algorithms.LIB state so nothing from an earlier test carries
        // over.
        Algorithms.LIB.reset()
        val instance = Algorithms.LIB.instance
        val exercise = ExerciseUtils.Exercise.OPTICAL_STANDING_HIP_FLEXION_KNEE_BENT
        val code = exercise.getCodeBySide(ExecutionSide.LEFT)
        instance.visionInputManager.updateSetup(exercise.setupType.getSetupBySide(ExecutionSide.LEFT).code)
        val info = ExerciseUtils.mapFromVisionExerciseInfo(exercise, instance.config)
        val manager = ExerciseManager(instance, ExerciseDetailsUtils.createDetails(code, 3), info, listener)
        instance.exerciseManager = manager
        // The !! fails if the exercise has no auto-pause configuration entry.
        manager.startExercise(AutoPauseConfiguration.exerciseConfigurations[exercise]!!)
        // Ten still frames show the starting pose before the go-ahead.
        repeat(10) { frame(0.0) }
        // The event is posted to the event bus, and one more still frame follows before the first
        // raise.
        instance.eventBus.postRunnable { StateMachine.Event.START_RUNNING.apply(manager.stateMachine!!) }
        frame(0.0)

        // A 40° peak stays short of the target, so no repetition ends.
        raise(40.0)
        assertEquals(0, events.count { it is EndOfMovementEvent })
        // A 90° peak passes the target and ends exactly one repetition, after which the machine
        // waits between repetitions.
        raise(90.0)
        assertEquals(1, events.count { it is EndOfMovementEvent })
        assertEquals(StateMachine.State.BETWEEN_REPS_READY, manager.stateMachine!!.execution.state)
    }

    private fun raise(degrees: Double) {
        ((0..10) + (10 downTo 0)).forEach { frame(degrees * it / 10) }
        repeat(5) { frame(0.0) }
    }

    /** One frame of the member standing sideways (facing +x, down is +y), the left knee raised. */
    private fun frame(leftHip: Double) {
        val world = LandmarkModel.BLAZE_POSE_WORLD.landmarks.map { landmark ->
            val left = landmark.bodySide != BodySide.RIGHT
            // Shoulders sit at depth 0, other left landmarks at -0.1 and right ones at 0.1; any
            // landmark whose side is not RIGHT counts as left.
            val depth = if (landmark.landmarkName == LandmarkName.SHOULDER) 0.0 else if (left) -0.1 else 0.1
            // Only left landmarks flex, so the right thigh stays at 0°.
            val flexion = Math.toRadians(if (left) leftHip else 0.0)
            // The thigh swings forward, the shin stays vertical.
            val knee = doubleArrayOf(0.45 * sin(flexion), 0.45 * cos(flexion))
            val point = when (landmark.landmarkName) {
                LandmarkName.HIP -> doubleArrayOf(0.0, 0.0)
                LandmarkName.KNEE -> knee
                // Ankle, heel and toe share one point 0.4 below the knee.
                LandmarkName.ANKLE, LandmarkName.HEEL, LandmarkName.FOOT_INDEX -> doubleArrayOf(knee[0], knee[1] + 0.4)
                LandmarkName.SHOULDER, LandmarkName.ELBOW, LandmarkName.WRIST, LandmarkName.PINKY,
                LandmarkName.INDEX, LandmarkName.THUMB -> doubleArrayOf(0.0, -0.5)
                else -> doubleArrayOf(0.05, -0.7)
            }
            Landmark(point[0], point[1], depth, 1f, 1f)
        }
        // The image is the world pose scaled by 0.4 about the centre: the hip lands at (0.5, 0.5),
        // a 90° knee at (0.68, 0.5), and the head at (0.52, 0.22).
        val camera = world.map { Landmark(0.5 + 0.4 * it.x, 0.5 + 0.4 * it.y, 0.0, 1f, 1f) }
        sendPose(world, camera, timestamp)
        // Advanced after each send so every frame has a later timestamp.
        timestamp += 33_000
    }
}
