/*
 * Runs one of three one-argument actions chosen by caseIndex, casting p0 to the type each branch
 * needs, so a wrongly typed argument throws ClassCastException. Any index other than 0 or 1
 * updates the questionnaire.
 */
package app.callbacks3

import app.gamestate.calc.StateUpdateFunction
import app.onboarding.form.HealthInsuranceForm
import editprofile.EditProfileViewModel
import questionnaire3.QuestionnaireData
import ui.questionnaire.LorraLiaQuestionnaireViewModel
import com.talratix.guarda.chat.logic.domain.events.ChatEvent

class ChatInputCallback(val caseIndex: Int, private val receiver: Any) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {

        when (caseIndex) {

            0 -> {

                val message = p0 as String
                val it = receiver as ChatViewModel
                // The message-length error event is sent before the message is shown.
                it.chatEvents.send(ChatEvent.ErrorEvent(ChatEvent.ErrorEventType.MessageLength, null))
                it.showMessage(message = message)
            }
            1 -> {

                val it = receiver as EditProfileViewModel
                // A null form is passed through. The StateUpdateFunction is bound to the same view
                // model.
                it.updateStateAndRun(
                    p0 as HealthInsuranceForm?,
                    true,
                    StateUpdateFunction(it, 1),
                )
            }

            else -> (receiver as LorraLiaQuestionnaireViewModel).updateQuestionnaire(p0 as QuestionnaireData)
        }
    }
}
