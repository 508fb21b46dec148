/*
 * Drives one exercise execution frame by frame: body packets from the event bus reach
 * onBodyPacket, which updates the constraint analysers, works out the initial position state,
 * sends visual cues and messages, and queues feedback into the state machine execution.
 * ConstraintAnalyserGroup holds the compliance states and violations by task index and body side,
 * and the query methods here read them. Subclasses supply updateConstraints and
 * computeInitialPositionState. Three flags gate the per-frame work: startExecution sets started,
 * resume clears suspended, and activate or deactivate switch running. Constraints are evaluated
 * only while started and not suspended, and feedback is collected only while running.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import com.alnotor.math.Precision
import geometry.Percentage2
import app.metrics4.DebounceCounter
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.CopyOnWriteList
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecSideSequence
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.eventmanager.AddVisualCueEvent
import pt.pelranor.algorithmsvision.eventmanager.BodyPacketEvent
import pt.pelranor.algorithmsvision.eventmanager.Event
import pt.pelranor.algorithmsvision.eventmanager.EventBus
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.exercise.analysers.Feedback
import pt.pelranor.algorithmsvision.exercise.analysers.MemberOrientationTracker
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.factory.MotorTaskUtils
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import pt.pelranor.algorithmsvision.exercise.parameters.DynamicMessageGenerator
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.Message
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.utils.Utils

/**
 * Base for concrete executions; the Builder carries the side and direction options and creates the
 * subclass through create.
 */
