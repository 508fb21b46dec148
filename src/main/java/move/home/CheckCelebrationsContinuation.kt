/*
 * Continuation that lets MoveHomeViewModel.checkCelebrations resume after it suspends, keeping its
 * locals and resume point between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package move.home

import app.move.celebration.CelebrationData
import app.schedule.WeekOverview
import com.talratix.guarda.domain.streaks.StreaksInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// compiled from: MoveHomeViewModel.kt
// Holds the values that MoveHomeViewModel.checkCelebrations keeps across its suspension points.
class CheckCelebrationsContinuation(
    val viewModel: MoveHomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var weekOverview: WeekOverview? = null
    var celebration: CelebrationData? = null
    var streaksInfo: StreaksInfo? = null
    var result: Any? = null
    /**
     * Records which suspension point to resume from; invokeSuspend sets its high bit on each
     * resume.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells checkCelebrations it is resuming and should reuse this object
        // rather than start fresh.
        label = label or Int.MIN_VALUE
        // Re-enters checkCelebrations with this continuation, which carries the saved result and
        // label.
        return MoveHomeViewModel.checkCelebrations(viewModel, null, this)
    }
}
