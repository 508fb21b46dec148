package app.clinical.form

/**
 * The type parameter ties each answer to its matching FormItem kind.
 */
sealed class FormAnswer<T : FormItem> {
    data class FreeText(val answer: String) : FormAnswer<FormItem.FreeText>()
    data class Date(val answer: java.util.Date) : FormAnswer<FormItem.Date>()
    data class SingleChoice(val answer: String) : FormAnswer<FormItem.SingleChoice>()
    data class MultipleChoice(val answers: List<String>) : FormAnswer<FormItem.MultipleChoice>()
    data class SelectorWheel(val answer: SelectorWheelAnswerValue) :
        FormAnswer<FormItem.SelectorWheel>()

    /**
     * Break carries no answer value.
     */
    data object Break : FormAnswer<FormItem.Break>()
}
