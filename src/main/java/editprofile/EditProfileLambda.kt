/*
 * Runs one of several captured actions chosen by switchType, casting field1 and field2 to the
 * types that branch expects; a mismatched pair throws ClassCastException. Branch 0 returns a
 * personal info state, branches 1 and 2 drive view models, and any other value calls a message
 * callback.
 */
package editprofile

import androidx.lifecycle.viewModelScope
import app.inject2.IntroViewModel
import chat.message2.Message2
import chat.message2.MessageReply
import chat.ui.ChatViewModel
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import kotlinx.coroutines.launch

internal class EditProfileLambda(
    private val switchType: Int,
    private val field1: Any,
    private val field2: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when (switchType) {
            0 -> {
                val viewModel = field1 as EditProfileViewModel
                val address = field2 as String

                // Returns null when personal info has not loaded. Blank is checked first, so "   "
                // gives EMPTY, and a 36-character address gives MAX_CHARACTERS.
                viewModel.state.value.personalInfoUi?.copy(
                    addressErrorType = when {
                        address.isBlank() -> CustomFormTextFieldErrorType.EMPTY
                        address.length > 35 -> CustomFormTextFieldErrorType.MAX_CHARACTERS
                        else -> CustomFormTextFieldErrorType.NONE
                    }
                )
            }
            1 -> {
                val viewModel = field1 as ChatViewModel
                val messageReply = field2 as MessageReply

                val found = viewModel.state.value.messages.any { message ->
                    message.uuid == messageReply.uuid
                }
                // A reply already among the loaded messages is set at once; otherwise it is loaded
                // in the view model scope.
                if (found) {
                    viewModel.setState {
                        copy(currentMessageAnswer = messageReply)
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.loadReplyMessage(messageReply)
                    }
                }
                // Runs right away in both cases, without waiting for the launched load.
                viewModel.hideTypingIndicator()
                Unit
            }
            2 -> {
                val viewModel = field1 as IntroViewModel
                val selectedKey = field2 as String

                viewModel.onboardingEvents.trackStepSubmitted(
                    screen = "pre_signup",
                    step = "marketing_source",
                    stepName = "Marketing Source",
                    stepNumber = 2,
                    isSkipped = false,
                    userType = "anonymous",
                    value = selectedKey
                )
                // The step is tracked before it advances.
                viewModel.advanceToNextStep()
                Unit
            }
            else -> {
                // Any other switchType treats field1 as a callback and field2 as the message
                // passed to it.
                val block = field1 as (Message2) -> Unit
                val message = field2 as Message2

                block.invoke(message)
                Unit
            }
        }
    }
}
