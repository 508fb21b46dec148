/*
 * Callbacks through which an execution reports ends of repetitions, announcements, feedback text,
 * side percentages, repetition counts, start and stop, and movement events such as HOLD or
 * WRONG_DIRECTION.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import geometry.Percentage2
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution

interface ExecutionListener {

    fun onEndOfRepetition(type: StateMachineExecution.EndOfRepetitionType)
    fun onAnnounce(text: String)
    enum class Event {
        HOLD,
        IN_MOVEMENT,
        STOPPED,
        MOVED_WRONG_LIMB,
        WRONG_DIRECTION,
        OVER_MAX_LIMIT,
        RESET_REACHED_TARGET
    }


    fun onFeedback(feedback: String)
    fun onSidesChanged(side: Percentage2, percentage: Percentage2)

    fun onCountChanged(count: Int)

    fun onStart()
    fun onStop()
    fun onEvent(event: Event)

}
