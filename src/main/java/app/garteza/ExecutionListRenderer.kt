/*
 * Provides two lambdas chosen by kind. Kind 0 updates animation visibility in GarteZaUiState. Any
 * other kind adds wearable items to a lazy list scope, using the captured items, device and click
 * handler.
 */
package app.garteza

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import app.cv.replay.CVSessionController
import app.resolve.ItemContentType
import app.renlerel.ui.WearableItemRenderer
import com.talratix.guarda.cv.session.logic.model.ExecutionSide
import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase
import com.talratix.guarda.domain.wearable.Device2
import java.util.UUID

class ExecutionListRenderer(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) :
    (Any?) -> Any? { override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val animationId = first as UUID
                val sideFlow = second as CVSessionController
                val viewModel = third as GarteZaViewModel
                val m = p1 as GarteZaUiState
                m.copy(
                    animationUiStates = m.animationUiStates.map { pair ->
                        if (pair.animationId == animationId) {
                            pair.copy(isVisible = true, phase = AnimationPhase.NONE)
                        } else if (sideFlow.repDone.value != 0 &&
                            !nL.q_2.D(viewModel.selectedSide, ExecutionSide.BOTH.value, true)
                        ) {
                            pair.copy(isVisible = false, phase = AnimationPhase.EXIT, phaseEventId = pair.phaseEventId + 1)
                        } else pair
                    }
                )
            }
            else -> {
                val items = first as List<*>
                val device = second as Device2
                val onItemClick = third as (Any?) -> Any?
                val scope = p1 as LazyListScope
                scope.e(
                    items.size,
                    null,
                    ItemContentType(items, 1),
                    ComposableLambda(802480018, WearableItemRenderer(items, device, onItemClick), true)
                )
                Unit
            }
        }
    } }
