/*
 * Counts alternating left/right repetitions on top of RomExecution by deciding, on each constraint
 * update, which execution side has started a movement. A side begins when its tasks are compliant
 * and the target percentages show one side at 100 and the other at 0. It stays current until its
 * first-target percentage returns to 0, which makes the execution ready for a side again.
 * Consecutive starts on the same side are counted, and every feedbackCycle-th one reports
 * not_alternating. Optional timers gate restarts (hold timer) and prompt the user to start the
 * current side (start timer), and repeated full-ROM readings with a low current percentage report
 * below_rom.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import kotlin.math.min
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.analysers.Feedback
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.utils.EventBasedSynchronousTimer

class AlternatingRomExecution(
    instance: Instance,
    exercise: Exercise,
    builder: AlternatingRomExecution.AlternatingBuilder
) : RomExecution(instance, exercise, builder) {

    val startTimerEnabled: Boolean =
        builder.startTimerEnabled
    /**
     * Consecutive starts on currentSide; set back to 0 whenever beginSide sees a different side.
     */
    private var attemptCount: Int = 0
    private val feedbackCycle = builder.feedbackCycle
    private val maxAttemptsPerSide: Int =
        1

    private val useHoldTimer: Boolean = builder.useHoldTimer
    val notAlternatingFeedback: Feedback
    val belowRomFeedbackEnabled = builder.belowRomFeedbackEnabled
    private val feedbackInterval: Int = 2

    private val romThreshold = 50f
    private var missingDetectionCount = 0
    val belowRomFeedback: Feedback?

    private var holdTimer: EventBasedSynchronousTimer? = null
    /**
     * Starts true so the first side can begin; when the hold timer is used, beginSide clears it
     * and only the hold timer's callback sets it again.
     */
    private var holdTimerArmed: Boolean = true

    private var startTimer: EventBasedSynchronousTimer? = null
    var startLeftFeedback: Feedback? = null
    var startRightFeedback: Feedback? = null

    private var currentSide: ExecutionSide = ExecutionSide.NONE

    /**
     * Shared by all sides: true while waiting for any side to begin, false while currentSide's
     * movement is in progress.
     */
    private var readyForSide: Boolean = true
    /**
     * Clearing currentSide makes the next start count as a side change, so attemptCount restarts
     * at 1.
     */
    override fun resume() {
        super.resume()
        readyForSide = true
        currentSide = ExecutionSide.NONE
    }


    /**
     * Execution sides derived from bodySides; body sides that map to the same execution side
     * collapse into one entry.
     */
    private val sides = HashSet<ExecutionSide>()

    init {
        notAlternatingFeedback = Feedback.mandatoryFeedback(Feedback.Type.DOES_NOT_STOP_REPETITION)
            .setConstraint(null)
            .setMessage("not_alternating")
            .build()

        // Stays null when disabled; updateConstraints only dereferences it when
        // belowRomFeedbackEnabled is true.
        belowRomFeedback = if (belowRomFeedbackEnabled) {
            Feedback.mandatoryFeedback(Feedback.Type.DOES_NOT_STOP_REPETITION)
                .setConstraint(null)
                .setMessage("below_rom")
                .build()
        } else {
            null
        }
        if (useHoldTimer) {
            holdTimer = EventBasedSynchronousTimer(instance, 700) {
                holdTimerArmed = true
            }
        }


        if (startTimerEnabled) {

            // The callback only prompts while a side is in progress, choosing start_left or
            // start_right by currentSide; both feedbacks are built right below, so they exist
            // whenever the timer does.
            startTimer =
                    EventBasedSynchronousTimer(instance, 5000) {
                        if (!readyForSide && currentSide!= ExecutionSide.NONE)
                        {
                            when(currentSide)
                            {
                                ExecutionSide.LEFT ->                                 reportFeedback(startLeftFeedback!!)
                                ExecutionSide.RIGHT ->                                 reportFeedback(startRightFeedback!!)
                                else -> {}
                            }
                        }
                    }
            startLeftFeedback = Feedback.mandatoryFeedback(Feedback.Type.DOES_NOT_STOP_REPETITION)
                .setConstraint(null)
                .setMessage("start_left")
                .build()

            startRightFeedback = Feedback.mandatoryFeedback(Feedback.Type.DOES_NOT_STOP_REPETITION)
                .setConstraint(null)
                .setMessage("start_right")
                .build()

        }

        for (side in bodySides) {
            sides.add(side.correspondingExecutionSide)
        }
    }

    override fun updateConstraints(value: Int) {

        if (!running)
            return

        updateWrongMovement(checkWrongMovement(getFirstTask(), bodySides))




        for (side in sides) {

            if (readyForSide ) {
                val maxRom =
                    analyserGroup.averageRom(
                        getFirstTask().index,
                        side,
                        true,
                        MaxOfFirstTargetPercentageGetter
                    )
                // A recorded ROM of at least 100 while the current first-target percentage is
                // under romThreshold (50) counts as a possible missing detection, e.g. a max of
                // 100 with a current 30; the ROM is then reset, and with feedbackInterval 2 the
                // 2nd, 4th and later even occurrences report below_rom.
                if (maxRom >= 100f && getFirstTargetPercentage(getFirstTask(),side) < romThreshold) {
                    missingDetectionCount++
                    stateMachineExecution!!.addEventTag(StateMachine.Event.POSSIBLE_MISSING_DETECTION)
                    if ((missingDetectionCount % feedbackInterval == 0)  && belowRomFeedbackEnabled) {
                        reportFeedback(belowRomFeedback!!)

                    }
                    resetRom()
                }
            }
            // The in-progress side ends once its first-target percentage is back at 0 or below;
            // the start timer is reset and stopped and the ROM cleared so the next side starts
            // fresh.
            if (!readyForSide && (side == currentSide)) {
                val firstTargetPercentage = getFirstTargetPercentage(getFirstTask(),side)
                if (firstTargetPercentage <= 0f) {
                    readyForSide = true
                    startTimer?.reset()
                    if (startTimerEnabled)
                        startTimer!!.stop()
                    resetRom()
                }
            }


            repRangeValid = true;

            analyserGroup.analysers.forEachValue(UpdateMaxOfRomAndPercentagesAction);

            // BOTH tasks are read on this side for zeroTpDirect and on the opposite side for
            // hundredTpOpposite, while single-side tasks are read the other way round; with no
            // active tasks both fall back to 0, so no side can begin.
            var zeroTpDirect: Float? = null
            var hundredTpOpposite: Float? = null
            val r = activeTasks

            // minimum last-target percentage over the active tasks, for this side and for the opposite one
            for (triple in r) {
                val tp = this.getLastTargetPercentage(
                    triple.motorTask,
                    if (triple.side == ExecutionSide.BOTH) side else side.opposite
                )
                if (zeroTpDirect == null)
                    zeroTpDirect = tp
                else
                    zeroTpDirect = min(zeroTpDirect, tp)
            }
            if (zeroTpDirect == null)
                zeroTpDirect = 0f

            for (triple in r) {
                val tp = this.getLastTargetPercentage(
                    triple.motorTask,
                    if (triple.side == ExecutionSide.BOTH) side.opposite else side
                )
                if (hundredTpOpposite == null)
                    hundredTpOpposite = tp
                else
                    hundredTpOpposite = min(hundredTpOpposite, tp)
            }
            if (hundredTpOpposite == null)
                hundredTpOpposite = 0f

            // Compliance uses the same side mapping as zeroTpDirect and stops at the first task
            // that taskNotNonCompliant rejects.
            var compliant = true
            for (element in r) {
                val groupSide = (if (element.side == ExecutionSide.BOTH) side else side.opposite)
                if (!this.taskNotNonCompliant(element.motorTask, groupSide)) {
                    compliant = false
                    break
                }
            }

            if (readyForSide) {


                // Example for one BOTH task on LEFT: LEFT at 100 or more, RIGHT at 0 or less and
                // all compliant begins LEFT, and with the hold timer in use it also waits for
                // holdTimerArmed. Since beginSide clears readyForSide, later sides in the same
                // loop cannot begin.
                if (compliant && zeroTpDirect >= 100 && hundredTpOpposite <= 0) {
                    if (useHoldTimer) {
                        if (holdTimerArmed)
                            beginSide(side)
                    } else {
                        beginSide(side)
                    }
                }

            }
        }
    }

    override fun allowsUnqualifiedStart(): Boolean {
        return false
    }

    /**
     * CONSTRAINT takes precedence: any active task failing checkConstraints on both body sides
     * returns it before the compliance of all engines is checked.
     */
    override fun computeInitialPositionState(): InitialPositionState {

        for (element in activeTasks) {
            if (!checkConstraints(element.motorTask, ExecutionSide.BOTH.bodySides)) {
                return InitialPositionState.CONSTRAINT
            }
        }
        return if (!allEnginesCompliant()) {

            InitialPositionState.NOT_ON_INITIAL_POSITION
        } else InitialPositionState.OK


    }

    /**
     * Example with feedbackCycle 3: starting LEFT three times in a row gives attemptCount 1, 2, 3,
     * and the third start reports not_alternating, while a RIGHT start in between resets the
     * count. With maxAttemptsPerSide 1, only the first start after a side change disarms the hold
     * timer and resets the wrong-direction count.
     */
    private fun beginSide(side: ExecutionSide) {
        readyForSide = false
        startTimer?.reset()
        missingDetectionCount = 0
        if (side != currentSide) {
            attemptCount = 0
            currentSide = side
        }
        attemptCount++
        if (attemptCount <= maxAttemptsPerSide) {
            if (useHoldTimer) {
                holdTimerArmed = false
                holdTimer?.reset()
                holdTimer!!.stop()
            }
            stateMachineExecution!!.resetWrongDirectionCount()

        }

        if ((attemptCount % feedbackCycle) == 0) {
            reportFeedback(notAlternatingFeedback)
        }

    }

    /**
     * Before any side has begun the minimum is 0; afterwards it is the current ROM of the side in
     * progress.
     */
    override fun getMinimumValue(): Float {
        return if (currentSide != ExecutionSide.NONE) {
            getCurrentRom(currentSide)
        } else
        {
            0f
        }
    }


    /**
     * Defaults are no hold timer, no start timer, not_alternating on every 3rd consecutive start
     * and below_rom feedback on; create passes this builder to the execution, which reads the
     * settings in its constructor.
     */
    class AlternatingBuilder() : RomExecution.RomBuilder() {
        var useHoldTimer: Boolean = false
        var startTimerEnabled: Boolean = false
        var feedbackCycle: Int = 3
        var belowRomFeedbackEnabled: Boolean = true
        override fun create(
            instance: Instance,
            exercise: Exercise
        ): Execution {
            return AlternatingRomExecution(instance,exercise,this)
        }

        fun enableStartTimer() {
            this.startTimerEnabled = true
        }
    }
}
