/*
 * Tracks one body side's range-of-motion angle for a ROM task and judges it against targets for
 * the current direction. When the provider is ready, updateRomState makes the raw angle relative
 * to differentialBaseRom, derives Percentage2 positions and pushes the value into a rolling
 * history; the boolean properties then read currentRom, the active Parameters and that history.
 * Parameters holds the mutable targets for one ExecutionDirection; storeParameters files it in
 * directionParameters before switching, and handleTargetCrossing can restore it. A configured
 * differential offset moves the first target, the current start and optionally the last target
 * relative to observed readings.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import com.alnotor.math.Angle
import geometry.Percentage2
import app.metrics4.FloatWindowTracker
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.parameters.RomParameters
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask.BaseRomUpdateMethod
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider
import pt.pelranor.algorithmsvision.log.Logger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Construction runs in declaration order: the first init checks that the task has parameters for
 * the starting direction, then currentRom is seeded from the provider, the reference-unit rule is
 * enforced and Parameters are built.
 */
class RomAnalyser(instance: Instance, task: RomTask, val bodySide: BodySide, val romParameters: RomParameters, direction: ExecutionDirection, historySize: Int) : Analyser<RomProvider,RomTask>( RomProvider(instance, task.taskCode, bodySide, task.strict), task ) {
    /**
     * Active targets; set by initParameters, replaced on a direction switch and possibly swapped
     * for a stored instance in handleTargetCrossing.
     */
    lateinit var parameters: Parameters
    /**
     * Differential settings of the active direction; null skips the target-shifting branches of
     * updateRomState and handleTargetCrossing.
     */
    var differentialParameters: RomTask.DifferentialParameters? = null
    /**
     * Rolling window of the last historySize currentRom values; pushed only on ready updates and
     * cleared when the provider is not ready.
     */
    val history : FloatWindowTracker<Float> = FloatWindowTracker(historySize)
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * Last Parameters filed per direction by storeParameters; a later store for the same direction
     * overwrites the entry.
     */
    val directionParameters = HashMap<ExecutionDirection, Parameters?>();
    /**
     * Percentage2 positions of currentRom, recomputed on each ready update and set to LOWEST while
     * the provider is not ready.
     */
    var firstTargetRom = Percentage2.ZERO
    var startRom = Percentage2.ZERO
    var lastTargetRom = Percentage2.ZERO
    var limitRom = Percentage2.ZERO
    /**
     * Peaks start at the opposite float extremes and are restored to them by resetMaximums.
     */
    var maxRom = -Float.MAX_VALUE
    var minRom = Float.MAX_VALUE
    var startMaxRom = -Float.MAX_VALUE
    var startMinRom = -Float.MAX_VALUE

    init {
        // fails early when the task has no parameters for the starting direction
        task.getParameters(direction)!!
    }

    /**
     * Reference angle subtracted from raw provider readings; stays 0 unless DIFFERENTIAL_ONLY mode
     * sets it in resetCycle or the FROM_LOWEST path of updateRomState moves it.
     */
    var differentialBaseRom = 0f
    /**
     * Raw provider angle at construction; afterwards the wrapped angle relative to
     * differentialBaseRom, or 0 when the provider is not ready or the FROM_LOWEST base has just
     * moved.
     */
    var currentRom :Float
    private val usesReferencePacket = task.strict;

    /**
     * Scales firstTargetRom by 0.5 in the negative direction and by 1.5 otherwise: a first target
     * of 40 gives 20 or 60.
     */
    val boundaryRom get() =
        if ( isNegativeDirection )
            parameters.firstTargetRom * ( 1 - 0.5f )
        else
            parameters.firstTargetRom * ( 1 + 0.5f )

    /**
     * Outside the negative direction the test is only meaningful when the target lies below the
     * base; equal initial base and target always count as in range.
     */
    val isInTargetRange get() =
        if ( isNegativeDirection ) currentRom > parameters.firstTargetRom
        else   if ( parameters.initialTargetRom < parameters.initialBaseRom ) currentRom < parameters.firstTargetRom else true

