/*
 * Packs a tag and two captured values into a no-argument callable. invoke switches on the tag and
 * casts both values to the types that branch expects, so each tag must be built with a matching
 * pair.
 */
package editprofile

import androidx.compose.runtime.MutableState
import badges.ui.BadgesViewModel
import app.wear.os.WearOSImpl
import chat.message2.Message2
import chat.message2.MessageReply
import com.google.android.gms.wearable.CapabilityClient
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

// Runs one of several captured actions, selected by tag.
class DeferredAction(
  val tag: Int,
  val first: Any?,
  val second: Any?,
) : Function0<Any?> {
  override fun invoke(): Any? =
    when (tag) {
      // Returns a copy of the current personal info with the job-title error set, or null when
      // there is no personal info, and never writes it back to the state: 256 characters gives
      // MAX_CHARACTERS, 255 gives NONE.
      0 -> (first as EditProfileViewModel).let { viewModel ->
        (viewModel.state.value as EditProfileUiState).let { currentState ->
          currentState.personalInfoUi?.let { personalInfoUi ->
            personalInfoUi.copy(
              errorJobTitle =
                when {
                  (second as String).length > 255 -> CustomFormTextFieldErrorType.MAX_CHARACTERS
                  else -> CustomFormTextFieldErrorType.NONE
                },
            )
          }
        }
      }
      // Calls the reply callback only when the message has a reply. Either way the result is Unit.
      1 -> {
        (first as Message2).messageReply?.let { messageReply ->
          (second as (MessageReply) -> Unit).invoke(messageReply)
        }
        Unit
      }
      // The confirm callback runs before the flag is cleared.
      2 -> (first as Function0<*>).let { onConfirmClick ->
        onConfirmClick.invoke()
        (second as MutableState<Boolean>).value = false
        Unit
      }
      // The badges event is sent before the callback runs.
      3 -> (first as BadgesViewModel).let { viewModel ->
        viewModel.sendBadgesEvent()
        (second as Function0<*>).invoke()
        Unit
      }
      else -> (first as WearOSImpl).let {
        // Every tag other than 0 to 3 lands here and unregisters the capability listener.
        it.capabilityClient.removeListener(second as CapabilityClient.OnCapabilityChangedListener)
        Unit
      }
    }

}
