/*
 * Mutable SessionState2 backed by five ThreadSafeList fields, each exposed through a property that
 * reads it with runBlockingToList. Duration comes from whichever tracker the provider returns at
 * read time, so replacing the tracker changes it.
 */
package app.database.util

import app.lib.threadsafe.ThreadSafeList
import app.lib.threadsafe.runBlockingClear
import app.lib.threadsafe.runBlockingToList
import app.session.event.PositionStateTransitionEvent
import app.session.event.PressureStateTransitionEvent
import com.talratix.guarda.member.app.unified.lib.session.gamestate.HurdleState
import app.session.event.SessionEventStore

class SessionStateHolder(
    val trackerProvider: () -> ExerciseTracker?,
    val eventStoreProvider: () -> SessionEventStore,
) : SessionState2 {

    val ballStateList = ThreadSafeList<BallState>()
    /**
     * Each read goes through runBlockingToList rather than handing out ballStateList itself.
     */
    override val ballStates get() = ballStateList.runBlockingToList()

    val otherStateList = ThreadSafeList<Any>()
    override val otherStates get() = otherStateList.runBlockingToList()

    val hurdleStateList = ThreadSafeList<HurdleState>()
    override val hurdleStates get() = hurdleStateList.runBlockingToList()

    val targetStateList = ThreadSafeList<PressureStateTransitionEvent>()
    override val targetStates get() = targetStateList.runBlockingToList()

    val exerciseStateList = ThreadSafeList<PositionStateTransitionEvent>()
    override val exerciseStates get() = exerciseStateList.runBlockingToList()

    /** The running time of the exercise, from its tracker. */
    override val durationMs get() = trackerProvider()?.elapsedMs ?: 0L

    /**
     * Null means nothing recorded since construction or the last reset.
     */
    var hurdleFlag: Boolean? = null
    var hurdleState: HurdleState? = null

    /**
     * Clears all five lists and both hurdle fields but leaves the tracker untouched, so durationMs
     * keeps its value after a reset.
     */
    fun reset() {
        hurdleStateList.runBlockingClear()
        ballStateList.runBlockingClear()
        otherStateList.runBlockingClear()
        targetStateList.runBlockingClear()
        exerciseStateList.runBlockingClear()
        hurdleFlag = null
        hurdleState = null
    }
}
