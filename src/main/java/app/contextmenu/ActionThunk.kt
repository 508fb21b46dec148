/*
 * Bundles six zero-argument actions in one function type: kind picks the body and target is cast
 * to what that body needs, with any other kind taking the HomeDataViewModel branch.
 */
package app.contextmenu

import androidx.compose.ui.layout.LayoutCoordinates
import app.animation.AnimationPair
import checks.Checks
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.storage.database.Database_Impl
import home.HomeDataStateHolder
import dashboard.home.datafactory.HomeDataUiState
import home.HomeDataViewModel
import runtime.MutableState

class ActionThunk(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // A null value here goes to Checks.throwIllegalStateException, so kind 0 must not
                // run before the state holds LayoutCoordinates.
                val value = (target as MutableState<*>).value as LayoutCoordinates?
                if (value == null) {
                    Checks.throwIllegalStateException("Required value was null.")
                }
                value
            }

            // A null tag concatenates as "null", giving "...for tag=null but no stream is active".
            1 -> "Received onAudioStreamEnded for tag=" + (target as String?) + " but no stream is active"

            2 -> Database_Impl.getMindDayDao(target as Database_Impl)

            3 -> {
                val pair = target as AnimationPair
                pair.first.currentValue() == pair.second.value
            }

            4 -> {
                (target as (Any?, Any?) -> Any?).invoke(SelectorWheelBottomSheetIds.HEIGHT, false)
                Unit
            }

            else -> {
                val holder: HomeDataStateHolder = target as HomeDataViewModel
                // Copies the current UI state with pendingEvent cleared and writes it back through
                // mutableState().
                val updated = (holder.state.value as HomeDataUiState).copy(pendingEvent = null)
                holder.mutableState().value = updated
                Unit
            }
        }
    }
}
