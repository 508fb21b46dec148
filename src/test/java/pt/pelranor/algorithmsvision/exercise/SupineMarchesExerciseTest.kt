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
import pt.pelranor.algorithmsvision.results.ResultsLine
import pt.pelranor.algorithmsvision.results.ResultsReceiver
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import kotlin.math.cos
import kotlin.math.sin

/**
 * Supine marches through the engine as the CV session drives it: the exercise's setup, details and
 * definition, an ExerciseManager started on the event bus, and pose frames in which the member,
 * lying on the back, lifts the left, right and left thigh in turn.
 */
class SupineMarchesExerciseTest {

    private val events = mutableListOf<MovementEvent>()

    private val listener = MovementEventRecorder(events)

    private var timestamp = 1_000L

    @Test
    fun threeAlternatingLegLiftsCountThreeRepetitions() {
        Algorithms.LIB.reset()
        val lines = mutableListOf<ResultsLine>()
        val receiver = object : ResultsReceiver {
            override fun writeLine(line: ResultsLine) {
                lines.add(line)
            }
        }
        Algorithms.LIB.setupInstanceAwareResultsManager(receiver) {}.start(false)
        val instance = Algorithms.LIB.instance
        val code = ExerciseUtils.Exercise.OPTICAL_SUPINE_MARCHES.getCodeBySide(ExecutionSide.BOTH)
        val withSide = ExerciseUtils.Exercise.getExercise(code)
        instance.visionInputManager.updateSetup(withSide.exercise.setupType.getSetupBySide(withSide.executionSide).code)
        val info = ExerciseUtils.mapFromVisionExerciseInfo(withSide.exercise, instance.config)
        val manager = ExerciseManager(instance, ExerciseDetailsUtils.createDetails(code, 3), info, listener)
        instance.exerciseManager = manager
        manager.startExercise(AutoPauseConfiguration.defaultConfiguration)

        repeat(10) { frame(0.0, 0.0) }
        assertEquals(StateMachine.State.IN_INITIAL_POSITION, manager.stateMachine!!.execution.state)
        // The session's go-ahead once the member is in place.
        instance.eventBus.postRunnable { StateMachine.Event.START_RUNNING.apply(manager.stateMachine!!) }
        frame(0.0, 0.0)
        for (side in listOf(BodySide.LEFT, BodySide.RIGHT, BodySide.LEFT)) {
            val lift = (0..10).map { it * 9.0 } + (10 downTo 0).map { it * 9.0 }
            lift.forEach { degrees ->
                if (side == BodySide.LEFT) frame(degrees, 0.0) else frame(0.0, degrees)
            }
            repeat(5) { frame(0.0, 0.0) }
        }

        val ends = events.filterIsInstance<EndOfMovementEvent>()
        assertEquals(events.joinToString { it.javaClass.simpleName }, 3, ends.size)
        assertEquals(code, ends.last().exerciseCode)
        // The results lines record each finished repetition as an FI event.
        val finished = lines.filter { it.metadata.values["EVENTS"]?.split(";")?.contains("FI") == true }
        assertEquals(3, finished.size)
    }

    /** One frame with each hip flexed by the given angle (degrees) and the trunk flat on the floor. */
    private fun frame(leftHip: Double, rightHip: Double) {
        val world = LandmarkModel.BLAZE_POSE_WORLD.landmarks.map { landmark ->
            val side = landmark.bodySide
            // Both shoulders at one depth, so the hip flexion of each side reads that side's own leg.
            val depth = if (landmark.landmarkName == LandmarkName.SHOULDER) 0.0
            else if (side == BodySide.RIGHT) 0.1 else -0.1
            val flexion = Math.toRadians(if (side == BodySide.RIGHT) rightHip else leftHip)
            // Up is -y; the body lies along x with the head at negative x.
            val knee = doubleArrayOf(0.45 * cos(flexion), -0.45 * sin(flexion))
            val point = when (landmark.landmarkName) {
                LandmarkName.HIP -> doubleArrayOf(0.0, 0.0)
                LandmarkName.KNEE -> knee
                LandmarkName.ANKLE, LandmarkName.HEEL, LandmarkName.FOOT_INDEX ->
                    doubleArrayOf(knee[0] + 0.4, knee[1])
                LandmarkName.SHOULDER, LandmarkName.ELBOW, LandmarkName.WRIST, LandmarkName.PINKY,
                LandmarkName.INDEX, LandmarkName.THUMB -> doubleArrayOf(-0.5, 0.0)
                else -> doubleArrayOf(-0.7, -0.05)
            }
            Landmark(point[0], point[1], depth, 1f, 1f)
        }
        // The image shows the same pose from the side, scaled into the frame.
        val camera = world.map { Landmark((it.x + 0.8) / 2.0, 0.6 + it.y / 2.0, 0.0, 1f, 1f) }
        sendPose(world, camera, timestamp)
        timestamp += 33
    }
}
