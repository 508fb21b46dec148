/*
 * Sealed hierarchy, so an exhaustive when over an answer must handle every variant listed here.
 */
package app.clinical.form

/**
 * Each answer matches one FormItem kind.
 */
sealed class FormAnswer {
    data class FreeTextAnswer(val text: String) : FormAnswer()
    data class DateAnswer(val date: java.util.Date) : FormAnswer()
    data class SingleChoiceAnswer(val choice: String) : FormAnswer()
    data class MultipleChoiceAnswer(val choices: List<String>) : FormAnswer()
    data class SelectorWheelAnswer(val wheelValue: SelectorWheelAnswerValue) :
        FormAnswer()

    /**
     * Carries no data, so one shared instance stands for every break answer.
     */
    data object BreakAnswer : FormAnswer()
}
