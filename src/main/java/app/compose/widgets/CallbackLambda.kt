/*
 * Adapts one Function1 to eight behaviours chosen by kind, each casting the captured target to the
 * type that branch expects: clearing focus, turning a position into a horizontal IntOffset,
 * running a no-argument function, writing a float state, returning a PlayerView, forwarding a
 * string to an optional callback, mapping a pending-actions response, or skipping an exercise. A
 * kind paired with the wrong target or argument type fails with ClassCastException when invoked.
 * Branches that act only by side effect return Unit.
 */
package app.compose.widgets

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.IntOffset
import androidx.media3.ui.PlayerView
import pending.actions.PendingActionsMapper
import pending.actions.PendingActionsResponse
import pod.config.PodConfigManager
import app.program.GameViewModel
import app.share.ToStringHolder
import app.ui.resources.OffsetProvider
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState
import com.talratix.guarda.session.logic.programs.sessionresults.uimodels.SkipExerciseReason
import kotlin.math.roundToInt

class CallbackLambda(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (target as FocusManager).clearFocus(false)
                Unit
            }
            1 -> {
                // For example, a position of 12.6 rounds to 13, giving IntOffset(13, 0).
                val offsetProvider = target as OffsetProvider
                // Horizontal offset only; the vertical component stays 0.
                IntOffset(offsetProvider.position().roundToInt(), 0)
            }
            2 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            3 -> {
                (target as MutableFloatState).floatValue = p1 as Float
                Unit
            }
            // Returns the target itself and ignores p1.
            4 -> target as PlayerView
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val l = target as ((String) -> Unit)?
                val value = p1 as String
                // A null callback is allowed and simply skips the call.
                if (l != null) {
                    l.invoke(value)
                }
                Unit
            }
            6 -> {
                val toStringHolder = target as ToStringHolder
                PendingActionsMapper.toPendingActions(p1 as PendingActionsResponse, toStringHolder)
            }
            else -> {
                // Every kind outside 0 to 6 lands here and expects a GameViewModel target with a
                // SkipExerciseReason argument.
                val gameViewModel = target as GameViewModel
                val skipReason = p1 as SkipExerciseReason
                gameViewModel.useRelativeScore = true
                val sessionDataLogger = gameViewModel.sessionDataLogger
                val iS = gameViewModel.getLevelCode()
                val reason = skipReason.reason
                val analytics = sessionDataLogger.analytics
                val b = PodConfigManager.getCurrentLimit()
                val nS =
                    arrayOf(
                        Pair("level_code", iS),
                        Pair("configs_version", b),
                        Pair("reason", reason),
                    )
                // The event carries the level code, the current limit from PodConfigManager as
                // configs_version, and the skip reason.
                analytics.sendEvent("MA_skip_exercise", mapOf(*nS))
                sessionDataLogger.logSessionDataLogState(SessionDataLogState.EXERCISE_SKIP)
                gameViewModel.clearOverlay()
                gameViewModel.finishExercise(skipReason)
                gameViewModel.gameAudioPlayer.stop()
                Unit
            }
        }
}
