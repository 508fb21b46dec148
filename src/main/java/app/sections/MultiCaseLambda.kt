/*
 * Packs several unrelated callbacks into one Function1, with kind choosing the branch and payload
 * holding the captured object that branch needs. Both payload and the invoke argument are cast
 * with as inside each branch, so pairing a kind with the wrong payload or argument type throws a
 * ClassCastException when the lambda runs. Only the drawing branch draws, only the state branch
 * builds a new value, and most of the others act through the payload and return Unit or a fixed
 * value.
 */
package app.sections

import androidx.compose.foundation.layout.InsetsConsumingModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import app.callbacks2.ActionDispatchLambda
import app.drararo.MemberDraraRoResponse
import app.dashboard.sections.GetHomeDashboardUseCase
import app.exercise.history.ExerciseHistoryUiState
import app.exercise.history.ExerciseHistoryViewModel
import app.home.data.HomeDataInfo
import app.journey.mapping.toJourney
import app.selectorwheel.TextSource
import game.viewmodel.GameViewModel

class MultiCaseLambda(
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 2 and any other unmatched value reach else, which schedules an action on the game view
     * model after 3000 minus the Long argument, floored at 500: 2800 gives 500, 1000 gives 2000.
     */
    override fun invoke(at: Any?): Any? = when (kind) {
        // The entry stores the response's order as responseOrder, and the result is the journey
        // built from that same response, not the list.
        0 -> ((payload as MutableList<HomeDataInfo>).also {
            it.add(HomeDataInfo("care_journey", order = 0, responseOrder = (at as MemberDraraRoResponse).order))
        }.let { (at as MemberDraraRoResponse).toJourney(null) })

        // Logs with the nullable Int argument and a fixed second value, then returns Unit.
        1 -> {
            (payload as GetHomeDashboardUseCase).logHomeEvent(at as Int?, "18")
            Unit
        }
        3 -> (payload as Array<Pair<Float, Color>>).let { colors ->
            (at as DrawScope).let { scope ->
                with(scope) {
                    // Example: a 100 by 50 canvas gives centerX 50, radius 53 and centerY 50 + 53
                    // - 14 = 89, so the circle's top edge reaches y = 36.
                    val centerX = size.width / 2f
                    val radius = size.width * 1.06f / 2f
                    val centerY = size.height + radius - size.height * 0.28f
                    // Circle rotated by 30 degrees around its own center, filled with a horizontal gradient
                    rotate(degrees = 30f, pivot = Offset(centerX, centerY)) {
                        // Rotating about the circle's own center leaves it in place and only tilts
                        // the gradient axis, which runs across the full diameter.
                        drawCircle(
                            brush = Brush.linearGradient(
                                *colors,
                                start = Offset(centerX - radius, centerY),
                                end = Offset(centerX + radius, centerY)
                            ),
                            radius = radius,
                            center = Offset(centerX, centerY)
                        )
                    }
                }
            }
        }

        // The argument is ignored here.
        4 -> (payload as TextSource).text
        // Clears both fetching flags; the loader stays on only if the view model's current state
        // shows neither video info nor exercise history.
        5 -> (payload as ExerciseHistoryViewModel).let { vm ->
            (at as ExerciseHistoryUiState).let { _s ->
                _s.copy(
                    isFetchingVideoInfo = false,
                    isFetchingExerciseHistory = false,
                    showLoader = !vm.state.value.isToShowVideoInfo && !vm.state.value.isToShowExerciseHistory,
                )
            }
        }

        6 -> (payload as InsetsConsumingModifierNode).let { node ->
            node.a = (at as InsetsConsumingModifierNode).d
            false
        }

        else -> (payload as GameViewModel)
            .apply { scheduleDelayed(if ((3000L - (at as Long)) < 500L) 500L else 3000L - (at as Long), ActionDispatchLambda(this, 10)) }
            .let {}
    }
}
