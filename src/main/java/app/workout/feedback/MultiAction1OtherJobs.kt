/*
 * A single function object stands for several unrelated callbacks. caseIndex picks the branch, and
 * target is the object that branch casts and works on, so the two values given at construction
 * must match or the cast throws. The branches set an int state, replace a text field's text, copy
 * a Move home state with a new list, pass an animated value to a layer, and map a database row.
 * Any index without its own branch takes the row-mapping branch.
 */
package app.workout.feedback

// The cases that R8 merged into MultiAction1 besides the chat's (case 1), moved here unchanged.
// Nothing the built app runs calls them (move/home/WeekOverviewMapper, not built, names case 3).

import androidx.fragment.app.BackStackRecord
import animation.AnimatedValue
import app.compat.BundleFactory
import com.sendbird.uikit.providers.ModuleProviders
import com.talratix.guarda.dashboard.chat.ui.sendbird.SendBirdChannelFragment
import app.database.Cursor2
import graphics.LayerScope
import move.home.MoveHomeUiState
import app.chipper2.PendingEventMapper
import runtime.IntState2
import app.chat2.ChatFragment2
import app.chat.SendBirdChatCallbacks
import textfield.SemanticsLambda

class MultiAction1OtherJobs(val target: Any, val caseIndex: Int) : Function1<Any?, Any> {

    /**
     * What is returned depends on the branch: Unit after a side effect, TRUE after a text
     * replacement, or otherwise the new state or the mapped row.
     */
    override fun invoke(p1: Any?): Any {
        when (this.caseIndex) {

            0 -> {
                val value = p1 as Int
                val holder = this.target as IntState2
                holder.update(value)
                return Unit
            }

            2 -> {
                val state = this.target as SemanticsLambda
                val textValue = (p1 as androidx.compose.ui.text.b_2).d
                val realState = state.textState
                val block = state.textCallback
                SemanticsLambda.replaceText(realState, textValue, state.textOptions, block)
                return java.lang.Boolean.TRUE
            }

            3 -> {
                val pair = this.target as ArrayList<*>
                val state = p1 as MoveHomeUiState
                // copyWith takes its arguments by position, so their order must follow its
                // parameters. target's list goes in among them.
                val updated = MoveHomeUiState.copyWith(
                    state,
                    null, false, false, false, false, null, null, null, null,
                    null, null, null, null, false, false, null, null, null,
                    0, null, null, null, null, null, null, null, false, null,
                    false, null, pair, null, Int.MAX_VALUE, 1
                )
                return updated
            }

            4 -> {
                val animatedValue = this.target as AnimatedValue<*, *>
                val scope = p1 as LayerScope
                // The value is read each time the layer block runs, so each run uses the
                // animation's latest value.
                val float = (animatedValue.currentValue() as Number).toFloat()
                scope.setLayerValue(float)
                return Unit
            }

            else -> {
                val uiState = this.target as PendingEventMapper
                val cursor = p1 as Cursor2
                // Columns are read by position, 0 to 5. Only the id must be non-null; the others
                // are passed on as read.
                val id = cursor.getString(0)!!
                val channelUrl = cursor.getString(1)
                val type = cursor.getString(2)
                val createdAt = cursor.getLong(3)
                val sysTimeBias = cursor.getLong(4)
                val postedUtimeBias = cursor.getLong(5)
                return uiState.mapRow(
                    id, channelUrl, type, createdAt, sysTimeBias, postedUtimeBias
                )
            }
        }
    }
}
