/*
 * Holds four small updates chosen by n, all applied to the captured value. Branch 0 replaces a
 * MoveHomeUiState's stars, branch 1 writes an Offset into a Compose MutableState, and branches 2
 * and 3 pass an incoming Int? on. Branches 1 and 2 return Unit; branch 3 returns whatever its call
 * returns.
 */
package move.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.talratix.guarda.domain.WeekDay

class MoveHomeValueUpdateFunction(
    @JvmField val handleOnconflictupdateAdapter: Any?,
    @JvmField val n: Int,
) : (Any?) -> Any? {
    // n selects which update this instance performs on its captured value
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (n) {
            0 -> {
                val moveHomeUiState = value as MoveHomeUiState
                // The captured list is stored directly as the new stars, so it must hold (WeekDay,
                // Int) pairs.
                moveHomeUiState.copy(stars = handleOnconflictupdateAdapter as List<Pair<WeekDay, Int>>)
            }
            // Writing MutableState.value notifies Compose, so composables that read this state
            // recompose with the new offset.
            1 -> {
                (handleOnconflictupdateAdapter as MutableState<Offset>).value = value as Offset
                Unit
            }
            2 -> {
                (handleOnconflictupdateAdapter as Tj.g_2).b(value as Int?, "11")
                Unit
            }
            else -> v0.A_2.v(handleOnconflictupdateAdapter as v0.t_2, value as Int?)
        }
}
