package app.database.util

import app.cv.session2.LazyMessageProvider
import app.lib.threadsafe.ThreadSafeList
import app.lib.threadsafe.runBlockingClear
import app.lib.threadsafe.runBlockingToList
import app.session.event.GetStarted
import app.session.event.PositionStateTransitionEvent
import app.session.event.PressureStateTransitionEvent
import com.talratix.guarda.member.app.unified.lib.session.gamestate.HurdleState
import unnamed.MeasureCache

class SessionStateHolder(
    getStarted: GetStarted,
    val sessionSource: LazyMessageProvider,
) : MeasureCache(getStarted), SessionState2 {

    private val ballStates0 = ThreadSafeList<BallState>()
    /**
     * Every access calls runBlockingToList again, so read once into a local before iterating.
     */
    override val ballStates get() = ballStates0.runBlockingToList()

    private val otherStates0 = ThreadSafeList<Any>()
    override val otherStates get() = otherStates0.runBlockingToList()

    private val hurdleStates0 = ThreadSafeList<HurdleState>()
    override val hurdleStates get() = hurdleStates0.runBlockingToList()

    private val targetStates0 = ThreadSafeList<PressureStateTransitionEvent>()
    override val targetStates get() = targetStates0.runBlockingToList()

    private val exerciseStates0 = ThreadSafeList<PositionStateTransitionEvent>()
    override val exerciseStates get() = exerciseStates0.runBlockingToList()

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
