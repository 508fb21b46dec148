/*
 * Runs bilateral lying straight-leg raises through ExerciseManager with a results manager
 * attached, feeding synthetic side-view frames and checking both repetition counting and the
 * body-framing constraint. Each test resets Algorithms.LIB, starts an instance-aware results
 * manager whose receiver drops every line, resolves the exercise and side from the exercise code,
 * sets up the vision input, and starts the manager with the default auto-pause configuration. The
 * first test raises the left, right and left leg after the START_RUNNING go-ahead, then reads the
 * constraint analysers for set 0 of each side; the second shifts the image right until framing
 * fails, then recentres it.
 */
package pt.pelranor.algorithmsvision.exercise

import org.junit.Assert.assertEquals
import org.junit.Test
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState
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
 * Bilateral straight-leg raises as the factory defines them, with the body framing of the constraint
 * sets on the motor task: the framing engines run on every frame, and three raises of the left,
 * right and left leg count three repetitions.
 */
class StraightLegRaiseExerciseTest {

    private val events = mutableListOf<MovementEvent>()

    private val listener = MovementEventRecorder(events)

    /**
     * Timestamps here step by 33 per frame from 1,000, not in the microsecond steps of
     * VisionEngineRulesTest.
     */
    private var timestamp = 1_000L

    @Test
    fun threeFramedLegRaisesCountThreeRepetitions() {
        Algorithms.LIB.reset()
        val receiver = object : ResultsReceiver {
            override fun writeLine(line: ResultsLine) = Unit
        }
        // The results manager is set up and started before the instance is read; every line
        // written to it is discarded.
        Algorithms.LIB.setupInstanceAwareResultsManager(receiver) {}.start(false)
        val instance = Algorithms.LIB.instance
        val code = ExerciseUtils.Exercise.CV_LYING_STRAIGHT_LEG_RAISE_BILATERAL.getCodeBySide(ExecutionSide.BOTH)
        // getExercise maps the code back to the exercise and its execution side, and that side
        // picks the setup below.
        val withSide = ExerciseUtils.Exercise.getExercise(code)
        instance.visionInputManager.updateSetup(withSide.exercise.setupType.getSetupBySide(withSide.executionSide).code)
        val info = ExerciseUtils.mapFromVisionExerciseInfo(withSide.exercise, instance.config)
        val manager = ExerciseManager(instance, ExerciseDetailsUtils.createDetails(code, 3), info, listener)
        instance.exerciseManager = manager
        manager.startExercise(AutoPauseConfiguration.defaultConfiguration)
        // Read once after start; the final assertions check the same analysers after all frames
        // have run.
        val analysers = manager.stateMachine!!.execution.execution.constraintAnalysers

        // Ten still frames bring the machine to IN_INITIAL_POSITION before the go-ahead.
        repeat(10) { frame(0.0, 0.0) }
        assertEquals(StateMachine.State.IN_INITIAL_POSITION, manager.stateMachine!!.execution.state)
        instance.eventBus.postRunnable { StateMachine.Event.START_RUNNING.apply(manager.stateMachine!!) }
        frame(0.0, 0.0)
        for (side in listOf(BodySide.LEFT, BodySide.RIGHT, BodySide.LEFT)) {
            // Each raise is 22 frames, 0, 9, … 90 then 90, 81, … 0 degrees, so every side peaks at
            // 90°.
            val raise = (0..10).map { it * 9.0 } + (10 downTo 0).map { it * 9.0 }
            raise.forEach { degrees ->
                if (side == BodySide.LEFT) frame(degrees, 0.0) else frame(0.0, degrees)
            }
            // Five still frames between raises let one movement end before the next side starts.
            repeat(5) { frame(0.0, 0.0) }
        }

        val ends = events.filterIsInstance<EndOfMovementEvent>()
        // The message lists every event's class name, so a wrong count shows the whole sequence.
        assertEquals(events.joinToString { it.javaClass.simpleName }, 3, ends.size)
        // The no-landmarks and framing constraints of the set run for each side, and the whole
        // body stays in the frame.
        for (side in listOf(BodySide.LEFT, BodySide.RIGHT)) {
            // Set 0 holds two engines for each side.
            assertEquals(2, analysers.constraintEngines[0, side]!!.size)
            // Each side's list holds the single state COMPLIANT.
            assertEquals(listOf(ExerciseComplianceState.COMPLIANT), analysers.complianceStates[0, side])
        }
    }

