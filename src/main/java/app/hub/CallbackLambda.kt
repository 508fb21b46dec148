/*
 * Bundles eleven unrelated callbacks into one Function1, so a single class can serve as each of
 * them. The captured target and the argument are cast to whatever the chosen id expects. Ids 0, 5
 * and 9 return a modified copy of a UI state, ids 6 and the fallback build new objects, and the
 * rest mutate the target and return Unit. A wrong target or argument type for the chosen id throws
 * ClassCastException at the cast.
 */
package app.hub

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import chat.ui.ChatUiState
import chat.ui.ChatViewModel
import app.game.model.GameUiState
import goals.PriroVelResponse
import app.home.data.HomeDataInfo
import app.compose.LokiOverlayUiState
import app.state.EntryDisposer
import app.state.StateRegistry
import app.textfield.FormFieldState
import app.ui.components4.ToastDataConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import com.talratix.guarda.dashboard.chat.ui.swordchat.video.SwordChatVideoPlayerActivity
import kotlinx.coroutines.flow.flowOf

/** Holds several small lambdas over a captured [target]; [id] selects which one [invoke] runs. */
class CallbackLambda(val target: Any?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val state = p1 as HubUiState
                // The toast config is read from the view model's current state rather than from
                // p1, so the copy hides whatever toast is current; a null config stays null.
                var toastConfig = (target as HubViewModel).stateHolder.value.toastDataConfig
                toastConfig = toastConfig?.copy(isVisible = false)
                return state.copy(toastDataConfig = toastConfig)
            }
            1 -> {
                // Only true triggers validation with NONE; false leaves the field untouched.
                if (p1 as Boolean) {
                    (target as FormFieldState).validate(PasswordTextFieldErrorType.NONE)
                }
                return Unit
            }
            2 -> {
                (target as MutableState<Boolean>).value = !(p1 as Boolean)
                return Unit
            }
            3 -> {
                val activity = target as SwordChatVideoPlayerActivity
                activity.finish()
                return Unit
            }
            4 -> {
                val builder: FirebaseRemoteConfigSettings.Builder =
                    p1 as FirebaseRemoteConfigSettings.Builder
                // Firebase Remote Config settings: a fetch within 3600 seconds (one hour) of the
                // last one is served from cache, and a fetch gives up after 2 seconds.
                builder.setMinimumFetchIntervalInSeconds(3600L)
                builder.setFetchTimeoutInSeconds(2L)
                return Unit
            }
            5 -> {
                val state = p1 as ChatUiState
                val configs = (target as ChatViewModel).stateHolder.value.configs
                // When configs is null, the safe call yields null and toString turns it into the
                // text "null", which becomes the single format argument.
                val toastConfig = ToastDataConfig(
                    2131969692,
                    formatArgs = listOf(configs?.displayValue.toString()),
                    isVisible = true,
                    isDismissible = true
                )
                return state.copy(toastDataConfig = toastConfig)
            }
            6 -> {
                val response = p1 as PriroVelResponse
                (target as MutableList<Any?>).add(HomeDataInfo("personal_goals", 0, response.goals))
                return flowOf(response)
            }
            7 -> {
                (target as MutableFloatState).floatValue = p1 as Float
                return Unit
            }
            8 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            9 -> {
                val state = p1 as GameUiState
                // Replaces the overlay state with the captured target whatever the previous one
                // was.
                return state.copy(lokiOverlayUiState = target as LokiOverlayUiState)
            }
            else -> {
                // Reached for every id outside 0 to 9, including negative ones; it wraps the
                // captured registry entry.
                return EntryDisposer(target as StateRegistry.Entry)
            }
        }
    }
}
