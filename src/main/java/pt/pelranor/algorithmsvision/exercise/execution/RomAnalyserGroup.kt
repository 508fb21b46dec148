/*
 * Builds one RomAnalyser for every ROM task and body side of an exercise, then gives each side's
 * analysers to the optional constraint and feedback engines for that side. The query methods look
 * up analysers by task index and by the body sides of an ExecutionSide. They either average a
 * value chosen by a getter function object or combine Boolean tests across the sides. Every lookup
 * asserts that the analyser exists, so a task index or side that was never built throws.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import app.metrics4.TwoKeysHashMap
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask

/**
 * Holds one ROM analyser per task index and body side, and hands the analysers of each side
 * to the constraint and feedback engines.
 */
class RomAnalyserGroup(
    instance: Instance,
    exercise: Exercise,
    sides: Set<BodySide>,
    constraintAnalyserGroup: ConstraintAnalyserGroup?,
    biofeedbackGroup: FeedbackEngineGroup?,
) {

    /**
     * Keyed by task index and body side; all query methods read only this map.
     */
    val analysers = TwoKeysHashMap<Int, BodySide, RomAnalyser>()

    init {
        val taskInformationForRom = exercise.romParametersByTask
        // All analysers start from the first direction of the exercise's direction sequence; an
        // empty sequence makes first() throw.
        val firstDirection = exercise.details.execDirectionSequence.directions.first()
        // Holds the same analysers keyed by the task object itself, used only to hand per-side
        // subsets to the engines below.
        val analysersBySide = TwoKeysHashMap<MotorTask<*>, BodySide, RomAnalyser>()

        // Every task must be a RomTask, or the cast below throws ClassCastException.
        taskInformationForRom.entries.forEach { (key, romParameter) ->
            sides.forEach { side ->

                val analyser: RomAnalyser =
                    RomAnalyser(
                        instance,
                        key.task as RomTask,
                        side,
                        romParameter,
                        firstDirection,
                        Instance.roundTimesTen(0.2f))
                analysers.put(key.index, side, analyser)
                analysersBySide.put(key, side, analyser)
            }
        }

        // For each side known to the constraint engines, every engine of every constraint on that
        // side receives that side's analysers. A constraint with no entry for the side makes the
        // non-null assertion throw.
        if (constraintAnalyserGroup != null) {
            val constraintEngines = constraintAnalyserGroup.constraintEngines
            constraintEngines.secondKeys().forEach { side ->

                val relevantAnalysers = analysersBySide.filterBySecondKey(side)
                val engines = constraintEngines.firstKeys().flatMap { constraint ->
                    constraintEngines.get(constraint, side)!!
                }

                engines.forEach {
                    it.addAnalysers(relevantAnalysers)
                }
            }
        }


        // Feedback tools receive the same per-side analysers, but through each tool's own
        // constraint engine.
        if (biofeedbackGroup != null) {
            val engines = biofeedbackGroup.engineMap
            engines.secondKeys().forEach { side ->

                val relevantAnalysers = analysersBySide.filterBySecondKey(side)
                val tools = engines.firstKeys().flatMap { constraint ->
                    engines.get(constraint, side)!!
                }

                tools.forEach {
                    it.constraintEngine.addAnalysers(relevantAnalysers)
                }
            }
        }
    }

    /**
     * Averages the getter's value over the sides of the ExecutionSide. With limitTo100, each value
     * is clamped to 0..100 first, so 120 and 40 give 70 instead of 80.
     */
    fun averageRom(task: Int, side: ExecutionSide, limitTo100: Boolean, valueGetter: (RomAnalyser) -> Float): Float {
        val sides = side.bodySides
        // Guards the division below, which would give NaN when there are no sides.
        if (sides.isEmpty()) {
            return 0f
        }

        var sum = 0f
        sides.forEach {
            val rom = valueGetter.invoke(analysers.get(task, it)!!)
            sum += if (limitTo100) {
                when {
                    rom > 100f -> {
                        100f
                    }
                    rom < 0f -> {
                        0f
                    }
                    else -> {
                        rom
                    }
                }
            } else {
                rom
            }
        }
        return sum / sides.size
    }


    /**
     * If any side's analyser is not in the negative direction, returns the average of the minimum
     * ROM over all sides; otherwise returns the average of the maximum ROM.
     */

    fun getLargestRom(task: Int, side: ExecutionSide): Float {

        // With no body sides the loop is skipped, and the max branch returns 0 through the
        // empty-sides guard in averageRom.
        for (bodySide in side.bodySides) {
            val analyser = analysers.get(task, bodySide)!!
            if (!analyser.isNegativeDirection) {
                return averageRom(task, side, false, MinRomGetter)
            }
        }
        return averageRom(task, side, false, MaxRomGetter)
    }


    /**
     * Returns true if any side's history spans more than threshold from its minimum to its
     * maximum; for example, min 10 and max 35 with threshold 20 give true.
     */
    fun isRangeAboveThreshold(task: Int, side: ExecutionSide, threshold: Float): Boolean {
        side.bodySides.forEach {
            val analyser = analysers.get(task, it)!!
            val pastRom = analyser.history.recent
            // Sides with no recent history are skipped rather than treated as failing.
            if (pastRom.isEmpty()) {
                return@forEach
            }
            val min = analyser.history.minimum()!!
            val max = analyser.history.maximum()!!
            val diff = max - min
            if (diff > threshold) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true only when every side's history is ready; an empty set of sides gives true.
     */
    fun isAllFinished(task: Int, side: ExecutionSide): Boolean {
        side.bodySides.forEach {
            val analyser = analysers.get(task, it)!!
            if (!analyser.isHistoryReady) {
                return false
            }
        }
        return true
    }

    /**
     * Applies expression to each side's analyser and stops at the first false; an empty set of
     * sides gives true.
     */
    fun allMatch(task: Int, side: ExecutionSide, expression: (RomAnalyser) -> Boolean): Boolean {
        side.bodySides.forEach {
            val analyser = analysers.get(task, it)!!
            if (!expression.invoke(analyser)) {
                return false
            }
        }
        return true
    }
}
