/*
 * Packs five small callbacks into one Function1, picked by kind. In each branch the same target is
 * cast to a different type and p1 to the matching argument type, so a kind built with the wrong
 * target fails with a ClassCastException when invoked.
 */
package app.chat.ui

import androidx.compose.runtime.MutableIntState
import badges.BadgeWrapper
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus
import app.dashboard.sections.GetHomeDashboardUseCase
import kotlin.jvm.functions.Function1
import move.home.MoveHomeUiState

class CallbackLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(
        p1: Any?,
    ): Any? {
        return when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<Any?, Any?>
                val status = p1 as VideoPlayedStatus
                callback.invoke(status)
                Unit
            }
            1 -> {
                val badge = target as BadgeWrapper?
                val state = p1 as MoveHomeUiState
                state.copy(badge = badge)
            }
            2 -> {
                (target as GetHomeDashboardUseCase).execute(
                    p1 as Int?,
                    "06"
                )
                Unit
            }
            3 -> {
                val reference = target as InferenceResult
                val result = p1 as InferenceResult
                // Returns a Boolean that is true only when the reference timestamp exceeds the
                // result's by at least 30000000. For example, 40000000 minus 5000000 gives
                // 35000000, which is true, while a newer result gives a negative difference and
                // false.
                reference.timestamp - result.timestamp >= 30000000L
            }
            else -> {
                // Low 32 bits of the packed size value
                (this.target as MutableIntState).e(((p1 as a2.l_2).a and 0xffffffffL).toInt())
                Unit
            }
        }
    }
}
