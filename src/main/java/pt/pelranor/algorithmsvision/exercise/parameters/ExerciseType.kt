/*
 * Per-type strategy that turns exercise details into parameter objects. A constant may override
 * getTimeParameters and getRomParameters; otherwise it gets null and an empty RomParameters.
 * UNIARTICULAR keys the details' parameters by body side and direction, and ISOMETRIC wraps them
 * as time parameters. The helpers share one rule: on a FULL_BODY setup with a single execution
 * side, each parameter is duplicated onto the opposite side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import app.metrics4.TwoKeysHashMap
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.utils.Config

enum class ExerciseType {
    UNIARTICULAR {
        override fun getRomParameters(
            config: Config,
            exerciseDetails: ExerciseDetails,
            exerciseInfo: ExerciseInfo,
        ): RomParameters {
            val parameters = readParametersFromDetails(
                exerciseDetails,
                exerciseInfo,
                config
            )

            val romParameters = RomParameters().also {

                // Keyed by body side and direction together. A parameter whose execution side
                // covers several body sides is put once for each of them.
                it.parameters = TwoKeysHashMap<BodySide, ExecutionDirection, Parameters>()

                // Mirrored copies from readParametersFromDetails fill the opposite side's keys.
                parameters.forEach { param ->
                    param.executionSide.bodySides.forEach { side ->
                        it.parameters.put(side, param.direction, param)
                    }
                }
            }

            return romParameters
        }
    },

    ISOMETRIC {
        override fun getTimeParameters(exerciseDetails: ExerciseDetails): TimeParameters? {
            // Built from the raw details parameters, null entries left out.
            return TimeParameters(exerciseDetails.parameters.filterNotNull().toTypedArray())
        }
    },

    /**
     * These constants keep the defaults, so Exercise gets null time parameters and an empty
     * RomParameters for them.
     */
    WALK,
    REP_NO_REP,
    DIFFICULTY,
    REP_COUNTER,

    NONE;

    /**
     * Log tag used by every constant.
     */
    private val TAG = ExerciseType::class.simpleName!!


    // Mirrors every parameter to the opposite execution side.
    private fun copyParametersForOppositeSide(parameters: Array<Parameters>): Array<Parameters> {
        // An empty input returns a new empty array, not the same instance.
        if (parameters.isEmpty()) return parameters.copyOf()

        // Each slot is filled in the loop below, so requireNoNulls at the end always succeeds.
        val copyParameters = arrayOfNulls<Parameters>(parameters.size)

        for (i in 0..<parameters.size) {

            val baseParam = parameters[i]

            val side = baseParam.executionSide.opposite

            // Only the execution side changes; the metrics and the direction carry over as they
            // are.
            val copy = Parameters(
                baseParam.metricStart,
                baseParam.metricTarget,
                baseParam.metricRangeTarget,
                baseParam.metricBase,
                baseParam.metricAllowed,
                side,
                baseParam.direction,
            )

            copyParameters[i] = copy
        }

        return copyParameters.requireNoNulls()
    }

    open fun getTimeParameters(exerciseDetails: ExerciseDetails): TimeParameters? {
        return null
    }

    private fun readParametersFromUtils(
        exerciseDetails: ExerciseDetails,
        exerciseInfo: ExerciseInfo,
        motorTask: MotorTask<*>
    ): Array<Parameters> {

        val sides = exerciseDetails.execSideSequence.sides.copyOf()
        val directions = exerciseDetails.execDirectionSequence.directions.copyOf()

        val parametersSet = hashSetOf<Parameters>()

        // Walks every side and direction pair; for example, 1 side and 2 directions yields up to 2
        // parameters. Tasks that are not RomTask add nothing.
        sides.forEach { side ->
            directions.forEach { direction ->
                val task = motorTask.task

                if (task is RomTask) {
                    // Each getParameters result is asserted non-null, so a direction the task has
                    // no parameters for throws.
                    val targetMetric = task.getParameters(direction)!!.targetRom
                    val lastMetric = task.getParameters(direction)!!.lastRom
                    val base = task.getParameters(direction)!!.baseRom
                    val pivot = task.getParameters(direction)!!.pivotRom

                    // By argument position, pivot fills metricStart, target fills metricTarget,
                    // last ROM fills metricRangeTarget and base fills metricBase, with no allowed
                    // metric. The HashSet drops entries that are equal under Parameters' equals.
                    parametersSet.add(Parameters(pivot, targetMetric, lastMetric, base, null, side, direction))
                }
            }
        }

        val parameters = parametersSet.toTypedArray()

        // For FULL_BODY with one side, the 2 entries above become 4, and the last 2 are on the
        // opposite side.
        if (exerciseInfo.setupType == SetupType.FULL_BODY) {
            if (exerciseDetails.execSideSequence.sides.size == 1) {
                return parameters + copyParametersForOppositeSide(parameters)
            }
        }

        return parameters
    }

    internal fun readParametersFromDetails(
        exerciseDetails: ExerciseDetails,
        exerciseInfo: ExerciseInfo,
        config: Config
    ): Array<Parameters> {

        var parameters: Array<Parameters> = arrayOf()

        // Only checks whether any entry is non-null. When one is, its non-null entries are taken.
        val firstParam = exerciseDetails.parameters.firstNotNullOfOrNull { it }

        firstParam?.let {
            parameters = exerciseDetails.parameters.filterNotNull().toTypedArray()

            // Example: 2 non-null entries, FULL_BODY and one side give 2 mirrored copies appended,
            // 4 in all. If every entry is null, the result stays empty and no mirroring runs.
            if (exerciseInfo.setupType == SetupType.FULL_BODY) {
                if (exerciseDetails.execSideSequence.sides.size == 1) {
                    parameters += copyParametersForOppositeSide(parameters)
                }
            }
        }

        return parameters
    }

    // Reads the parameters of the main motor task from its task configuration.
    private fun readParametersFromMainMotorTask(
        exerciseDetails: ExerciseDetails,
        exerciseInfo: ExerciseInfo,
    ): Array<Parameters> {

        Logger.instance.assertLazy(TAG) {
            "Expected parameters missing for exercise ${exerciseDetails.exerciseId}"
        }

        // Throws if no main task index was set. Its main flag picks the opposite-side array,
        // otherwise the main array is used, and its index must lie within that array.
        val index = exerciseInfo.mainMotorTaskIndex!!

        val motorTask = if (index.main) {
            exerciseInfo.oppositeSideMotorTasks[index.index]
        } else {
            exerciseInfo.motorTasks[index.index]
        }

        var parameters = readParametersFromUtils(exerciseDetails, exerciseInfo, motorTask)

        if (exerciseInfo.setupType == SetupType.FULL_BODY) {
            if (exerciseDetails.execSideSequence.sides.size == 1) {
                parameters += copyParametersForOppositeSide(parameters)
            }
        }

        return parameters
    }

    open fun getRomParameters(
        config: Config,
        exerciseDetails: ExerciseDetails,
        exerciseInfo: ExerciseInfo,
    ): RomParameters {
        return RomParameters()
    }
}