    /**
     * Compares with rangeStart, which initParameters fills from the task's fallbackRom, and is
     * false whenever the task disallows absolute targets.
     */
    val isTargetReached get() =
        ( if ( isNegativeDirection )
            currentRom > parameters.rangeStart
        else
            currentRom < parameters.rangeStart )
        &&

                task.allowsAbsolute

    /**
     * Besides the rangeStart test of isTargetReached, also true when a Parameters stored under
     * ExecutionDirection.NEGATIVE (POSITIVE in the other case) exists and the reading lies beyond
     * its rangeStart on the other side.
     */
    val isReturnedPastTarget  get() =
(
if  ( isNegativeDirection )
        (
                currentRom > parameters.rangeStart
                        ||
                        ( directionParameters[ExecutionDirection.NEGATIVE] != null &&
                                currentRom < directionParameters[ExecutionDirection.NEGATIVE]!!.rangeStart  )
                )
        else
        (
                        currentRom < parameters.rangeStart
                        ||
                        ( directionParameters[ExecutionDirection.POSITIVE] != null &&
                                currentRom > directionParameters[ExecutionDirection.POSITIVE]!!.rangeStart  )
                )
)

            &&

        task.allowsAbsolute



    /**
     * Uses the initial values, so it stays fixed for a Parameters object: base 10 with target 50
     * counts as negative, base 50 with target 10 does not.
     */
    val isNegativeDirection get() = parameters.initialBaseRom < parameters.initialTargetRom

    /**
     * Needs a non-empty history whose spread exceeds a tenth of the first target's magnitude while
     * currentRom has not passed boundaryRom; with firstTargetRom 40 the spread must be over 4.
     */
    val isStalled get() = !history.recent.isEmpty() &&
            (history.maximum()!! - history.minimum()!!) > abs(  parameters.firstTargetRom) * 0.1F &&
            ( if ( isNegativeDirection )
                currentRom > boundaryRom
            else
                currentRom < boundaryRom )


    /**
     * The task rule turns initial target and base into a distance; the reading counts once it is
     * more than that distance below initialBaseRom in the negative direction, or above it
     * otherwise. Rule NONE always yields false.
     */
    val isOppositeDirectionReached
        get() = if (task.oppositeDirectionRule != RomTask.OppositeDirectionRule.NONE) task.oppositeDirectionRule.getOppositeDirectionRom(parameters.initialTargetRom, parameters.initialBaseRom) .let {

            ( if ( isNegativeDirection )
                    currentRom < parameters.initialBaseRom - it
                else
                    currentRom > parameters.initialBaseRom + it )

        } else false

    /**
     * Requires recent plus byMinimum at capacity in the negative direction, recent plus byMaximum
     * when the target lies below the base; equal base and target count as full.
     */
    val isHistoryFull get() =
        ( if ( isNegativeDirection )
            history.recent.size == history.capacity && history.byMinimum.size == history.capacity
        else
            if ( parameters.initialTargetRom < parameters.initialBaseRom )
                history.recent.size == history.capacity && history.byMaximum.size == history.capacity
            else
                true )

    /**
     * Same checks as isHistoryFull with the sorted views swapped: byMinimum when the target lies
     * below the base, byMaximum in the negative direction, true when they are equal.
     */
    val isHistoryReady get() =
        if (parameters.initialTargetRom < parameters.initialBaseRom )
            history.recent.size == history.capacity && history.byMinimum.size == history.capacity
        else
            if ( isNegativeDirection )
                history.recent.size == history.capacity && history.byMaximum.size == history.capacity
            else
                true

