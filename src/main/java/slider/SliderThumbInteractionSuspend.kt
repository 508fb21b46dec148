/*
 * Collects the flow from interactionSource.c() through n0_2.l, using a collector that mirrors
 * events into the interactions collection. The collection then holds the events that have been
 * added and not yet removed.
 */
package slider

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import f1.r_2
import r0.j_2
import app.util.constant.g_2
import app.util.constant.n0_2

class SliderThumbInteractionSuspend(
    private val interactionSource: MutableInteractionSource,
    private val interactions: r_2<j_2>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val interactionFlow = interactionSource.c()
        n0_2.l(interactionFlow, ThumbInteractionCollector<j_2>(interactions))
    }

    class ThumbInteractionCollector<T>(
        private val interactions: r_2<j_2>
    ) : g_2<T> {
        override suspend fun emit(value: T) {
            // The unchecked cast throws ClassCastException if an emitted value is not a j_2.
            val event = value as j_2
            // The n_2.b_2 and b_2 events add themselves. Each of the other four types removes the
            // earlier event stored in its a field. Events of any other type fall through and leave
            // the collection unchanged.
            when {
                event is r0.n_2.b_2 -> interactions.add(event)
                event is r0.n_2.c_2 -> interactions.remove(event.a)
                event is r0.n_2.a_2 -> interactions.remove(event.a)
                event is r0.b_2 -> interactions.add(event)
                event is r0.c_2 -> interactions.remove(event.a)
                event is r0.a_2 -> interactions.remove(event.a)
            }
        }
    }
}
