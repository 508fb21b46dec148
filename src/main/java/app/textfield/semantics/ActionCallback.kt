/*
 * Runs one of five unrelated callbacks picked by id, casting target and the argument to the types
 * that branch expects, so a mismatched pair throws ClassCastException. Ids 0 to 3 have their own
 * branches, and every other id, negative ones included, falls into the last branch. The result is
 * true, a new MoveHomeUiState, what ViewUtils.b returns, or Unit.
 */
package app.textfield.semantics

import L0.l_2
import android.content.Context
import app.callbacks3.DispatchingFunction0
import app.ui.components4.ToastDataConfig
import com.sendbird.uikit.utils.ViewUtils
import game.viewmodel.GameViewModel
import move.home.MoveHomeUiState
import move.home.MoveHomeViewModel
import usecases4.GetMoveHomeSectionsUseCase

class ActionCallback(
    val target: Any?,
    val id: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val receiver = target as l_2
                val value = p1 as i1.q_2
                // Both flags on receiver.r are set before O1 runs, so O1 already sees them as
                // true.
                receiver.r.t.value = true
                receiver.r.s.value = true
                l_2.O1(
                    receiver.r,
                    value.a() as String,
                    receiver.s,
                    receiver.x,
                )
                return true
            }
            1 -> {
                val viewModel = target as MoveHomeViewModel
                val uiState = p1 as MoveHomeUiState
                // The toast config comes from the view model's current state, not from the
                // incoming uiState; when it is null the copy gets null too.
                val toastDataConfig = (viewModel.state.value as MoveHomeUiState).toastDataConfig
                return MoveHomeUiState.copyWithDefaults(
                    uiState, null, false, false, false, false, null, null, null, null, null, null, null,
                    null, false, false, null, null, null, 0, null, null,
                    if (toastDataConfig != null) ToastDataConfig.copyWithDefaults(toastDataConfig, null, false, 55) else null,
                    null, null, null, null, false, null,
                    false, null, null, null, -2097153, 1,
                )
            }
            2 -> {
                val context = target as Context
                return ViewUtils.b(context, p1 as String)
            }
            3 -> {
                val target = target as GetMoveHomeSectionsUseCase
                target.reportError(p1 as Int, "11")
                return Unit
            }

            else -> {
                val target = target as GameViewModel
                // Waits for what is left of 4000 ms after the value in p1: 1500 gives 2500, and
                // 5000 would give -1000, which is clamped so a delay of 0 is passed.
                val delay = 4000L - (p1 as Long)
                target.scheduleDelayed(delay.coerceAtLeast(0L), DispatchingFunction0(target, 9))
                return Unit
            }
        }
    }
}