    /**
     * Float.MIN_VALUE is the tolerance initParameters sets when romParameters is empty, so the
     * goal check is off then; otherwise currentRom must exceed the tolerance in the negative
     * direction or stay under it otherwise.
     */
    val hasReachedGoal get() =
        if ( parameters.tolerance == Float.MIN_VALUE )
            false
        else
            ( if ( isNegativeDirection ) {
                currentRom > parameters.tolerance
            } else {
                currentRom < parameters.tolerance
            } )


    init {
        val romProvider = provider as RomProvider
        // Seeds currentRom with the raw reading so the getters have a value before the first
        // updateRomState.
        this.currentRom = romProvider.currentRom

        // Tasks whose provider has reference units must keep the base fixed; any other
        // BaseRomUpdateMethod makes require throw IllegalArgumentException.
        require(!(task.baseRomUpdateMethod != BaseRomUpdateMethod.NONE && romProvider.hasReferenceUnits()))  { " Can't update baseROM "+
                "-  on a task unit that uses a reference packet." +
                " BaseRomUpdateMethod " + " for these tasks must be equal to RomTask.BaseRomUpdateMethod.NONE" }

        initParameters(direction)
    }


    /**
     * Builds fresh Parameters with completed false and currentStart at startRom; the task always
     * supplies rangeStart and baseRom, while stored metrics, when present, supply start, targets
     * and tolerance for this body side.
     */
    private fun initParameters(direction: ExecutionDirection) {
        if ( romParameters.parameters.map.isEmpty() ) {
            parameters = with(task) {
                Parameters(direction,
                    getParameters(direction)!!.fallbackRom,
                    getParameters(direction)!!.pivotRom,
                    getParameters(direction)!!.baseRom,
                    getParameters(direction)!!.targetRom,
                    getParameters(direction)!!.lastRom,
                    Float.MIN_VALUE);
            }
        } else {
            // Throws NullPointerException when romParameters has entries but none for this body
            // side and direction.
            parameters = with(task) {
                Parameters(direction,
                    getParameters(direction)!!.fallbackRom,
                    romParameters.parameters[bodySide, direction]!!.metricStart,
                    getParameters(direction)!!.baseRom,
                    romParameters.parameters[bodySide, direction]!!.metricTarget,
                    romParameters.parameters[bodySide, direction]!!.metricRangeTarget,
                    romParameters.parameters[bodySide, direction]!!.metricAllowed
                )
            }
        }
        // Differential settings follow the direction, so a switch can enable or disable the
        // differential paths.
        differentialParameters = task.getParameters(direction)!!.differential

    }

    /**
     * Starts a new cycle: clears peaks, re-anchors the differential base to the raw reading in
     * DIFFERENTIAL_ONLY mode, and asks the provider for a new reference capture.
     */
    fun resetCycle() {
        resetMaximums()
        // Only the assignment depends on this condition; the reference capture request on the
        // following line runs on every call.
        if ( ( differentialParameters != null && differentialParameters!!.criteria == RomTask.DifferentialCriteria.DIFFERENTIAL_ONLY ) )
            this.differentialBaseRom = (provider as RomProvider).currentRom
         (provider as RomProvider).requestReferenceCapture()
    }

    /**
     * Clears the tracked peaks only, e.g. on reaching a hold, without a new reference capture.
     */
    fun resetMaximums() {
        this.maxRom = -Float.MAX_VALUE
        this.minRom = Float.MAX_VALUE
        this.startMaxRom = -Float.MAX_VALUE
        this.startMinRom = -Float.MAX_VALUE
    }

    /**
     * Stores the first and last target percentages as start peaks and writes currentRom straight
     * into maxRom or minRom, chosen by whether the initial target is at or above the current
     * baseRom; the previous peak is not compared.
     */
    internal fun updateTrackedLimits() {
        this.startMaxRom = firstTargetRom.percentageValue
        this.startMinRom = lastTargetRom.percentageValue
        if ( parameters.initialTargetRom >= parameters.baseRom )
            maxRom = currentRom
        else
            minRom = currentRom

    }

