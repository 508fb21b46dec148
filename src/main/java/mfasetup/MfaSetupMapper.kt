/*
 * Converts the MFA setup screen state into a list of MfaMethod items and back, building one method
 * per question answer and carrying the chosen answer as each item's isSelected flag.
 */
package mfasetup

import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import app.ui.auth.MFASetupUi
import app.ui.composables.CheckBoxItem
import com.talratix.guarda.authentication.mfasetup.MFAType
import mfa.setup.MfaMethod

internal object MfaSetupMapper {

    /**
     * An answer is marked selected when its key matches the selected answer's key, and a missing
     * value becomes an empty identifier.
     */
    fun MFASetupUi.toItemList(): ArrayList<MfaMethod> {
        return ArrayList(
            mfaMethodQuestion.answers.map { answer ->
                MfaMethod(
                    identifier = answer.value.orEmpty(),
                    mfaType = MFAType.fromType(answer.key),
                    isSelected = mfaMethodQuestion.selectedAnswer?.key == answer.key
                )
            }
        )
    }

    fun List<MfaMethod>.toState(): MFASetupUi {

        val questionAnswer = QuestionAnswer(
            answers = map { item ->
                Answer(
                    key = item.mfaType.name,
                    value = item.identifier
                )
            }
        )

        // Answers keep the list's order, so the first selected item's index picks its answer; with
        // none selected, -1 yields null.
        val updatedQuestionAnswer = questionAnswer.withSelectedAnswer(
            questionAnswer.answers.getOrNull(indexOfFirst { it.isSelected })
        )


        // The consent checkbox is always rebuilt as checked, whatever it was before.
        return MFASetupUi(
            mfaMethodQuestion = updatedQuestionAnswer,
            consentCheckBox = CheckBoxItem(
                "",
                "",
                isChecked = true,
            )
        )
    }
}
