/*
 * Runs an exercise where each motor task is read as a PoseTask. The cast in init throws for any
 * other task type. Construction builds one PoseProvider and PoseAnalyser for each body side and
 * task index. Each body packet copies every active provider's range of motion into its analyser's
 * pose before the base class handles the packet. updateConstraints then reduces those poses to a
 * single lowest value, passes it to the state machine, and can end a repetition at maximum range.
 * release unregisters the providers after the base release.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import app.metrics4.TwoKeysHashMap
import geometry.Percentage2
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.analysers.PoseAnalyser
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.PoseTask
import pt.pelranor.algorithmsvision.exercise.providers.PoseProvider

open class VisionExecution(
    instance: Instance, exercise: Exercise,
    builder: VisionBuilder
) : Execution(instance, exercise, builder) {
    /**
     * Keyed by (body side, motor task index) and filled in init. Lookups use !!, so every active
     * task and side pair must have an entry.
     */
    val analysers = TwoKeysHashMap<BodySide, Int, PoseAnalyser>()
    final override fun updateConstraints(instant: Int) {
        if (running) {
            // Lowest progress over every active task and each of its body sides
            var minimum: Double? = null
            val taskIterator: Iterator<Execution.SidedTask> = activeTasks.iterator()
            // With no active tasks, minimum stays null and the value sent below becomes 0.
            if (taskIterator.hasNext()) {
                var min: Double
                var task = taskIterator.next()
                var side = task.side
                var motorTask = task.motorTask
                var rom: Percentage2?
                var sideIterator: Iterator<BodySide> = side.bodySides.iterator()
                // A null pose counts as 0.0. A task with no body sides also yields 0.0, which
                // pulls the overall minimum down to 0. Example: sides at 0.4 and 0.7 give 0.4 for
                // this task.
                min = if (sideIterator.hasNext()) {
                    val motorTaskIndex = motorTask.index
                    rom = analysers[sideIterator.next(), motorTaskIndex]!!.pose
                    var v: Double = rom?.clamped()?.toDouble() ?: 0.0
                    while (sideIterator.hasNext()) {
                        rom = analysers[sideIterator.next(), motorTaskIndex]!!.pose
                        v = Math.min(v, rom?.clamped()?.toDouble() ?: 0.0)
                    }
                    v
                } else {
                    0.0
                }
                // Each further task repeats the same per-side minimum and folds it into min.
                // Example: a first task at 0.4 and a second at 0.2 leave min at 0.2.
                while (taskIterator.hasNext()) {
                    task = taskIterator.next()
                    side = task.side
                    motorTask = task.motorTask
                    sideIterator = side.bodySides.iterator()
                    val currentRom: Double = if (sideIterator.hasNext()) {
                        val motorTaskIndex = motorTask.index
                        rom = analysers[sideIterator.next(), motorTaskIndex]!!.pose
                        var w0 = rom?.clamped()?.toDouble() ?: 0.0
                        while (sideIterator.hasNext()) {
                            rom = analysers[sideIterator.next(), motorTaskIndex]!!.pose
                            w0 = Math.min(w0, rom?.clamped()?.toDouble() ?: 0.0)
                        }
                        w0
                    } else {
                        0.0
                    }
                    min = Math.min(min, currentRom)

                }
                minimum = min
            }
            val value = Percentage2(minimum?.toFloat() ?: 0f)
            // stateMachineExecution must be set by now, because the !! throws otherwise.
            stateMachineExecution!!.onSidesChanged(value, Percentage2.HUNDRED)

            // A repetition ends with MAX_ROM only when the value reports overflow and every task
            // is also satisfied. An overflow alone does nothing.
            if (value.isOverflow()) {
                if (allTasksSatisfied()) onEndOfRepetition(StateMachineExecution.EndOfRepetitionType.MAX_ROM)
            }
        }
    }

    /**
     * Always false, so this execution never reports active constraints.
     */
    final override fun hasActiveConstraints(): Boolean {
        return false
    }

    /**
     * Returns OK when every task constraint is met and CONSTRAINT otherwise. No other state is
     * returned.
     */
    final override fun computeInitialPositionState(): Execution.InitialPositionState {
        return if (allTaskConstraintsMet()) Execution.InitialPositionState.OK else Execution.InitialPositionState.CONSTRAINT
    }

    final override fun onBodyPacket(bodyPacket: BodyPacket) {
        // Poses are refreshed before super.onBodyPacket, so the base handling of this packet runs
        // after the current range of motion is stored. The cast holds because init creates only
        // PoseProvider instances.
        for (iTask in activeTasks) {
            val sides = iTask.side.bodySides
            for (iSide in sides) {
                val analyser: PoseAnalyser =
                    analysers[iSide, iTask.motorTask.index]!!
                val range = (analyser.provider as PoseProvider).rangeOfMotion
                analyser.pose = range
            }
        }
        super.onBodyPacket(bodyPacket)
    }

    final override fun release() {
        // The base release runs first. Every analyser's provider is then unregistered, including
        // ones for sides no task is using. provider must be non-null.
        super.release()
        analysers.forEachValue { analyser -> analyser.provider!!.unregister() }
    }

    /**
     * Always false, so a reset attempt never succeeds here.
     */
    final override fun tryReset(): Boolean {
        return false
    }

    open class VisionBuilder : Execution.Builder() {
        override fun create(instance: Instance, exercise: Exercise): Execution {
            return VisionExecution(instance, exercise, this)
        }

        /**
         * Equal only to another VisionBuilder that the base Builder also considers equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VisionBuilder) return false
            if (!super.equals(other)) return false
            return true
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    init {
        // analysers is declared above this block, so it is already built when this loop fills it.
        // Entries are made for every side in bodySides crossed with every motor task.
        for (side: BodySide in bodySides) {
            for (motorTask: MotorTask<*> in exercise.motorTasks) {
                val poseTask = motorTask.task as PoseTask
                val index = motorTask.index
                val code = poseTask.taskCode
                val pose = poseTask.pose
                val provider = PoseProvider(instance, code, side, pose)
                analysers.put(side, index, PoseAnalyser(provider, poseTask))
            }
        }
    }
}
