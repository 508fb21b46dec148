/*
 * Turns an EnrollmentConfig into a Page holding one single-choice question, and offers helpers
 * that turn a Boolean or String into the prefilled answer. yesNoOptions carries the option keys
 * "yes" and "no", which are the same strings answerFromBoolean emits, and defaultSection wraps
 * them as a required config with no title. buildPage maps each config option to an OptionValue and
 * puts a single Question on the page.
 */
package demographics2

import app.clinical.form.FormAnswer
import app.clinical.form.FormItem
import app.clinical.form.OptionValue
import app.clinical.form.Page
import app.clinical.form.Question
import app.enrollment6.EnrollmentConfig
import app.enrollment6.EnrollmentOptionItem

object DemographicsPages {
    val yesNoOptions: List<EnrollmentOptionItem> = listOf(
        EnrollmentOptionItem("yes", "answer_yes", null, null),
        EnrollmentOptionItem("no", "answer_no", null, null)
    )

    val defaultSection = EnrollmentConfig(
        title = null,
        isRequired = true,
        options = yesNoOptions
    )

    /**
     * Null gives no answer; true becomes "yes" and false becomes "no", so the stored choice
     * matches a yesNoOptions key.
     */
    fun answerFromBoolean(value: Boolean?): FormAnswer.SingleChoiceAnswer? {
        return value?.let { FormAnswer.SingleChoiceAnswer(if (it) "yes" else "no") }
    }

    fun answerFromString(answer: String?): FormAnswer.SingleChoiceAnswer? {
        return answer?.let { FormAnswer.SingleChoiceAnswer(it) }
    }

    fun buildPage(
        title: String?,
        questionId: String,
        fallbackText: String,
        config: EnrollmentConfig?,
        answer: FormAnswer.SingleChoiceAnswer?,
        disableAnswers: List<String>? = null,
        hideAnswers: List<String>? = null
    ): Page? {
        // A null config produces no page rather than a question with no options.
        if (config == null) {
            return null
        }
        // The config title is used first, and fallbackText only when that title is null; the same
        // text becomes both the page subtitle and the question text.
        val resolvedTitle = config.title ?: fallbackText
        val questionText = resolvedTitle
        // Each option key is used as both key and value, so an answer such as "yes" selects the
        // option keyed "yes"; a null description becomes an empty title.
        val options = config.options.map { option ->
            OptionValue(
                key = option.key,
                title = option.description ?: "",
                subtitle = "",
                value = option.key,
                analyticsValue = option.text,
                height = null,
                emoji = null
            )
        }
        // pageId is the same constant for every page built here; the caller's title goes on the
        // page, and the question's isRequired flag comes from config.
        return Page(
            pageId = 92,
            title = title,
            subtitle = resolvedTitle,
            context = null,
            questions = listOf(
                Question(
                    questionId = questionId,
                    question = questionText,
                    constraintText = null,
                    instructions = "move_enrollment_demographics_question_instructions",
                    item = FormItem.SingleChoice(options = options),
                    answer = answer,
                    isRequired = config.isRequired,
                    isDisabled = false,
                    condition = null,
                    disableAnswers = disableAnswers,
                    hideAnswers = hideAnswers,
                    visibleIf = null,
                    visibilityChecks = null,
                    item1 = null,
                    extraOptionKey = null,
                    optionValue = null
                )
            )
        )
    }
}
