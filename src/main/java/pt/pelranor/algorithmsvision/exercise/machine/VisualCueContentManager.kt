package pt.pelranor.algorithmsvision.exercise.machine

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.eventmanager.AddVisualCueEvent
import pt.pelranor.algorithmsvision.eventmanager.Event
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.StartVisualCueEvent
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.threading.KmpThread
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.atomic

class VisualCueContentManager(
    instance: Instance,
    val execution: StateMachineExecution,

) : Contextualized(instance) {

    companion object {
        const val TAG: String = "VisualCueContentManager"
    }

    // Each must have a visual cue id -> engine pair
    val pendingEngines: HashMap<String, ConstraintEngine<*, *>> = HashMap()

    class VisualCueInfo(
        val visualCueEngine: ConstraintEngine<*, *>,
        val constraintMessage: String,
        val taskCode: Int,
        var numberOfRepetitionsToShow: Int
    ) {
        // numberOfRepetitionsToShow and hasStopped take part in equals and hashCode, so an info's
        // hash can change after it is created. The maps here hold infos only as values.
        val hasStopped: AtomicBoolean = atomic(false)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VisualCueInfo) return false

            if (visualCueEngine != other.visualCueEngine) return false
            if (constraintMessage != other.constraintMessage) return false
            if (taskCode != other.taskCode) return false
            if (numberOfRepetitionsToShow != other.numberOfRepetitionsToShow) return false
            if (hasStopped != other.hasStopped) return false

            return true
        }

        override fun hashCode(): Int {
            var result = visualCueEngine.hashCode()
            result = 31 * result + constraintMessage.hashCode()
            result = 31 * result + taskCode
            result = 31 * result + numberOfRepetitionsToShow
            result = 31 * result + hasStopped.hashCode()
            return result
        }

        override fun toString(): String {
            return "VisualCueInfo(visualCueEngine=" + visualCueEngine +
                ", constraintMessage=" + constraintMessage +
                ", taskCode=" + taskCode +
                ", numberOfRepetitionsToShow=" + numberOfRepetitionsToShow +
                ", hasStopped=" + hasStopped + ")"
        }
    }

    val runningInfos = HashMap<String, VisualCueInfo>()

    val newPendingVisualCuesListener = object : EventReceiver<AddVisualCueEvent>(instance, AddVisualCueEvent::class) {
        override fun onEvent(event: AddVisualCueEvent) {
            this@VisualCueContentManager.onAddVisualCueEvent(event)
        }
    }

    /**
     * Keyed by constraint message. The whole engine map of the event is kept, not just its first
     * engine.
     */
    val pendingParameters = HashMap<String, Map<BodySide, ConstraintEngine<*, *>>>()

    val startVisualCueEventListener = object : EventReceiver<StartVisualCueEvent>(instance, StartVisualCueEvent::class) {
        override fun onEvent(event: StartVisualCueEvent) {
            this@VisualCueContentManager.onStartVisualCueEvent(event)
        }

    }

    /**
     * Delay before a stopped cue's entry is dropped from activeInfos or runningInfos.
     */
    val timeoutMillis: Long = 5000L
    val activeInfos = HashMap<String, VisualCueInfo>()
    val pendingRemoval = HashMap<String, VisualCueInfo>()

    val lock = ReentrantLock()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the map and lock declarations it uses.
     */
    init {
        // Stop all currently running visual cues
        stopAllRunningCues()

        // Terminate all continuous repetition iterations
        finishVisualCueRepetitions()

    }


    /**
     * This function stops and removes all visual cues currently being played immediately so that the visual cue canvas
     * becomes free for a new cue
     * */
    fun stopAllVisualCues() {
        if(activeInfos.isNotEmpty()){
            // Iterates over a copy of the keys so that later changes to the map do not disturb the
            // loop.
            this.activeInfos.keys.toList().forEach { visualCueId ->
                val info = activeInfos[visualCueId]
                info?.let {
                    if(!info.hasStopped.value){
                        pendingRemoval[visualCueId] = info
                        scheduleVisualCueRemoval(visualCueId)
                    }
                }
            }
        }
    }

    /**
     * This function lowers the remaining repetitions of every visual cue being played and schedules its removal
     * */
    fun finishVisualCueRepetitions() {
        if(activeInfos.isNotEmpty()){
            this.activeInfos.keys.toList().forEach { visualCueId ->
                val info = activeInfos[visualCueId]
                info?.let {
                    if(!info.hasStopped.value){

                        // Order to stop the visual cue right after it ends the current repetition
                        if((info.numberOfRepetitionsToShow) > 1){ // If the visual cue is repeated more than once, continues the repetition
                            info.numberOfRepetitionsToShow--
                            pendingRemoval[visualCueId] = info
                        }
                        // Schedule the removal of the visual cue
                        scheduleVisualCueRemoval(visualCueId)
                    }
                }
            }
        }
    }

    /**
     * This function stops all visual cues asynchronously, removing them after set amount of time, allowing the canvas
     * to be updated to a new cue after the set time
     * */
    fun stopAllRunningCues() {

        // ReentrantLock lets the same thread take the lock again, so stopRunningCue can lock
        // inside its shareable check while this block still holds it.
        lock.withLock {
            if(runningInfos.isNotEmpty()){
                runningInfos.keys.toList().forEach { visualCueId ->
                    val info = runningInfos[visualCueId]
                    info?.let {
                        if(!info.hasStopped.value) {
                            stopRunningCue(visualCueId)
                        }
                    }
                }
            }

        }

    }

    fun notifyListenersOfCue(
        visualCueId: String,
        type: VisualCueEstimatorTask.VisualCueTaskType,
        isCurrInitialPosition: Boolean
    ){
        for (listener in execution.listeners) {
            listener.onConstraintChanged(visualCueId, type, isCurrInitialPosition)
        }
        val log = Logger.instance
        log.infoLazy(StateMachineExecution.TAG) { execution.toString() }
        log.debugLazy(TAG) { visualCueId }
    }

    fun notifyVisualCueShown(
        parameters: VisualCueParameters,
        visualCueId: String,
        isCurrInitialPosition: Boolean
    ){
        for (listener in execution.listeners) {
            listener.onVisualCueChanged(parameters, visualCueId, isCurrInitialPosition)
        }
        val log = Logger.instance
        log.infoLazy(StateMachineExecution.TAG) { parameters.toString() }
        // The only caller passes false, so every shown cue also raises the VISUAL_CUE event on the
        // state machine.
        if (!isCurrInitialPosition) {
            execution.addEvent(StateMachine.Event.VISUAL_CUE, visualCueId)
        }
    }

    private fun onAddVisualCueEvent(event: AddVisualCueEvent){

        val executionData = event.constraintEngines
        val visualCueId = event.constraintMessage
        val type = event.visualCueType

        when(type){
            VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION -> {
                // Throws if constraintEngines is null or empty. Only the first engine of the map
                // is queued for an initial-position cue.
                val initialPositionConstraints = executionData!!.values.first()
                pendingEngines[visualCueId] = initialPositionConstraints

                val log = Logger.instance
                log.debugLazy(TAG) { visualCueId }

            }
            VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM -> {
                // These go into pendingParameters, not pendingEngines. onStartVisualCueEvent only
                // starts cues from pendingEngines, and only for INITIAL_POSITION.
                pendingParameters[visualCueId] = executionData!!

                val log = Logger.instance
                log.debugLazy(TAG) { visualCueId }

                // Drop any visual cues waiting for removal that share the task code of the newly queued visual cue
                val newVisualCueParameters = executionData.values.first().visualCueParameters!!
                val visualCueIndex = newVisualCueParameters.taskCode

                // The keys are copied first because entries are removed inside the loop. Removing
                // from the map while iterating its live key set would throw
                // ConcurrentModificationException.
                val pendingRemovalIds = pendingRemoval.keys.toList()
                pendingRemovalIds.forEach { pendingVisualCueId ->
                    val visualCueData = pendingRemoval[pendingVisualCueId]
                    visualCueData?.let { info ->
                        if(info.taskCode == visualCueIndex){
                            // Remove it from the pending
                            pendingRemoval.remove(pendingVisualCueId)
                            val log = Logger.instance
                            log.debugLazy(TAG) { pendingVisualCueId }
                        }
                    }
                }
            }
            else -> {
                val log = Logger.instance
                log.debugLazy(TAG) { "$event" }
            }
        }
    }

    fun scheduleVisualCueRemoval(visualCueId: String) {

        // This is the same map as activeInfos, not a copy, so the delayed remove below takes the
        // entry out of activeInfos.
        val activeSnapshot = activeInfos
            activeSnapshot[visualCueId]?.let {visualCueInfo ->

                if(!visualCueInfo.hasStopped.value) { // Flag not already enabled
                    val type = visualCueInfo.visualCueEngine.visualCueTaskType

                    // Notify listeners that no constraints are being violated
                    notifyListenersOfCue(visualCueId, type, false)
                    visualCueInfo.hasStopped.value = true // Sure atomic change compared to booleans
                }
            }

        // Remove the entry once the timeout has passed, without blocking the current thread, unless
        // the cue was started again meanwhile
        KmpThread {
            Thread.sleep(timeoutMillis)
            if (activeSnapshot[visualCueId]?.hasStopped?.value != false) activeSnapshot.remove(visualCueId)
        }.start()
    }

    fun stopRunningCue(visualCueId: String) {
        // Read before the lookup, so it is evaluated even when the id is not running.
        val isCurrInitialPosition = execution.execution.initialPosition.isInsideStartPosition()

        runningInfos[visualCueId]?.let {visualCueInfo ->
            val visualCueEngine: ConstraintEngine<*,*> = visualCueInfo.visualCueEngine

            if(!visualCueInfo.hasStopped.value) { // Flag not already enabled

                val visualCueParameters = visualCueEngine.visualCueParameters

                // If a pending visual cue has the same task code, they can share the canvas,
                // so this one is not removed
                val visualCueIndex = visualCueInfo.taskCode
                // A shareable cue whose task code matches a queued engine returns early, which
                // also skips the delayed removal below, so its entry stays in runningInfos.
                if(visualCueParameters?.isShareable == true && visualCueIndex.let { index ->
                        this@VisualCueContentManager.lock.withLock {
                            pendingEngines.values.any { engine ->
                                // Check if the index of the next visual cue is the same
                               engine.visualCueParameters?.taskCode == index
                            }
                        }
                    } == true
                    ) {

                    val log = Logger.instance
                    log.debugLazy(TAG) { visualCueId }
                    return
                }

                val type = visualCueEngine.visualCueTaskType

                // Notify listeners that no constraints are being violated
                this@VisualCueContentManager.notifyListenersOfCue(visualCueId, type, isCurrInitialPosition)

                visualCueInfo.hasStopped.value = true // Sure atomic change compared to booleans

            }
        }

        // Remove the entry once the timeout has passed, without blocking the current thread
        val stoppedInfo = runningInfos[visualCueId]
        KmpThread {
            Thread.sleep(timeoutMillis)
            lock.withLock {
                if (runningInfos[visualCueId] === stoppedInfo) runningInfos.remove(visualCueId)
            }
        }.start()
    }

    private fun onStartVisualCueEvent(event: StartVisualCueEvent) {

        val type = event.visualCueType

        when(type){
            VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION -> {
                // Ids are constraint messages in both events, so this matches the key used when
                // the cue was queued.
                val constraintId = event.constraintMessage    // Visual cue id specifying which visual cue should begin playing

                val newVisualCues = pendingEngines
                val currentVisualCues = runningInfos

                lock.withLock {
                    var alreadyShown = false

                    // Stop all visual cues that are not the new visual cues (meaning current visual cues that were unexpected or stale)
                    currentVisualCues.keys.toList().forEach {cueId ->
                        if(cueId != constraintId) {

                            stopRunningCue(cueId)
                        }
                        // If the same cue is still being shown, don't do anything and leave it as it was
                        else {

                            val currVisualCueInfo =
                                runningInfos[cueId]!!

                            if (!currVisualCueInfo.hasStopped.value) {
                                // A constraint that is already being shown was sent again
                                val log = Logger.instance
                                log.debugLazy(TAG) { constraintId }
                                // The other cues are still stopped, then the whole locked block
                                // is left, and the pending engine for this id stays queued.
                                alreadyShown = true
                            }
                        }
                    }
                    if (alreadyShown) return@withLock

                    // Action a new constraint
                    newVisualCues[constraintId]?.let { visualCueEngine ->

                        val visualCueParameters = visualCueEngine.visualCueParameters!!

                        // If a running visual cue has the same index, they share the canvas code,
                        // so the new one is not started
                        val visualCueIndex = visualCueParameters.taskCode

                        // Any entry still in runningInfos counts here, whatever its hasStopped
                        // state. Stopped cues stay in the map for timeoutMillis, so they can still
                        // block a new cue with the same task code.
                        var sharingMode = visualCueParameters.isShareable && currentVisualCues.values.any {
                                // Check if the index of the next visual cue is the same
                                it.taskCode == visualCueIndex
                            }

                        // Both branches take the id out of pendingEngines, so a queued cue is used
                        // at most once, whether it starts or not.
                        if (sharingMode) {
                            // Keep the running visual cue on screen instead of starting this one
                            newVisualCues.remove(constraintId)
                            return@withLock
                        } else
                            newVisualCues.remove(constraintId)

                        val log = Logger.instance
                        log.debugLazy(TAG) { constraintId }

                        // Notify state machine of change
                        this@VisualCueContentManager.notifyVisualCueShown(
                            visualCueParameters,
                            constraintId,
                            false
                        )

                        // Add to the running cues (turn it running)
                        runningInfos[constraintId] = VisualCueInfo(
                            visualCueEngine,
                            constraintId,
                            visualCueIndex,
                            visualCueParameters.repetitions
                        )

                    } ?: kotlin.run {
                        // The visual cue was never queued or already played at this point
                        val log = Logger.instance
                        log.debugLazy(TAG) { constraintId }
                        // This non-local return leaves onStartVisualCueEvent itself. The lock is
                        // released on the way out.
                        return
                    }
                }

            }
            else -> {
                val log = Logger.instance
                log.debugLazy(TAG) { "$event" }
            }
        }

    }

    fun notifyListenersOfParameters(
        visualCues: HashMap<String, VisualCueInfo>
    ){
        if(visualCues.isNotEmpty()) {
            visualCues.keys.toList().forEach { visualCueId ->
                visualCues[visualCueId]?.visualCueEngine
                    ?.let { visualCue ->
                        val visualCueParameters = visualCue.visualCueParameters
                        // Cues whose engine has no parameters are skipped, so listeners hear only
                        // about cues that have them.
                        visualCueParameters?.let { parameters ->
                            for (listener in execution.listeners) {
                                listener.onVisualCue(parameters, visualCueId)
                            }
                        }
                    }
            }
        }
    }
}
