package app.enrollment.questions

import app.enrollment6.EnrollmentOptionItem
import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import com.talratix.guarda.R

/**
 * A one-choice question of the options given: formatter tags it, the option of selectedValueKey is its answer,
 * and an interactive question is one that must be answered. An option without text (the default yes and no)
 * shows the app's own label.
 */
fun mapConditions(
    items: List<EnrollmentOptionItem>,
    formatter: String,
    isInteractive: Boolean = true,
    selectedValueKey: String? = null,
): QuestionAnswer {
    val answers = items.map { option ->
        Answer(
            key = option.key,
            resValue = when {
                option.text.isNotEmpty() -> -1
                option.key == "yes" -> R.string.demographics_answer_yes
                else -> R.string.demographics_answer_no
            },
            value = option.text.ifEmpty { null },
            icon = option.icon,
            description = option.description,
        )
    }
    return QuestionAnswer(
        testTagId = formatter,
        answers = answers,
        selectedAnswer = answers.firstOrNull { it.key == selectedValueKey },
        isMandatory = isInteractive,
    )
}