    /**
     * Per-frame update in fixed order: optional differential target shift, then the not-ready
     * reset or angle wrapping, percentage positions, history push and continuous base tracking.
     */
    fun updateRomState() {

        // päivitetään first target ja last target jos differntial on asetettu
        if ( differentialParameters != null && differentialParameters!!.criteria != RomTask.DifferentialCriteria.DIFFERENTIAL_ONLY ) {


            // With FROM_LOWEST timing the targets are re-centred on every update, but only after
            // handleTargetCrossing has marked these Parameters completed.
            if ( differentialParameters!!.timing == RomTask.DifferentialTiming.FROM_LOWEST ) {

                when ( differentialParameters!!.criteria ) {
                    RomTask.DifferentialCriteria.DIFFERENTIAL_AND_ABSOLUTE -> {
                        if (parameters.completed) {
                            var newFirstTarget = parameters.firstTargetRom

                            if ( isNegativeDirection ) {
                                // Example, negative direction: firstTarget 60, initialTarget 50,
                                // offset 5, currentRom 48 gives 53 < 60, so the new target is
                                // max(53, 50) = 53; it never moves past the initial target.
                                if (currentRom + differentialParameters!!.offset < parameters.firstTargetRom)
                                    newFirstTarget =
                                        max(currentRom + differentialParameters!!.offset, parameters.initialTargetRom)
                            } else
                            if ( currentRom - differentialParameters!!.offset > parameters.firstTargetRom )
                                // Example: firstTarget 30, initialTarget 40, offset 5, currentRom
                                // 45 gives 40 > 30, so the new target is min(40, 40) = 40.
                                newFirstTarget = min(parameters.initialTargetRom, currentRom - differentialParameters!!.offset)

                            // The same shift moves currentStart and, with MOVE_LAST_TARGET, the
                            // last target, keeping their spacing to the first target; it is zero
                            // when nothing moved.
                            val differential = newFirstTarget - parameters.firstTargetRom
                            parameters.firstTargetRom = newFirstTarget
                            if (differentialParameters!!.lastTargetConfig == RomTask.LastTargetConfig.MOVE_LAST_TARGET)
                                parameters.lastTargetRom += differential
                            parameters.currentStart += differential

                        }
                    }
                    RomTask.DifferentialCriteria.DIFFERENTIAL_OR_ABSOLUTE ->
                        throw RuntimeException("DIFFERENTIAL_OR_ABSOLUTE not implemented yet")
                    else -> {}
                }

                // Logged on every FROM_LOWEST update whether or not a target moved; the lambda
                // defers building the text.
                Logger.instance.verboseLazy("RomAnalyser") {
                    "Updated the first target rom to ${parameters.firstTargetRom}, the last target to ${parameters.lastTargetRom}, and the start rom to: ${parameters.currentStart}"
                }
            }

        }

        val romProvider = provider as RomProvider
        val taskInfo = romProvider.taskInfo
        // Not-ready frames reset the positions and empty the history, so history checks never mix
        // readings from before the gap.
        if ( !romProvider.romReady ) {
            currentRom = 0f
            firstTargetRom = Percentage2.LOWEST
            startRom = Percentage2.LOWEST
            lastTargetRom = Percentage2.LOWEST
            limitRom = Percentage2.LOWEST
            history.clear()
            return
        }

        var degreesBetween = 0.0

        var exitEarly = false
        // Plain path, taken unless DIFFERENTIAL_ONLY with FROM_LOWEST is configured: the raw
        // reading minus differentialBaseRom is wrapped with the task's maxAngle.
        if ( differentialParameters == null || differentialParameters!!.criteria != RomTask.DifferentialCriteria.DIFFERENTIAL_ONLY || differentialParameters!!.timing != RomTask.DifferentialTiming.FROM_LOWEST )
            degreesBetween = Angle.wrapDegrees( ( romProvider.currentRom - differentialBaseRom ).toDouble(), ( taskInfo as RomUtils.Task).maxAngle.degrees)
        else {

            // FROM_LOWEST differential-only path: the raw reading, wrapped around
            // differentialBaseRom + 180, is first compared with the base.
            val tmpDegreesBetween =
                Angle.wrapDegrees(romProvider.currentRom.toDouble(), differentialBaseRom +180.0)

            // A reading beyond the base on the side away from the target moves the base to that
            // reading and reports 0 for this frame, so the base ratchets to the furthest point
            // reached.
            if (
                    if (isNegativeDirection)
                        tmpDegreesBetween < differentialBaseRom
                    else
                        tmpDegreesBetween > differentialBaseRom
            ) {
                exitEarly = true
                differentialBaseRom = romProvider.currentRom
            } else
                degreesBetween =
                    Angle.wrapDegrees((romProvider.currentRom - differentialBaseRom).toDouble(), (taskInfo as RomUtils.Task).maxAngle.degrees)
        }
        this.currentRom = if (exitEarly)
            0f
        else
            degreesBetween.toFloat()

        // Each position is a Percentage2 built from two endpoints and evaluated at currentRom:
        // firstTargetRom uses the live baseRom, startRom the initial base and target,
        // lastTargetRom currentStart to last target, limitRom the fixed startRom to last target.
        this.firstTargetRom = Percentage2.FromValue(parameters.baseRom.toDouble(), parameters.firstTargetRom.toDouble()).percentOf(currentRom.toDouble())

        startRom = Percentage2.FromValue(parameters.initialBaseRom.toDouble(), parameters.initialTargetRom.toDouble()).percentOf(currentRom.toDouble())

        this.lastTargetRom = Percentage2.FromValue(parameters.currentStart.toDouble(), parameters.lastTargetRom.toDouble()).percentOf(currentRom.toDouble())
        this.limitRom = Percentage2.FromValue(parameters.startRom.toDouble(), parameters.lastTargetRom.toDouble()).percentOf(currentRom.toDouble())
        // Pushed after the not-ready return, so history holds only ready values, including the 0
        // reported when the FROM_LOWEST base moves.
        history.push(currentRom)

        // CONTINUOUS mode lets baseRom follow readings away from the target only: down in the
        // negative direction, up otherwise.
        if ( task.baseRomUpdateMethod == BaseRomUpdateMethod.CONTINUOUS) {
            if ( isNegativeDirection ) {
                if (currentRom < parameters.baseRom)               {
                    parameters.baseRom = currentRom
                }
            } else if ( currentRom > parameters.baseRom )                 {
                parameters.baseRom = currentRom
            }

            // While the last target still equals the initial first target, currentStart stays tied
            // to the moving base.
            if (parameters.lastTargetRom == parameters.initialTargetRom)
                parameters.currentStart = parameters.baseRom
        }
    }

