package pt.pelranor.algorithmsvision.exercise

import org.junit.Assert.assertEquals
import org.junit.Before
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
import pt.pelranor.algorithmsvision.movementevents.TrackingPausedEvent
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import kotlin.math.cos
import kotlin.math.sin

/**
 * The rules the vision engine holds, checked on supine marches driven as the CV session drives them
 * (see SupineMarchesExerciseTest): frames 33 ms apart (timestamps in microseconds), the member lying
 * in the middle of the image.
 */
class VisionEngineRulesTest {

    private val events = mutableListOf<MovementEvent>()
    private val listener = MovementEventRecorder(events)
    private lateinit var manager: ExerciseManager
    private var timestamp = 1_000_000L

    private val repetitions get() = events.count { it is EndOfMovementEvent }
    private val state get() = manager.stateMachine!!.execution.state

    /** Starts supine marches with the auto-pause configuration the session gives it, and the go-ahead. */
    @Before
    fun start() {
        Algorithms.LIB.reset()
        val instance = Algorithms.LIB.instance
        val exercise = ExerciseUtils.Exercise.OPTICAL_SUPINE_MARCHES
        val code = exercise.getCodeBySide(ExecutionSide.BOTH)
        instance.visionInputManager.updateSetup(exercise.setupType.getSetupBySide(ExecutionSide.BOTH).code)
        val info = ExerciseUtils.mapFromVisionExerciseInfo(exercise, instance.config)
        manager = ExerciseManager(instance, ExerciseDetailsUtils.createDetails(code, 10), info, listener)
        instance.exerciseManager = manager
        manager.startExercise(AutoPauseConfiguration.exerciseConfigurations[exercise]!!)
        rest(10)
        send(StateMachine.Event.START_RUNNING)
        assertEquals(StateMachine.State.RUNNING, state)
    }

    @Test
    fun pausedMachineIgnoresTheGoAheadUntilPreparedAgain() {
        lift(90.0, 0.0)
        send(StateMachine.Event.PAUSE_EXERCISE)
        assertEquals(StateMachine.State.IDLE, state)
        // An idle machine never starts running, so the lift that follows is not counted.
        send(StateMachine.Event.START_RUNNING)
        lift(0.0, 90.0)
        assertEquals(1, repetitions)
        send(StateMachine.Event.RESUME)
        send(StateMachine.Event.PREPARE_REPETITION)
        assertEquals(StateMachine.State.WAITING_FOR_INITIAL_POSITION, state)
        rest(3)
        assertEquals(StateMachine.State.IN_INITIAL_POSITION, state)
        send(StateMachine.Event.START_RUNNING)
        lift(0.0, 90.0)
        assertEquals(2, repetitions)
    }

    @Test
    fun aSideBeginsOnlyWhileTheOtherLegRestsAndSidesMustAlternate() {
        lift(90.0, 90.0)
        assertEquals("both thighs at once name no side", 0, repetitions)
        lift(90.0, 0.0)
        assertEquals(1, repetitions)
        lift(90.0, 0.0)
        assertEquals("the left again is not the next side", 1, repetitions)
        lift(0.0, 90.0)
        assertEquals(2, repetitions)
    }

    @Test
    fun aLiftShortOfTheLastRomCountsNothing() {
        // The hip-flexion task targets 45° and ends at 75°: 60° passes the target, not the end.
        lift(60.0, 0.0)
        assertEquals(0, repetitions)
        lift(0.0, 90.0)
        assertEquals(1, repetitions)
    }

    @Test
    fun leavingTheFrameForOverASecondPausesUntilBackForOneAndAHalf() {
        repeat(20) { frame(0.0, 0.0, visible = false) }
        rest(5)
        assertEquals("a short gap in the middle of the image is no pause", StateMachine.State.RUNNING, state)
        repeat(40) { frame(0.0, 0.0, visible = false) }
        assertEquals(StateMachine.State.AUTO_PAUSE, state)
        lift(90.0, 0.0)
        assertEquals(0, repetitions)
        rest(45)
        assertEquals(StateMachine.State.IN_INITIAL_POSITION, state)
        val pauses = events.filterIsInstance<TrackingPausedEvent>().map { it.eventData.state }
        assertEquals(listOf("OFF", "OUT_OF_FRAME", "OFF"), pauses)
    }

    private fun send(event: StateMachine.Event) {
        Algorithms.LIB.instance.eventBus.postRunnable { event.apply(manager.stateMachine!!) }
        frame(0.0, 0.0)
    }

    private fun rest(frames: Int) = repeat(frames) { frame(0.0, 0.0) }

    /** Raises each thigh to the given flexion (degrees) in ten steps, lowers it and rests. */
    private fun lift(leftHip: Double, rightHip: Double) {
        ((0..10) + (10 downTo 0)).forEach { frame(leftHip * it / 10, rightHip * it / 10) }
        rest(5)
    }

    /** One frame of the member lying on the back, each hip flexed by the given angle (degrees). */
    private fun frame(leftHip: Double, rightHip: Double, visible: Boolean = true) {
        val world = LandmarkModel.BLAZE_POSE_WORLD.landmarks.map { landmark ->
            val side = landmark.bodySide
            val depth = if (landmark.landmarkName == LandmarkName.SHOULDER) 0.0
            else if (side == BodySide.RIGHT) 0.1 else -0.1
            val flexion = Math.toRadians(if (side == BodySide.RIGHT) rightHip else leftHip)
            // Up is -y; the body lies along x with the head at negative x.
            val knee = doubleArrayOf(0.45 * cos(flexion), -0.45 * sin(flexion))
            val point = when (landmark.landmarkName) {
                LandmarkName.HIP -> doubleArrayOf(0.0, 0.0)
                LandmarkName.KNEE -> knee
                LandmarkName.ANKLE, LandmarkName.HEEL, LandmarkName.FOOT_INDEX -> doubleArrayOf(knee[0] + 0.4, knee[1])
                LandmarkName.SHOULDER, LandmarkName.ELBOW, LandmarkName.WRIST, LandmarkName.PINKY,
                LandmarkName.INDEX, LandmarkName.THUMB -> doubleArrayOf(-0.5, 0.0)
                else -> doubleArrayOf(-0.7, -0.05)
            }
            Landmark(point[0], point[1], depth, 1f, 1f)
        }
        val camera = world.map { Landmark(0.55 + 0.4 * it.x, 0.6 + it.y / 2.0, 0.0, 1f, 1f) }
        sendPose(world, camera, timestamp, visible)
        timestamp += 33_000
    }
}
