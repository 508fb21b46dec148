/*
 * Adds a timed window on top of OverRomStateMachine, reporting timer progress and the repetitions
 * still to go to every listener, and stopping the execution when the timer completes. The timer's
 * onTick drives notifyProgress and its onComplete calls stopExecution, which also unregisters the
 * timer's receiver. startRunning stops the timer and endExecution resets it.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.exercise.execution.Execution
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.utils.EventBasedSynchronousTimer
import kotlin.math.ceil

class RepsPerTimeStateMachine(
    instance: Instance,
    execution: Execution,
    info: StateMachineInfo,
    listener: MovementQuantificationListener
) : OverRomStateMachine(instance, execution, info, listener) {

    /**
     * Repetitions expected over the full window; notifyProgress scales it by the share of the
     * window left.
     */
    private val targetRepetitions: Float = 30f

    private val timer: EventBasedSynchronousTimer

    init {
        Logger.instance.infoLazy("RepsPerTimeStateMachine") { "TIME STATE MACHINE INIT" }
        // The callbacks read timer only when fired, after this assignment has run. targetTicks
        // comes to 30 × 1000.
        timer = EventBasedSynchronousTimer(
            instance = instance,
            targetTicks = (30f * 1000).toInt(),
            interval = 0,
            onTick = { notifyProgress(timer.progress) },
            onComplete = {
                this.stopExecution(false)
            })
    }

    override fun stopExecution(userInteraction: Boolean) {
        super.stopExecution(userInteraction)
        Logger.instance.debugLazy("RepsPerTimeStateMachine") { "UNREGISTER RECEIVER" }
        timer.unregisterReceiver()
    }

    override fun startRunning() {
        super.startRunning()
        timer.stop()
        Logger.instance.debugLazy("RepsPerTimeStateMachine") { "TIMER SYNC FOR RUN" }
    }

    override fun endExecution() {
        super.endExecution()
        Logger.instance.debugLazy("RepsPerTimeStateMachine") { "RESET FOR END OF EXECUTION" }
        timer.reset()
    }

    fun notifyProgress(elapsedPercentage: Float) {
        val target = 100f
        // Remaining repetitions are ceil((100 − elapsed) / 100 × 30): 50% gives 15, 99% gives 1
        // and 100% gives 0.
        listeners.forEach { it.onAngle(elapsedPercentage, ceil((target - elapsedPercentage) / target * targetRepetitions).toInt()) }
        Logger.instance.debugLazy("RepsPerTimeStateMachine") { "PROGRESS ${elapsedPercentage}% --- $this" }
    }

    companion object {
        const val unusedIndex = 0
    }

}