    /**
     * Sets baseRom to currentRom whenever the reading is on the base side of the initial target;
     * unlike CONTINUOUS mode this compares with initialTargetRom, so the base can also move toward
     * the target.
     */
    fun updateBaseRom() {
        if ( isNegativeDirection ) {
            if (currentRom < parameters.initialTargetRom)
                parameters.baseRom = currentRom
        } else if (currentRom > parameters.initialTargetRom )
            parameters.baseRom = currentRom

        if ( parameters.lastTargetRom == parameters.initialTargetRom )
            parameters.currentStart = parameters.baseRom
    }

    /**
     * Files the active Parameters under its own direction, then builds fresh Parameters and
     * differential settings for the new direction; the debug line appears only on the first store
     * for a direction.
     */
    fun storeParameters( direction: ExecutionDirection ) {
        if (!directionParameters.containsKey(parameters.direction))
            Logger.instance.debugLazy("RomAnalyser") {
                "Storing parameters ${directionParameters.keys} before switching to $direction"
            }

        directionParameters.put(parameters.direction, parameters )
        initParameters( direction )
    }

    /**
     * Acts only under differential criteria other than DIFFERENTIAL_ONLY; without differential
     * settings it does nothing.
     */
    fun handleTargetCrossing() {
        if ( ( differentialParameters != null && differentialParameters!!.criteria != RomTask.DifferentialCriteria.DIFFERENTIAL_ONLY ) ) {
            // xor picks the rangeStart side: currentRom >= rangeStart in the negative direction,
            // currentRom < rangeStart otherwise. There a completed stored Parameters for this
            // direction replaces the active one, and the method returns without adjusting targets
            // either way.
            if ( isNegativeDirection xor (  currentRom < parameters.rangeStart ) ) {
                val pastParameters = directionParameters[parameters.direction]
                if (pastParameters != null && pastParameters.completed) {
                    // The stored object is shared by reference, so later changes to parameters
                    // also change the directionParameters entry.
                    parameters = pastParameters
                    Logger.instance.debugLazy("RomAnalyser") {
                        "Reusing past parameters"
                    }
                } else {
                    Logger.instance.debugLazy("RomAnalyser") {
                        "Cannot use past parameters - param missing: ${directionParameters[parameters.direction] == null} exit early: ${directionParameters[parameters.direction]?.completed != true}"
                    }
                }
                return
            }


            when (differentialParameters!!.criteria) {
                RomTask.DifferentialCriteria.DIFFERENTIAL_OR_ABSOLUTE -> {

                }
                RomTask.DifferentialCriteria.DIFFERENTIAL_AND_ABSOLUTE -> {
                    // Adjusts when currentRom is within offset of the first target or already
                    // beyond it.
                    val shouldAdjustTarget = if ( isNegativeDirection )
                        currentRom > parameters.firstTargetRom - differentialParameters!!.offset
                    else
                        currentRom < parameters.firstTargetRom + differentialParameters!!.offset

                    if ( shouldAdjustTarget ) {
                        // Example, negative direction: firstTarget 50, offset 5, currentRom 47
                        // gives 47 > 45, new target 52 and differential +2, added to currentStart
                        // and, with MOVE_LAST_TARGET, to the last target.
                        val newFirstTarget = if ( isNegativeDirection )
                            currentRom + differentialParameters!!.offset
                        else
                            currentRom - differentialParameters!!.offset
                        val differential = newFirstTarget - parameters.firstTargetRom
                        parameters.firstTargetRom = newFirstTarget
                        parameters.currentStart += differential

                        if ( differentialParameters?.lastTargetConfig == RomTask.LastTargetConfig.MOVE_LAST_TARGET )
                            parameters.lastTargetRom += differential

                        Logger.instance.debug("RomAnalyser", DifferentialLogMessage(this).toString())
                        // completed enables the FROM_LOWEST shift in updateRomState and lets the
                        // rangeStart branch above reuse these Parameters.
                        parameters.completed = true
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * Mutable target set for one direction; instances are stored per direction and may be restored
     * later.
     */
    class Parameters(
        val direction: ExecutionDirection,
        val rangeStart: Float,
        val startRom: Float,
        var baseRom: Float,
        var firstTargetRom: Float,
        var lastTargetRom: Float,
        val tolerance: Float ) {

        /**
         * currentStart begins at startRom and moves with each differential shift or base sync;
         * initialBaseRom and initialTargetRom snapshot the constructor values so direction tests
         * stay fixed while baseRom and firstTargetRom change.
         */
        var currentStart = startRom
        val initialBaseRom = baseRom
        val initialTargetRom = firstTargetRom
        var completed = false

        override fun toString(): String {
            return direction.toString() + " " + startRom + " -> " + currentStart + " / " + baseRom + " / " + firstTargetRom + "\n" + lastTargetRom + " / " + tolerance + " / " + completed
        }
    }

}
