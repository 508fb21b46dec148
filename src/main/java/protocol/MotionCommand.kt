package protocol

import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration

/** Commands the session sends to the motion side (the vision engine's exercise manager). */
sealed class MotionCommand {
    /** Sets up the exercise with its code, prescribed repetitions, constraints and sides. */
    class ConfigureExercise(
        val exerciseCode: Int,
        val prescribedRepeats: Int,
        val constraints: List<Any>,
        val sides: List<Any>,
    ) : MotionCommand()

    class SetAutoPauseConfiguration(val configuration: AutoPauseConfiguration) : MotionCommand()

    /** Starts the exercise with the auto-pause configuration set last. */
    class StartAutoPause : MotionCommand()

    /** Starts tracking the next repetition. */
    class StartRepetition : MotionCommand()

    class RepetitionCompleted : MotionCommand()

    class WrongLimbDetected : MotionCommand()

    class RestartRepetition : MotionCommand()

    /** The camera stops handing frames on (the screen went away). */
    class StopFrameProcessing : MotionCommand()

    class StopExercise : MotionCommand()
}
