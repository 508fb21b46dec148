/*
 * Builds an exercise entirely in init. It asks the exercise type for time parameters, joins the
 * main and opposite-side motor tasks into one list, and stores ROM parameters for each task.
 * info.exerciseType must be non-null, or construction throws.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.utils.Config

class Exercise(
    val details: ExerciseDetails,
    val info: ExerciseInfo,
    config: Config,
) {

    val logTag = Exercise::class.simpleName!!

    val romParametersByTask: HashMap<MotorTask<*>, RomParameters>
    val timeParameters: TimeParameters?
    val motorTasks: ArrayList<MotorTask<*>>

    init {
        romParametersByTask = hashMapOf()
        // Null for every type except ISOMETRIC, which wraps the details' non-null parameters.
        timeParameters = info.exerciseType!!.getTimeParameters(details)

        // Main tasks come first, then opposite-side ones; for example, 2 + 1 tasks gives a list of
        // 3.
        motorTasks = arrayListOf<MotorTask<*>>().also { taskList ->
            taskList.addAll(info.motorTasks)
            taskList.addAll(info.oppositeSideMotorTasks)
        }

        Logger.instance.infoLazy(logTag) { "Exercise details: $details" }

        Logger.instance.debugLazy(logTag) {
            StringBuilder()
                .append("Exercise motor tasks are: ").append('\n')
                .append(motorTasks.joinToString(separator = "\n"))
                .toString()
        }

        with(motorTasks) {
            // The call takes no task, so each entry is built from the same config, details and
            // info.
            forEach { task ->
                val romParameters = info.exerciseType!!.getRomParameters(
                    config,
                    details,
                    info
                )

                Logger.instance.debugLazy(logTag) {
                    romParameters.toString()
                }

                // Keyed by task, so tasks that are equal under MotorTask's equals share one entry,
                // the last one written.
                romParametersByTask[task] = romParameters
            }
        }
    }
}