    @Test
    fun aBodyShiftedOutOfTheFrameIsFlaggedAndHoldsTheInitialPosition() {
        Algorithms.LIB.reset()
        val receiver = object : ResultsReceiver {
            override fun writeLine(line: ResultsLine) = Unit
        }
        Algorithms.LIB.setupInstanceAwareResultsManager(receiver) {}.start(false)
        val instance = Algorithms.LIB.instance
        val code = ExerciseUtils.Exercise.CV_LYING_STRAIGHT_LEG_RAISE_BILATERAL.getCodeBySide(ExecutionSide.BOTH)
        val withSide = ExerciseUtils.Exercise.getExercise(code)
        instance.visionInputManager.updateSetup(withSide.exercise.setupType.getSetupBySide(withSide.executionSide).code)
        val info = ExerciseUtils.mapFromVisionExerciseInfo(withSide.exercise, instance.config)
        val manager = ExerciseManager(instance, ExerciseDetailsUtils.createDetails(code, 3), info, listener)
        instance.exerciseManager = manager
        manager.startExercise(AutoPauseConfiguration.defaultConfiguration)

        // The feet lie beyond the image's right edge: the framing constraint is violated.
        repeat(10) { frame(0.0, 0.0, shift = 0.3) }
        // The same execution object is read again after the next frames, so its state reflects
        // them.
        val execution = manager.stateMachine!!.execution
        // With the feet out of frame the machine keeps waiting and never reaches
        // IN_INITIAL_POSITION.
        assertEquals(StateMachine.State.WAITING_FOR_INITIAL_POSITION, execution.state)
        // Each ?. turns a missing link into null, which then fails the comparison with the framing
        // task's feedback id.
        assertEquals("FULL_BODY_FRAMING", execution.execution.initialPositionViolation?.constraint?.taskCode?.getFeedbackId())
        // Back in the frame, the initial position is reached.
        repeat(10) { frame(0.0, 0.0) }
        // Ten centred frames are enough to reach the initial position again.
        assertEquals(StateMachine.State.IN_INITIAL_POSITION, execution.state)
    }

    /** One frame with each hip flexed by the given angle (degrees), both knees straight. */
    private fun frame(leftHip: Double, rightHip: Double, shift: Double = 0.0) {
        val world = LandmarkModel.BLAZE_POSE_WORLD.landmarks.map { landmark ->
            val side = landmark.bodySide
            // Shoulders sit at depth 0, right landmarks at 0.1, and all others, including those of
            // no side, at -0.1.
            val depth = if (landmark.landmarkName == LandmarkName.SHOULDER) 0.0
            else if (side == BodySide.RIGHT) 0.1 else -0.1
            // Every landmark not on the right takes the left hip angle; only knee, ankle, heel and
            // toe use it.
            val flexion = Math.toRadians(if (side == BodySide.RIGHT) rightHip else leftHip)
            // Up is -y; the body lies along x with the head at negative x, and the straight leg
            // turns about the hip.
            fun leg(length: Double) = doubleArrayOf(length * cos(flexion), -length * sin(flexion))
            val point = when (landmark.landmarkName) {
                LandmarkName.HIP -> doubleArrayOf(0.0, 0.0)
                LandmarkName.KNEE -> leg(0.45)
                LandmarkName.ANKLE, LandmarkName.HEEL, LandmarkName.FOOT_INDEX -> leg(0.85)
                LandmarkName.SHOULDER, LandmarkName.ELBOW, LandmarkName.WRIST, LandmarkName.PINKY,
                LandmarkName.INDEX, LandmarkName.THUMB -> doubleArrayOf(-0.5, 0.0)
                else -> doubleArrayOf(-0.7, -0.05)
            }
            Landmark(point[0], point[1], depth, 1f, 1f)
        }
        // Image x is (x + 0.8) / 2 + shift and y is 0.6 + y / 2: a flat ankle lands at x 0.825, or
        // 1.125 with shift 0.3, past the right edge at 1; the head lands at x 0.05; an ankle
        // raised to 90° lands at y 0.175.
        val camera = world.map { Landmark((it.x + 0.8) / 2.0 + shift, 0.6 + it.y / 2.0, 0.0, 1f, 1f) }
        sendPose(world, camera, timestamp)
        // 33 per frame, so ten frames span 330 timestamp units.
        timestamp += 33
    }
}
