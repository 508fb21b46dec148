/*
 * Runs one of six no-argument actions chosen by an integer kind, each casting the two captured
 * values to the types that action needs. Kinds 0 to 4 are fixed; any other kind falls into the
 * answer-validation branch. A capture of the wrong type for the chosen kind fails with
 * ClassCastException when invoked, not when constructed.
 */
package dashboard.academy.stories

import androidx.compose.ui.focus.FocusManager
import academy3.AcademyStorySectionItem
import movement.event.forwarder.MovementEventForwarder
import app.registration.FennoRaBottomSheet.WizardError
import fennora.FennoRaViewModel
import fennora.UpdateSignupFormState
import app.ui.textfields.OtpTextFieldState
import app.ui.answer.CustomQuestionAnswerState
import app.loki.ui2.BooleanUtils
import com.talratix.guarda.common.ui.components.textfields.helpers.OtpTextErrorType
import game.viewmodel.GameViewModel
import pt.pelranor.algorithmsvision.movementevents.HoldGiveUpEvent

internal class ActionLambdaDispatcher(
    private val kind: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (firstCapture as Function1<Any?, Any?>).invoke(secondCapture as AcademyStorySectionItem)
                // Returns true here, while kinds 1, 4 and the default branch return Unit and kinds
                // 2 and 3 return built values.
                return true
            }
            1 -> {
                (firstCapture as FocusManager).y(false)
                val vm = secondCapture as FennoRaViewModel
                // The signup form update carries the view model itself, the password-strength
                // error and the flag true.
                vm.updateState(UpdateSignupFormState(vm, WizardError.MakePasswordStrong, true))
                return Unit
            }
            2 -> {
                val forwarder = firstCapture as MovementEventForwarder
                val event = secondCapture as HoldGiveUpEvent
                val logMessage = forwarder.lazyLogger.encodeToString(HoldGiveUpEvent.serializer(), event)
                // Serializes the event through the forwarder's lazyLogger and returns the prefixed
                // text; nothing is written out here, the string is only returned.
                return "handleHoldGiveUpEvent: $logMessage"
            }
            3 -> {
                // Builds an error-marked OTP field state with a fixed length of 6 around the
                // captured text and error type.
                return OtpTextFieldState(
                    currentText = firstCapture as String,
                    length = 6,
                    isError = true,
                    errorType = secondCapture as OtpTextErrorType
                )
            }
            4 -> {
                (firstCapture as GameViewModel).updateState(false)
                (secondCapture as () -> Unit).invoke()
                return Unit
            }
            else -> {
                val answerState = firstCapture as CustomQuestionAnswerState?
                answerState?.validate()
                val isValid = answerState?.isValid()
                // The captured callback runs only when BooleanUtils.isTrue rejects the validity
                // result, which is null when there is no answer state.
                if (!BooleanUtils.isTrue(isValid)) {
                    (secondCapture as () -> Unit).invoke()
                }
                return Unit
            }
        }
    }
}
