/*
 * Jumps the list to the first question whose hasError is set, deriving that question's item index
 * from the rows before it.
 */
package app.form

import androidx.compose.foundation.lazy.LazyListState
import app.clinical.form.FormItem
import app.clinical.form.Page

suspend fun ScrollToErrorEffect(
    state: Page,
    scrollState: LazyListState
) {
    val questionsWithError = state.questions
    if (questionsWithError.isEmpty()) return
    val i = questionsWithError.indexOfFirst { it.hasError }

    // Handle case where no error is found
    if (i == -1) {
        return
    }
    var sum = 0
    questionsWithError.take(i).forEach { item ->
        val optionCount = when (val option = item.option) {
            is FormItem.SingleChoice -> option.options.size + 1
            is FormItem.MultipleChoice -> option.options.size + 1
            is FormItem.DoubleSingleChoiceWithIcons -> option.options.size + 1
            is FormItem.MultipleChoiceWithSmallIcons -> option.options.size + 1
            is FormItem.MultipleChoiceWithIcons -> option.options.size + 1
            else -> 0
        }
        sum += optionCount
    }
    val jobAdded = i * 2
    // Each earlier question counts two rows, and choice-type questions add their option count plus
    // one. For example, an error at i = 2 after a three-option SingleChoice and a non-choice item
    // gives sum 4 and jobAdded 4, so the target is 4 + 4 + 1 = 9.
    scrollState.scrollToItem(jobAdded + sum + 1, 0)
}
