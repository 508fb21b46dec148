/*
 * Dispatches a single-argument callback by tag, casting the stored lambda and the argument to the
 * types each branch expects. A mismatched type throws ClassCastException.
 */
package app.sections

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange
import app.home.data.HomeDataInfo
import com.talratix.guarda.dashboard.home.logic.sections.toStreakGoalModel

// The tag selects which wrapped callback runs
class ActionDispatcher(val lambda: Any, val tag: Int) : (Any?) -> Any? {
	override fun invoke(it: Any?): Any? {
		when (tag) {
			// Records a streaks entry at day 0 with the response's order, then returns the
			// converted model instead of Unit.
			0 -> {
				lambda as MutableList<HomeDataInfo>
				it as StreaksResponse
				lambda += HomeDataInfo("streaks", 0, it.order)
				return it.toStreakGoalModel()
			}

			1 -> {
				lambda as C0.e1_2
				it as PointerInputChange
				lambda.d(Hr.h_2.l(it, false))
				it.consume()
			}

			2 -> {
				lambda as MutableFloatState
				it as Float
				lambda.o(it)
			}

			else -> {
				lambda as androidx.compose.ui.node.E_2
				Cq.r_2.d(lambda)
			}
		}
		return Unit
	}
}