abstract class Execution (instance: Instance, val exercise: Exercise, builder: Builder)
    : Contextualized(instance) {


    val logTag = Execution::class.simpleName!!

    var lastMessage = ""

    /**
     * With bilateral set, message() passes true to CodeGeneration.createMessage for the ABOVE_ROM
     * message.
     */
    val bilateral = builder.bilateral
    val dynamicMessages = builder.dynamicMessages

    /**
     * When true, the ABOVE_ROM message uses the opposite of the current direction.
     */
    val reversed = builder.reversed

    //----------------//
    //  AutoPause     //
    //----------------//
    var autoPauseState : AutoPauseProcessor.State? = null

    /**
     * Registered at EXECUTION priority and activated at the end of init. It forwards packets only
     * while the instance reports the exercise as active, so the class still gets no frames between
     * release and deactivation of other parts.
     */
    val autoPauseListener  = object : EventReceiver<BodyPacketEvent>( instance, BodyPacketEvent::class, EventBus.Priority.EXECUTION    ) {
        override fun onEvent( event : BodyPacketEvent ) {
            if( instance.isExerciseActive() )
                onBodyPacket(event.bodyPacket)
        }
    }

    /**
     * Both sequences are shared objects from the exercise details: advanceDirection changes the
     * direction sequence in place, and current() on each gives the side and direction used for
     * codes and tasks.
     */
    val sideSequence = exercise.details.execSideSequence
    val directionSequence = exercise.details.execDirectionSequence

    /**
     * Set by activate and cleared by deactivate and resetRepetition; while false, onBodyPacket
     * still evaluates constraints but collects no feedback.
     */
    var running = false

    var initialPositionChecked = false
    var initialPosition: InitialPositionState = InitialPositionState.OK
    var wrongMovement: WrongMovementState = WrongMovementState.NO_WRONG_MOVEMENT

    var stateMachineExecution: StateMachineExecution? = null
    /**
     * When true, the next evaluated frame runs the reset path at the end of onBodyPacket: onReset,
     * a fresh RepetitionResult and a return to waiting for the initial position.
     */
    var repetitionPending = false
    /**
     * When true, allTasksSatisfied returns false; activate clears it.
     */
    var repetitionDone = false

    /**
     * The initial position state reported last; onBodyPacket compares against it so a message is
     * sent only when the state changes.
     */
    var lastInitialPositionState: InitialPositionState? = null
    /**
     * Written by checkConstraints with the highest violation it found, or null, and read by
     * message() for the CONSTRAINT code.
     */
    var initialPositionViolation : ViolatedConstraint? = null
    /**
     * Used only to skip reporting the same initial position violation twice while the state stays
     * CONSTRAINT.
     */
    var lastReportedViolation : ViolatedConstraint? = null
    /**
     * Set by checkWrongMovement and read, non-null, by buildConstraintCode.
     */
    var currentViolation: ViolatedConstraint? = null
    var lastViolation: ViolatedConstraint? = null

    /**
     * Body sides analysed for this execution, fixed at construction.
     */
    val bodySides: Set<BodySide>
    val debounceCounter: DebounceCounter<Boolean>
    val constraintAnalysers: ConstraintAnalyserGroup
    val feedbackEngines: FeedbackEngineGroup

    /**
     * Null for HAND_VISION setups, so every use goes through a safe call and the facing and
     * orientation getters then return an empty string.
     */
    val orientationTracker: MemberOrientationTracker?

    @JvmField
    val activeTasks: CopyOnWriteList<SidedTask>

    /**
     * The most recent packet, stored before any gating so it holds the last packet even when
     * nothing else is evaluated.
     */
    var lastBodyPacket: BodyPacket? = null

    /**
     * started is set only by startExecution; suspended is cleared by startExecution and resume and
     * is not set anywhere shown.
     */
    var started = false
    var suspended = false

    abstract class Builder(){
        var bilateral : Boolean = false
        var unilateral : Boolean = false
        var reversed: Boolean = false
        val dynamicMessages : HashMap<InitialPositionState, DynamicMessageGenerator> = hashMapOf()

        /**
         * Two builders are equal when the three side flags and the dynamic message map all match;
         * the class must also be the same.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as Builder
            return bilateral == other.bilateral && unilateral == other.unilateral
                    && reversed == other.reversed && dynamicMessages == other.dynamicMessages
        }

        abstract fun create( instance: Instance, exercise: Exercise ) : Execution
    }

    /**
     * Order matters: bodySides must exist before both engine groups are built, and the listener is
     * activated last, once every field is set.
     */
    init {
        running = false
        initialPositionChecked = false

        // A unilateral exercise needs exactly one execution side, otherwise construction fails.
        if(builder.unilateral && sideSequence.sides.size != 1 )
            throw IllegalArgumentException( "Declared an exercise as unilateral with an execution side sequence that has multiple body sides")

        // Unilateral executions take the body sides of the single execution side; others use the
        // body's limb set, or LEFT and RIGHT when no body is published.
        bodySides =
            if(builder.unilateral)
                sideSequence.sides.flatMap { it.bodySides }.toSet()
            else  instance.bodyPublisher.body?.limbSet ?: setOf( BodySide.LEFT, BodySide.RIGHT )


        debounceCounter = DebounceCounter(500, 0, false, false)

        constraintAnalysers = ConstraintAnalyserGroup( instance, exercise, bodySides )
        val direction = directionSequence.current()
        // Every constraint engine starts on the sequence's current direction; advanceDirection
        // updates them later.
        constraintAnalysers.constraintEngines.forEachValue { engines -> engines.forEach { it.executionDirection = direction } }

        feedbackEngines = FeedbackEngineGroup( instance, exercise, bodySides)
        val feedbackDirection = directionSequence.current()
        feedbackEngines.engineMap.forEachEntry { _, _, engines ->
            engines?.forEach { it.constraintEngine.executionDirection = feedbackDirection }
        }

        // Orientation is tracked for every setup except HAND_VISION.
        orientationTracker = if (exercise.info.setupType != SetupType.HAND_VISION)
            MemberOrientationTracker(instance)
        else
            null

        activeTasks = CopyOnWriteList()
        lastBodyPacket = null

        autoPauseListener.activate()

    }
    /**
     * Subclass hook called on each evaluated frame after the initial position handling and before
     * feedback collection.
     */
    abstract fun updateConstraints(frameIndex: Int)
    /**
     * Subclass hook whose result becomes initialPosition on each evaluated frame and selects the
     * branch in message().
     */
    abstract fun computeInitialPositionState(): InitialPositionState
    open fun allowsUnqualifiedStart(): Boolean {
        return false
    }

    /**
     * The initializer runs once when the class is initialised and sets the decimal count for the
     * Precision library.
     */
    companion object {
        const val DEFAULT_SEQUENCE_INDEX = 0
        init {
            Precision.setDecimals(5)
        }
    }

    /**
     * Builds the error code for currentViolation, which must be non-null. For example, exercise id
     * 7, feedback id "knee", a buildSuffix result of "_low", side codes enabled, a LEFT violation
     * while the current side covers only RIGHT, and code suffix "hold" give
     * "const_7_knee_low_l_passive_hold".
     */
    fun buildConstraintCode() : String{
        val const = currentViolation
        val side = sideSequence.current()
        val exerciseId = exercise.info.id

        val violation = const!!
        val constraintMessage = violation.constraint.message
        val feedbackId = violation.taskForFeedback.getFeedbackId()
        val bodySide = violation.bodySide

        val suffix = constraintMessage.buildSuffix(violation.complianceState)
        val sided = constraintMessage.includeSideOnErrorCode
        val sideSuffix = if (sided) {
            when (bodySide) {
                BodySide.LEFT -> "_l"
                BodySide.RIGHT -> "_r"
                else -> ""
            }
        } else ""
        // a violation on a side that is not being exercised is reported as passive
        val passiveSuffix = if (!side.bodySides.contains(bodySide) && sided) "_passive" else ""
        // An empty code suffix adds nothing; any other value is appended after an underscore.
        val tag = constraintMessage.codeSuffix

        return "const_${exerciseId}_" + feedbackId + suffix + sideSuffix + passiveSuffix +
                (if (tag.isNotEmpty()) "_$tag" else tag)
    }
    /**
     * Moves the direction sequence forward once its repeat count runs out and pushes the new
     * direction into both engine groups. For example, with repeats 2 and remaining 1, remaining
     * drops to 0, is refilled to 2, and index 1 wraps to 0 when there are two directions.
     */
    open fun advanceDirection( reversedVar: Boolean ) {

        directionSequence.current()
        if (--directionSequence.remaining < 1) {
            directionSequence.remaining = directionSequence.repeats
            val next = directionSequence.index + 1
            directionSequence.index = if (next < directionSequence.directions.size) next else 0
        }

        // Both analysers and feedback engines must get the new direction, or feedback would be
        // judged against the old one.
        val direction = directionSequence.current()
        constraintAnalysers.constraintEngines.forEachValue { engines -> engines.forEach { it.executionDirection = direction } }

        val feedbackDirection = directionSequence.current()
        feedbackEngines.engineMap.forEachEntry { _, _, engines ->
            engines?.forEach { it.constraintEngine.executionDirection = feedbackDirection }
        }

    }

    /**
     * Scans the state lists of every task in statesByTask and returns at the first one that
     * contains the state.
     */
    fun anyEngineInState( state: ExerciseComplianceState ): Boolean{
        val map = constraintAnalysers.statesByTask
        val states  = map.values

        states.forEach {
            if( it.contains( state )) return true
        }
        return false
    }


    open fun hasActiveConstraints(): Boolean{
        return constraintAnalysers.initialPositionConstraints.isNotEmpty()
    }

    /**
     * True when any active task has the state on any of its body sides.
     */
    fun anyTaskInState(state: ExerciseComplianceState ): Boolean{
        for( task in activeTasks)
            if( taskInState( state, task.motorTask, task.side))
                return true
        return false
    }

    /**
     * Looks up the compliance states by task index and each body side of the execution side; sides
     * with no entry are skipped.
     */
    fun taskInState(state: ExerciseComplianceState, task: MotorTask<*>, side: ExecutionSide): Boolean {
        val set = side.bodySides
        set.forEach{

            val currentStates =
                constraintAnalysers.complianceStates.get(task.index, it)

            if( currentStates != null )
                if (currentStates.contains(state  ) )
                    return true
        }


        return false
    }


    /**
     * False only when some body side has a non-empty state list whose first entry is
     * NOT_COMPLIANT. Sides with no entry or an empty list count as fine, so a task with no
     * recorded states passes.
     */
    fun taskNotNonCompliant( taskCode: MotorTask<*>, side: ExecutionSide ): Boolean {

        val set = side.bodySides
        for (bodySide in set) {

            if( constraintAnalysers.complianceStates.get(taskCode.index, bodySide )?.isEmpty() == true )
                continue

            if( constraintAnalysers.complianceStates.get(taskCode.index, bodySide )?.first()
                != ExerciseComplianceState.NOT_COMPLIANT  )
                continue

            return false
        }

        return true
    }



    /**
     * With no active tasks the result depends only on repetitionDone; otherwise every task must
     * pass taskNotNonCompliant and no repetition may be done.
     */
    fun allTasksSatisfied(): Boolean {

        val tasks = getActiveTasks()

        if( tasks.isEmpty())
            return !repetitionDone

        for( task in tasks )
            if( !taskNotNonCompliant( task.motorTask,task.side ))
                    return false


        return !repetitionDone

    }



    /**
     * Stops at the first task whose constraints fail. Because checkConstraints overwrites
     * initialPositionViolation, the field afterwards holds that task's worst violation, or null
     * when all tasks pass.
     */
    fun allTaskConstraintsMet() : Boolean{

        val tasks = getActiveTasks()

        for( task in tasks )
            if( !checkConstraints( task.motorTask,task.side.bodySides))
                return false

        return true

    }

    /**
     * Returns true only when no body side of the task has a violation, and records the highest
     * violation by compareTo in initialPositionViolation as a side effect.
     */
    fun checkConstraints( task: MotorTask<*>, set: Set<BodySide> ): Boolean{
        var maxViolation: ViolatedConstraint? = null


        var satisfied = true

        for (side in set) {

            val violation =
                constraintAnalysers.violatedConstraints.get(task.index, side)

            if( violation != null ){
                satisfied = false

                // A violation replaces the current maximum only when it compares greater, so on a
                // tie the side visited first is kept.
                if( maxViolation == null || maxViolation.compareTo( violation) < 0 ){
                    maxViolation = violation
                }

            }

        }

        initialPositionViolation = maxViolation

        return satisfied
    }

    /**
     * Reports whether any body side of the task has WRONG as its first compliance state. It also
     * sets currentViolation to the highest previous violation among those sides, or clears it when
     * there is none and all constraints hold.
     */
    fun checkWrongMovement(task: MotorTask<*>, set: Set<BodySide> ): Boolean{

        var maxViolation: ViolatedConstraint? = null
        var wrongMovement = false


        set.forEach{

            //bail out if no violation at this side
            val writtenStates =
                constraintAnalysers.complianceStates.get(task.index, it)

            if( writtenStates == null || writtenStates.isEmpty() ) return@forEach

            if( constraintAnalysers.complianceStates.get(task.index, it)?.first() != ExerciseComplianceState.WRONG )
                return@forEach

            //we mark the wrong movement
            wrongMovement = true

            // The previous violation is dereferenced with !! once a maximum exists, so a WRONG
            // side needs a recorded previous violation.
            val constraintMapViolations: ViolatedConstraint? =
                constraintAnalysers.previousViolations.get(task.index,it)

            if( maxViolation != null ) {
                if (maxViolation!!.compareTo(constraintMapViolations!!) < 0)
                    maxViolation = constraintMapViolations
            }
            else
                maxViolation = constraintMapViolations
        }

        // without a wrong movement violation, the current one is cleared once all constraints hold
        if( maxViolation == null && checkConstraints( task, set ) ) {
            currentViolation = null
            return wrongMovement
        }

        // With no wrong movement but a failing constraint, currentViolation keeps its earlier
        // value.
        if( maxViolation != null)
            currentViolation = maxViolation

        return wrongMovement

    }

    /**
     * Returns at the first task with a wrong movement, so currentViolation reflects that task and
     * later tasks are not checked.
     */
    fun hasWrongMovement(): Boolean{



        for( task in activeTasks )
            if( checkWrongMovement( task.motorTask, task.side.bodySides ))
                return true

        return false
    }



    /**
     * True when every initial position constraint is compliant, including when there are none.
     */
    fun allEnginesCompliant() : Boolean{

        constraintAnalysers.initialPositionConstraints.forEach{

            if( !it.complianceState.isCompliant)
                return false
        }


        return true

    }

    /**
     * Per-frame pipeline: read the auto pause state, then, if started and not suspended, update
     * analysers and orientation, handle the initial position message, run subclass constraints,
     * collect feedback when running, advance the state machine's count and handle a pending
     * repetition reset.
     */
    open fun onBodyPacket( bodyPacket: BodyPacket) {
        // check whether its ready, if so, check engines compliance, etc

        val frameIndex = bodyPacket.frameIndex
        lastBodyPacket = bodyPacket

        var autoPauseState: AutoPauseProcessor.State = AutoPauseProcessor.State.OFF

        // Takes the auto pause state from the first limb packet only; an empty limb list makes
        // first() throw, and a missing vision packet or state falls back to OFF.
        val motionPacket = ((bodyPacket.limbPackets.first() as LimbPacket).visionPacket)
        if(motionPacket?.autoPauseState != null) {
            autoPauseState = motionPacket.autoPauseState!!
        }
        // A change of auto pause state unsuspends all constraint engines and, unless the previous
        // state was OFF, resets the repetition. The stored state starts null, so the first packet
        // already counts as a change and triggers the reset.
        if ((autoPauseState != this.autoPauseState) && (instance.config.label != "0")) {
            constraintAnalysers.constraintEngines.forEachValue { engines -> engines.forEach { it.suspended = false } }
            if (this.autoPauseState != AutoPauseProcessor.State.OFF) {
                resetRepetition()
            }
        }
        this.autoPauseState = autoPauseState

        // dont compute constraints if not in active state
        if( started && !suspended) {

            // Analysers are updated before the initial position constraints and before
            // computeInitialPositionState, which reads their results.
            constraintAnalysers.constraintEngines.forEachEntry { taskIndex, side, analyser ->
                constraintAnalysers.onAnalyserUpdate(taskIndex, side, analyser, frameIndex)
            }
            for (engine in constraintAnalysers.initialPositionConstraints) {
                engine.update(frameIndex)
            }


            // The ROM gives the facing: for example -10 lies inside the open range (-30, 30) and
            // gives facing_camera with an empty status, while 45 gives facing_sideways with status
            // left and -45 gives right.
            orientationTracker?.run {
                val analysis = orientationTask.provider
                if(analysis.romReady) {
                    val currentRom = analysis.currentRom
                    label = if (currentRom > -30f && currentRom < 30f) {
                        "facing_camera"
                    } else {
                        "facing_sideways"
                    }
                    status = if (label == "facing_camera") {
                        ""
                    } else {
                        if (orientationTask.provider.currentRom > 0f) {
                            "left"
                        } else {
                            "right"
                        }
                    }
                }
            }


            val config = instance.config
            val eventBus = instance.eventBus
            val key = logTag

            // Only a state change, or a new constraint while in CONSTRAINT, produces a message; a
            // repeated state sends nothing.
            initialPosition = computeInitialPositionState()

            if( initialPosition == InitialPositionState.ABOVE_ROM
                && !allowsUnqualifiedStart()){
                Utils.logDebug( config, key ) {
                    "Initial position above ROM"
                }
            }

            if (initialPosition == InitialPositionState.OK) {

                lastInitialPositionState = initialPosition

            } else {

                // The comment below applies only while the state stays CONSTRAINT across frames.
                if( initialPosition == InitialPositionState.CONSTRAINT && lastInitialPositionState == initialPosition ){
                    // the constraint is already shown: only refresh it when a different constraint is violated
                    val violation = initialPositionViolation
                    if( violation != null && violation != lastReportedViolation){
                        val reported = lastReportedViolation
                        // A new DEVIATION_CONTROL violation on the same task code as the last
                        // reported one is not announced again, but it still becomes
                        // lastReportedViolation.
                        if( reported == null
                            || violation.constraint.type != Constraint.ConstraintType.DEVIATION_CONTROL
                            || violation.constraint.taskCode != reported.constraint.taskCode ) {

                            // A visual cue is posted only for violations whose cue type is
                            // INITIAL_POSITION, and the matching engine must exist because of the
                            // !!.
                            if( initialPositionViolation?.visualCueType == VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION) {
                                eventBus.post(
                                    AddVisualCueEvent(
                                        message().mainContent,
                                        constraintAnalysers.findEngineForConstraint(
                                            initialPositionViolation!!.bodySide,
                                            initialPositionViolation!!.constraint
                                        )!!,
                                        VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION
                                    )
                                )

                                Logger.instance.debugLazy(key) { "Visual cue for $initialPositionViolation" }
                            }

                            stateMachineExecution!!.handleMessage(message(), false)
                        }

                        lastReportedViolation = initialPositionViolation
                    }

                }
                else if( initialPosition != lastInitialPositionState){

                    // Same cue rule as above, here for a state that differs from the last one.
                    if( initialPositionViolation?.visualCueType == VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION) {
                        eventBus.post( AddVisualCueEvent(
                            message().mainContent,
                            constraintAnalysers.findEngineForConstraint(
                                initialPositionViolation!!.bodySide,initialPositionViolation!!.constraint)!!,
                            VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION
                        ))

                        Logger.instance.debugLazy(key) { "Visual cue for $initialPositionViolation" }
                    }


                    // Requires stateMachineExecution to be assigned before the first evaluated
                    // frame with a non-OK state.
                    stateMachineExecution!!.handleMessage(message(), false)

                }

                lastInitialPositionState = initialPosition
            }



            // Runs after the initial position handling, so subclasses see this frame's
            // initialPosition.
            updateConstraints(frameIndex)

            //running is false when we do just analysis sans feedback
            if (running){
                //check which engine to run
                for( task in getActiveTasks()){

                    val its = feedbackEngines.engineMap

                    for (side in task.side.bodySides) {
                        if( its.get(task.motorTask.index, side) != null )
                        for( engine in its.get(task.motorTask.index, side)!! ){

                            // Each feedback engine has its own analyser, separate from the
                            // constraint analysers updated above.
                            val analyser = engine.constraintEngine
                            // count adds one per frame. After two frames it holds 2, and
                            // this count is what minDuration is compared against.
                            engine.count += 1
                            analyser.update(frameIndex)


                            // An engine arms only after its analyser has been COMPLIANT once;
                            // before that it never queues feedback.
                            if (!engine.started)
                                if (analyser.exerciseComplianceState == ExerciseComplianceState.COMPLIANT) {
                                    engine.started = true
                                }

                            // For example, with minDuration 3 the counts 1 and 2 are skipped, and
                            // from count 3 the engine is queued on any frame where its analyser is
                            // not COMPLIANT.
                            if (engine.started) {
                                val feedback = engine.feedback
                                val engineFrameIndex = engine.count
                                // feedback is only delivered once its compliance frames have elapsed
                                // (immediately when minDuration == -1) and the engine is not compliant
                                if ((feedback.minDuration != -1f && engineFrameIndex < feedback.minDuration)
                                    || analyser.exerciseComplianceState == ExerciseComplianceState.COMPLIANT
                                ) {
                                    continue
                                }

                                // Queued engines are shared in feedbackEngines.engines and
                                // consumed just below on the same frame.
                                feedbackEngines.engines.add(engine)
                            }
                        }
                    }
                }
                // toSet drops repeated feedback items when several engines carry the same
                // feedback.
                val feedbackList =
                    feedbackEngines.engines.map { it.feedback }.toSet()

                val values = feedbackEngines.engines

                // Every engine that produced feedback is reset, so it must become compliant again
                // and wait out minDuration before it can fire again.
                values.forEach {

                    it.constraintEngine.reset()
                    it.started = false
                    it.count = 0
                }

                values.clear()

                if (feedbackList.isNotEmpty()) {
                    Logger.instance.infoLazy(key) {
                        feedbackList.toString()
                    }

                    val execution = stateMachineExecution!!
                    feedbackList.forEach { feedbackItem ->
                        execution.feedbackManager.addFeedback(feedbackItem)
                    }
                }
            }


            // Called on every evaluated frame, whether or not the execution is running.
            stateMachineExecution!!.onCountChanged(frameIndex)

            // The flag is cleared first so the reset runs once, even when the branch returns
            // early.
            if (repetitionPending) {
                repetitionPending = false

                onReset()
                // Taking the current state as the last one stops the next frame from re-announcing
                // an unchanged position.
                lastInitialPositionState = initialPosition


                stateMachineExecution!!.let { s ->
                    val exercise = s.execution


                    Logger.instance.infoLazy(StateMachineExecution.TAG) { "Repetition reset" }
                    s.lastResult = RepetitionResult()
                    s.repetitionEnded = false


                    // Between repetitions the execution held by the state machine is only resumed,
                    // and the rest of this method is skipped.
                    if (s.state == StateMachine.State.BETWEEN_REPS_READY) {
                        exercise.resume()
                        return
                    }

                    //reset state machine
                    s.resetWrongDirectionCount()

                    // Otherwise the state machine goes back to waiting for the initial position,
                    // and the prompt is shown only when the position is not already OK.
                    s.setState(StateMachine.State.WAITING_FOR_INITIAL_POSITION)
                    if (!exercise.initialPosition.isInsideStartPosition()) {
                        s.messageContentManager.setMessage(exercise.message())

                        Logger.instance.debugLazy(StateMachineExecution.TAG) { "Waiting for initial position" }
                    }

                }

            }
        }

    }



    /**
     * Hook run during the pending repetition reset, before the state machine is reset; empty here.
     */
    open fun onReset() {

    }

    /**
     * Clears the suspended flag and unsuspends every constraint engine so the next packets are
     * evaluated.
     */
    open fun resume(){
        suspended = false
        constraintAnalysers.constraintEngines.forEachValue { engines -> engines.forEach { it.suspended = false } }

    }


    open fun onEndOfRepetition(endOfRepetitionType: StateMachineExecution.EndOfRepetitionType){
        stateMachineExecution!!.onEndOfRepetition(endOfRepetitionType)

    }
    /**
     * Percentages that report underflow are ignored; others go to the state machine as a side
     * change.
     */
    fun repetitionFinished( repetitionPercentage: Percentage2, preRepetitionPercentage: Percentage2 ){

        if( repetitionPercentage.isUnderflow()) return

        stateMachineExecution!!.onSidesChanged(repetitionPercentage, preRepetitionPercentage)
    }

    /**
     * Resets the active tasks, which throws when the exercise defines no motor tasks for the
     * current sides.
     */
    open fun startExecution() {//new start
        Logger.instance.infoLazy(logTag) { "Execution started" }
        started = true
        suspended = false
        resetActiveTasks()
    }

    /**
     * Turns on feedback collection and starts it from scratch: feedback engines lose their armed
     * state and counts, and queued engines are dropped.
     */
    open fun activate() {
        Logger.instance.infoLazy(logTag) { "Execution activated" }
        running = true

        constraintAnalysers.constraintEngines.forEachValue { engines -> engines.forEach { it.suspended = false } }

        // Clearing repetitionDone lets allTasksSatisfied return true again.
        lastViolation = null
        repetitionDone = false

        //reset feedback engines
        feedbackEngines.engineMap.forEachEntry { _, _, engines ->
            engines?.forEach {
                it.constraintEngine.reset()
                it.started = false
                it.count = 0
            }
        }

        //Clear feedback queue
        feedbackEngines.engines.clear()
    }

    /**
     * Stops feedback and suspends every constraint engine; auto pause changes in onBodyPacket can
     * unsuspend them again.
     */
    open fun deactivate() { //pause

        Logger.instance.infoLazy(logTag) { "Execution deactivated" }

        running = false

        constraintAnalysers.constraintEngines.forEachValue { engines -> engines.forEach { it.suspended = true } }
    }

    /**
     * Leaves started and suspended untouched, so constraints keep being evaluated while feedback
     * stops until activate.
     */
    open fun resetRepetition() { //end of repetition

        Logger.instance.infoLazy(logTag) { "Repetition reset" }

        running = false

        initialPositionChecked = false
    }

    /**
     * Stops packet delivery first, then disposes every analyser group and unregisters the
     * orientation provider.
     */
    open fun release(){
        autoPauseListener.deactivate()
        constraintAnalysers.constraintEngines.forEachValue { engines -> engines.forEach { it.dispose() } }
        constraintAnalysers.initialPositionConstraints.forEach{
            it.dispose()
        }

        feedbackEngines.engineMap.forEachEntry { _, _, engines ->
            engines?.forEach { it.constraintEngine.dispose() }
        }

        orientationTracker?.orientationTask?.provider?.unregister()
    }

    /**
     * Default lower bound for subclasses: the most negative finite float.
     */
    open fun getMinimumValue() : Float{
        return -Float.MAX_VALUE
    }
    open fun getDefaultCount() : Int{
       return 0
    }

    /**
     * Null feedback is ignored. Other feedback is always passed to the feedback manager, and it is
     * only logged when its code name is not among the expected names.
     */
    fun reportFeedback(feedback: Feedback?){

        if (feedback == null) {
            return
        }

        // The cast requires this execution to be an AlternatingRomExecution; any other subclass
        // throws here.
        val thatComparisonSide = this@Execution as AlternatingRomExecution

        val engineHashSet = hashSetOf<Any?>()


            // Expected names cover every execution side and direction, with the below ROM and
            // start timer feedback added only when enabled.
            val existingComparisonSides = thatComparisonSide.sideSequence.executionSides
            for( bodySide in existingComparisonSides ){

                for( direction in thatComparisonSide.directionSequence.directions ){

                    engineHashSet.add( thatComparisonSide.notAlternatingFeedback.buildCodeName(direction,bodySide))
                    if( thatComparisonSide.belowRomFeedbackEnabled) {
                        engineHashSet.add(thatComparisonSide.belowRomFeedback!!.buildCodeName(direction, bodySide))
                    }
                    if(thatComparisonSide.startTimerEnabled) {
                        engineHashSet.add(thatComparisonSide.startLeftFeedback!!.buildCodeName(direction, bodySide))
                        engineHashSet.add(thatComparisonSide.startRightFeedback!!.buildCodeName(direction, bodySide))
                    }
                }
            }


        // The incoming feedback is named for the current direction and side only.
        val codeName = feedback.buildCodeName( directionSequence.current(), sideSequence.current()  )


        if( !engineHashSet.contains( codeName ))
        Utils.logDebug( instance.config, logTag ) {
            "Unexpected feedback $feedback for $thatComparisonSide"
        }

        stateMachineExecution!!.feedbackManager.addFeedback(feedback)

    }
    /**
     * Every motor task is kept, on the current side or its opposite. Opposite-side
     * tasks are placed first, so getFirstTask returns one of them when any exist. An empty result
     * throws.
     */
    open fun resetActiveTasks() {

        // Main tasks use the current side and opposite tasks use getOppositeSide, which may be
        // NONE.
        val direction = directionSequence.current()
        val mainSide = sideSequence.current()
        val secondarySide = getOppositeSide()
        val tasks = exercise.info.motorTasks
            .map{ SidedTask(it, mainSide) }
        val oppositeTasks = exercise.info.oppositeSideMotorTasks
            .map{ SidedTask(it, secondarySide) }


        with( activeTasks ){
            clear()
            addAll(  oppositeTasks + tasks )
            // The list is cleared before the check, so a failure leaves activeTasks empty.
            if( isEmpty() )
                throw IllegalStateException("There's no motor task defined for the current side or direction")
        }

    }



    open fun canRun(): Boolean{
        return true
    }
    /**
     * Outside the start position nothing changes and the result is false; inside it, the debounce
     * counter is rewound to its initial value and the result comes from isReady.
     */
    open fun tryReset(): Boolean{

        return if(!initialPosition.isInsideStartPosition()){
            false
        }
        else{
            debounceCounter.value = debounceCounter.initialValue
            debounceCounter.elapsed = 0
            debounceCounter.count = 0


            isReady()
        }
    }
    //-- initial position and repetition calculation
    open fun isReady(): Boolean{
        return true
    }


    /**
     * Throws when activeTasks is empty, as before startExecution.
     */
    fun getFirstTask() : MotorTask<*>{
        return activeTasks[0].motorTask
    }

    /**
     * Returns the live shared list, not a copy; subclasses may narrow it.
     */
    open fun getActiveTasks() : List<SidedTask>{
        return activeTasks
    }

    /**
     * Pairs a motor task with the execution side it runs on; two pairs are equal when both parts
     * are equal.
     */
    class SidedTask( val motorTask: MotorTask<*>, val side: ExecutionSide) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if(other == null) return false;

            if (other is SidedTask) {
                if (motorTask == other.motorTask && side == other.side) {
                    return true
                }
            }
            return false
        }

        /**
         * The hash combines the task index with the side, so equal pairs give the same hash as
         * long as equal tasks share an index.
         */
        override fun hashCode(): Int {
            return 31 * motorTask.index +  side.hashCode()
        }

        /**
         * Falls back to the text null when the index has no MotorTaskCode entry.
         */
        override fun toString(): String {
            val code = MotorTaskUtils.MotorTaskCode.entries.getOrNull(motorTask.index)
            return "${code?.name} ${side.name}"
        }
    }

    enum class InitialPositionState(val suffix: String) {
        OK("0"),
        NOT_ON_INITIAL_POSITION("1"),
        ABOVE_ROM("2"),
        CONSTRAINT("3");

        /**
         * Only OK counts as inside the start position; tryReset and the reset path rely on this.
         */
        fun isInsideStartPosition() = this == OK
    }

    enum class WrongMovementState(val suffix: String) {
        NO_WRONG_MOVEMENT("0"),
        WRONG_MOVEMENT_CONSTRAINT("1");

        fun isCorrect() = this == NO_WRONG_MOVEMENT

    }

    /**
     * Numbers tasks with main tasks first and opposite tasks after them. For example, with 3 main
     * tasks, the opposite task at position 1 gives 4. A task not found gives -1 on the current
     * side, or the main task count minus one on the other side.
     */
    fun taskIndex( task: SidedTask ): Int{
        val motorTask = task.motorTask
        val executionSide = task.side

        val isSecondary = executionSide != sideSequence.current()
        val exerciseInfo = exercise.info
        val motorTasks = if (isSecondary) {
            exerciseInfo.motorTasks.size + exerciseInfo.oppositeSideMotorTasks.indexOf(motorTask)
        } else {
            exerciseInfo.motorTasks.indexOf(motorTask)
        }
        return  motorTasks
    }

    /**
     * Chooses the message for the current initialPosition; the CONSTRAINT branch needs
     * initialPositionViolation to be non-null.
     */
    fun message(): Message {

        return when (initialPosition) {

            // The key is the initial position key followed by _, the feedback id, the compliance
            // suffix, an optional _l or _r, and the optional code suffix.
            InitialPositionState.CONSTRAINT -> {
                val constraint = initialPositionViolation
                val violation = constraint!!
                val key = CodeGeneration.initialPositionKey(exercise, InitialPositionState.CONSTRAINT)
                val rule = violation.constraint
                val generator = rule.messageGenerator

                val constraintMessage = rule.message
                val feedbackId = violation.taskForFeedback.getFeedbackId()
                val suffix = constraintMessage.buildSuffix(violation.complianceState)
                val sideSuffix = if (constraintMessage.includeSideOnInitialPositionCode) {
                    when (violation.bodySide) {
                        BodySide.LEFT -> "_l"
                        BodySide.RIGHT -> "_r"
                        else -> ""
                    }
                } else ""
                val tag = constraintMessage.codeSuffix
                Message(
                    key + "_" + feedbackId + suffix + sideSuffix + (if (tag.isNotEmpty()) "_$tag" else tag),
                    generator
                )
            }
            // In reverse mode the message is built for the opposite direction, with the generator
            // registered for ABOVE_ROM or a fresh default one.
            InitialPositionState.ABOVE_ROM -> {

                if( !allowsUnqualifiedStart() )
                    Utils.logDebug( instance.config, logTag ) {
                        "Initial position above ROM: $initialPosition"
                    }

                val mainSide = sideSequence.current()
                val direction = if( reversed ) directionSequence.current().opposite else directionSequence.current()
                val generator = dynamicMessages[initialPosition] ?: DynamicMessageGenerator()

                CodeGeneration.createMessage(exercise, mainSide, direction, bilateral, generator)
            }
            // The key always ends in _1 for this state.
            InitialPositionState.NOT_ON_INITIAL_POSITION -> {
                if( !hasActiveConstraints() )
                    Utils.logDebug( instance.config, logTag ) {
                        "Not on initial position: $initialPosition"
                    }

                val generator = dynamicMessages[initialPosition] ?: DynamicMessageGenerator()
                Message(
                    CodeGeneration.initialPositionKey(exercise, InitialPositionState.NOT_ON_INITIAL_POSITION) + "_1",
                    generator
                )

            }
            // The OK message never uses a registered generator.
            InitialPositionState.OK -> {
                Message(
                    CodeGeneration.initialPositionKey(exercise, initialPosition),
                    DynamicMessageGenerator()
                )
            }
        }
    }
    /**
     * When the main motor task index is flagged main, the opposite side is returned instead of the
     * current one; the index must be set.
     */
    fun getMainSide() :ExecutionSide{
        return if( exercise.info.mainMotorTaskIndex!!.main ) getOppositeSide() else sideSequence.current()
    }

    fun getSideOrientation() :String{
        return orientationTracker?.status ?: ""
    }

    /**
     * Non full body setups with a fixed LEFT or RIGHT sequence have no opposite side and get NONE;
     * otherwise the current side's opposite is used.
     */
    fun getOppositeSide(): ExecutionSide{

        val sequenceType = sideSequence.type

        return if( exercise.info.setupType != SetupType.FULL_BODY
            && (sequenceType == ExecSideSequence.Type.LEFT || sequenceType == ExecSideSequence.Type.RIGHT) ){
            ExecutionSide.NONE
        } else sideSequence.current().opposite
    }

    fun getFacing(): String {
        return orientationTracker?.label ?: ""
    }
    /**
     * The summary records the current direction's short name and the current side's name.
     */
    open fun buildSummary(): ExecutionSummary.SummaryBuilder {
        return ExecutionSummary.SummaryBuilder().apply {
            this.direction = this@Execution.directionSequence.current()?.shortName
            this.side = this@Execution.sideSequence.current()?.name
        }
    }
}
