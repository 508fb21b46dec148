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

    val ballStates0 = ThreadSafeList<BallState>()
    /**
     * Every access calls runBlockingToList again, so read once into a local before iterating.
     */
    override val ballStates get() = ballStates0.runBlockingToList()

    val otherStates0 = ThreadSafeList<Any>()
    override val otherStates get() = otherStates0.runBlockingToList()

    val hurdleStates0 = ThreadSafeList<HurdleState>()
    override val hurdleStates get() = hurdleStates0.runBlockingToList()

    val targetStates0 = ThreadSafeList<PressureStateTransitionEvent>()
    override val targetStates get() = targetStates0.runBlockingToList()

    val exerciseStates0 = ThreadSafeList<PositionStateTransitionEvent>()
    override val exerciseStates get() = exerciseStates0.runBlockingToList()

    /** The running time of the exercise, from its tracker. */
    override val durationMs get() = trackerProvider()?.elapsedMs ?: 0L

    /**
     * Null means nothing recorded since construction or the last reset2.
     */
    var hurdleFlag: Boolean? = null
    var hurdleState: HurdleState? = null

    /**
     * Clears all five lists and both hurdle fields; MeasureCache state and sessionSource are left
     * untouched.
     */
    fun reset2() {
        hurdleStates0.runBlockingClear()
        ballStates0.runBlockingClear()
        otherStates0.runBlockingClear()
        targetStates0.runBlockingClear()
        exerciseStates0.runBlockingClear()
        hurdleFlag = null
        hurdleState = null
    }
}
