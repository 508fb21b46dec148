/*
 * Runs a one-argument callback chosen by kind against a single captured target. Player events
 * refresh story or media state. Broadcast payloads update a connection-state sink. Layout and size
 * events feed a state or a callback, and draw calls paint a progress ring. Each branch casts
 * target and arg to its own types, so a mismatched pairing throws ClassCastException.
 */
package dashboard.academy.stories

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import app.util4.Payload
import com.talratix.guarda.onboarding.ui.OnboardingDestination
import com.talratix.guarda.onboarding.ui.OnboardingViewModel
import com.talratix.guarda.wearable.common.ConnectionState
import dimens.Dimensions
import drawing.ProgressRing
import kotlinx.coroutines.launch
import app.video.MediaSessionViewModel
import player.PlayerState

class DispatchCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as StoryPlayerViewModel
                arg as PlayerState
                // The PlayerState argument is only type-checked; the index passed on is the story
                // index already held in uiState.
                viewModel.onStoryPageSelected(viewModel.uiState.value.storyIndex)
            }
            1 -> {
                val sink = target as tL.r_2<ConnectionState>
                val payload = arg as Payload
                // Payload text other than the three listed GATT actions is ignored and leaves the
                // sink untouched.
                when (payload.text) {
                    "com.jstylelife.ble.service.ACTION_GATT_DISCONNECTED" -> sink.p(ConnectionState.DISCONNECTED)
                    "com.jstylelife.ble.service.ACTION_GATT_CONNECTING" -> sink.p(ConnectionState.CONNECTING)
                    "com.jstylelife.ble.service.ACTION_GATT_CONNECTED" -> sink.p(ConnectionState.CONNECTED)
                }
            }
            2 -> {
                val viewModel = target as MediaSessionViewModel
                arg as PlayerState
                // onPlayerError runs in a coroutine launched on the view model's scope, not
                // directly on the caller.
                viewModel.viewModelScope.launch { viewModel.onPlayerError() }
            }
            // Keeps the height part of the packed size
            3 -> (target as MutableIntState).e(((arg as a2.l_2).a and 0xffffffffL).toInt())
            4 -> {
                val viewModel = target as OnboardingViewModel
                val destination = arg as OnboardingDestination
                if (viewModel.stateMachine.p(destination) is tL.j_2.b_2) {
                    viewModel.logger.debug("Failed to send state machine event event")
                }
                // lastEvent is updated whether or not the state machine accepted the destination.
                viewModel.lastEvent = destination.step.event
            }
            5 -> {
                // A null callback makes this branch do nothing. Otherwise the callback receives
                // true when layout coordinates are present and false when they are null.
                val callback = target as ((Boolean) -> Any?)?
                val layout = arg as LayoutCoordinates?
                callback?.invoke(layout != null)
            }
            else -> {
                val ring = target as ProgressRing
                val scope = arg as DrawScope
                ring.draw(scope, scope.l1(Dimensions.strokeWidth), 1f)
            }
        }
    }
}
