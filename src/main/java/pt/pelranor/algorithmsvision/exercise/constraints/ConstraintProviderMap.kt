/*
 * Holds the ROM providers, optional analysers and baselines for one body side, and turns each
 * task's current ROM into a value relative to the baseline its evaluation type picks. Tasks are
 * registered with updateRomProvider, baselines are set or cleared by resetRomTask, and getRomValue
 * then reads them. When usesAnalysers is set, a matching analyser's reading takes priority over
 * the task's own provider. isAllRomsCompliant reports whether every registered analyser provider
 * and task provider is ready.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import com.alnotor.math.Angle
import geometry.MinMax
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider
import pt.pelranor.algorithmsvision.exercise.providers.VisualCueProvider

class ConstraintProviderMap(instance: Instance, val side: BodySide, val usesAnalysers: Boolean) : Contextualized(instance) {
    /**
     * Keyed by task code only, so one analyser can serve several tasks; getRomValue uses it only
     * when its provider type also matches the task.
     */
    val romAnalysers = HashMap<RomUtils.TaskCode, RomAnalyser>()
    /**
     * Baseline ROM per task, stored only by resetRomTask for FROM_START_ROM tasks.
     */
    val startRomValues = HashMap<ConstraintRomTask, Float>()
    val romProviders = HashMap<ConstraintRomTask, RomProvider>()
    /**
     * Per-task range that resetRomTask creates or resets to the sentinels Float.MAX_VALUE and
     * -Float.MAX_VALUE.
     */
    val romRanges = HashMap<ConstraintRomTask, MinMax>()
    val visualCueProviders = HashMap<VisualCueEstimatorTask, VisualCueProvider?>()

    /**
     * Creates at most one provider per task. Task equality includes the opposite-side flag, so the
     * same task code can get one provider per side; a flagged task measures side.opposite.
     */
    fun updateRomProvider(task: ConstraintRomTask) {
        if (!romProviders.containsKey(task)) {
            if (task.oppositeSide)
                romProviders.put(task, task.createRomProvider(instance, side.opposite))
            else
                romProviders.put(task, task.createRomProvider(instance, side))
        }
    }

    fun setVisualCueProvider(task: VisualCueEstimatorTask, provider: VisualCueProvider?) {
        // Clearing first keeps at most one visual cue entry, so a new task replaces the previous
        // one.
        visualCueProviders.clear()
        visualCueProviders.put(task, provider)
    }

    val isAllRomsCompliant: Boolean
        get() {
            if (usesAnalysers) {
                for (analyser in romAnalysers.values)
                    // The cast throws if an analyser's provider is not a RomProvider.
                    if (!(analyser.provider as RomProvider).romReady)
                        return false
            }
            for (provider in romProviders.values)
                if (!provider.romReady)
                    return false
            return true
        }

    fun getRomValue(task: ConstraintRomTask): Float {
        if (usesAnalysers) {
            if (!romAnalysers.isEmpty()) {
                val analyser = romAnalysers.get(task.taskCode)
                // A provider type mismatch falls through to the task's own provider rather than
                // returning the analyser reading.
                if (analyser != null && (analyser.provider as RomProvider).getProviderType() === task.providerType) {
                    return analyser.currentRom
                }
            }
        }

        val provider = romProviders[task]

        when (task.evaluationType) {
            DifferentialEvaluationType.FROM_MAX_ROM -> {
                val range = romRanges[task]
                // If either bound still holds its reset sentinel, the raw ROM is returned.
                // Otherwise, with max 80 and current ROM 95, the difference 15 is passed through
                // Angle.wrapDegrees with the task's maximum angle.
                return if (range != null && range.min != Float.MAX_VALUE.toDouble() && range.max != -Float.MAX_VALUE.toDouble())
                    Angle.wrapDegrees((provider!!.currentRom - range.max).toDouble(), provider.taskInfo!!.maxAngle.degrees).toFloat()
                else
                    provider!!.currentRom
            }
            DifferentialEvaluationType.FROM_MIN_ROM -> {
                val range = romRanges[task]
                return if (range != null && range.min != Float.MAX_VALUE.toDouble() && range.max != -Float.MAX_VALUE.toDouble())
                    Angle.wrapDegrees((provider!!.currentRom - range.min).toDouble(), provider.taskInfo!!.maxAngle.degrees).toFloat()
                else
                    provider!!.currentRom
            }
            else -> {
                // Covers every evaluation type other than the two range types. Until resetRomTask
                // has stored a start value, the raw ROM is returned.
                val startRom = startRomValues[task]
                if (startRom != null) {
                    return Angle.wrapDegrees((provider!!.currentRom - startRom).toDouble(), provider.taskInfo!!.maxAngle.degrees).toFloat()
                }
                return provider!!.currentRom
            }
        }
    }

    /**
     * Must run after updateRomProvider for FROM_START_ROM tasks, because a missing provider makes
     * the !! throw.
     */
    fun resetRomTask(task: ConstraintRomTask) {
        when (task.evaluationType) {
            DifferentialEvaluationType.FROM_START_ROM -> {
                val provider = romProviders[task]
                startRomValues.put(task, provider!!.currentRom)
            }
            DifferentialEvaluationType.FROM_MAX_ROM, DifferentialEvaluationType.FROM_MIN_ROM -> if (!romRanges.containsKey(task))
                romRanges.put(task, MinMax())
            else {
                val range = romRanges[task]
                // The sentinels mark the range as empty, so getRomValue returns raw values until
                // both bounds are replaced.
                range!!.min = Float.MAX_VALUE.toDouble()
                range.max = -Float.MAX_VALUE.toDouble()
            }
            else -> {}
        }
    }
}
