/*
 * Keeps the state of a paged form for its screens. Each user action edits a question inside form
 * through updateQuestion, then updateState re-reads the visible pages into a MutableStateFlow that
 * screens observe as state. The selected page index, the Next-button flag and the validating flag
 * live only in that flow, while answers, errors and marks live in form. Handlers look up the
 * current page from the flow's value before writing, so they act on whichever page is selected
 * when called. isComplete validates the current page, writes its errors back and puts the state
 * into validating mode until the next edit.
 */
package app.form.state

import com.talratix.guarda.R
import app.booking.slot.DateUtils2
import app.clinical.form.ErrorType as ErrorType2
import app.clinical.form.FormAnswer
import app.clinical.form.FormItem
import app.clinical.form.PageFilter
import app.clinical.form.SelectorWheelAnswerValue
import app.clinical.form2.allQuestionsMarked
import app.clinical.form2.canAdvanceFrom
import app.clinical.form2.validateInput
import com.talratix.guarda.clinical.form.logic.QuestionType
import com.talratix.guarda.domain.form.SelectorWheelValues
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.util.Date

/**
 * When validateOnNext is false, init, goNext and selectAndAdvance always show the Next button.
 * When it is true, they hide it whenever canAdvanceFrom returns true for the page being shown.
 */
class FormController(
    val form: PageFilter,
    private val validateOnNext: Boolean,
) {
    private val stateFlow: MutableStateFlow<FormState>

    /** What the form screens draw: the visible pages, the selected one and the Next button. */
    val state: StateFlow<FormState> get() = stateFlow

    init {
        // Pages are filtered before the flow exists, so the first button flag is computed against
        // the same list the state starts with.
        val pages = form.filterVisible(false)
        stateFlow = MutableStateFlow(
            FormState(
                pages = pages,
                allPages = form.pages,
                isNextButtonVisible = !validateOnNext || !canAdvanceFrom(
                    pageIndex = 0,
                    pages = pages,
                    checkAnswered = true,
                )
            )
        )
    }

    fun hasPrevious(): Boolean {
        val index = stateFlow.value.pageSelectedIndex + 1
        return index in stateFlow.value.pages.indices
    }

    fun answerDate(id: String, date: Date) {
        val page = stateFlow.value.currentPage ?: return
        val pageId = page.pageId ?: return
        // lastOrNull means a duplicate id on the page resolves to its last entry. A missing
        // question leaves restriction null, which counts as a valid date.
        val question = page.questions.lastOrNull { it.id == id }
        val restriction = question?.validationType
        // Example: validationType "future" with a date one hour ahead gives true, "past" needs
        // isBeforeToday, and any other non-empty value gives false.
        val correctAnswer =
            (restriction == "past" && DateUtils2.isBeforeToday(date)) ||
                    (restriction == "future" && date.after(Date())) ||
                    restriction.isNullOrEmpty()
        // RequiredUpdater stores the opposite of correctAnswer into hasError, so a date outside
        // the restriction is flagged before the answer is saved.
        form.updateQuestion(pageId, id, RequiredUpdater(correctAnswer))
        setAnswer(id, FormAnswer.DateAnswer(date))
    }

    fun selectOption(id: String, selectedOption: String) {
        val page = stateFlow.value.currentPage ?: return
        val pageId = page.pageId
        // The chosen key must exist among the SingleChoice options. An unknown key, or a question
        // of another type, sets the answer to null rather than keeping the earlier one.
        form.updateQuestion(pageId, id) { question ->
            val formItem = question.option as? FormItem.SingleChoice
            val newAnswer = if (formItem != null) {
                formItem.options.find { it.key == selectedOption }?.let { formOption ->
                    FormAnswer.SingleChoiceAnswer(formOption.key)
                }
            } else {
                null
            }
            question.copy(answer = newAnswer)
        }
        updateState(isValidatingPage = false)
    }

    fun selectWheelValue(id: String, value: String, displayedValues: SelectorWheelValues?) {
        val page = stateFlow.value.currentPage ?: return
        val pageId = page.pageId
        // Only SelectorWheel questions keep the value, stored together with displayedValues; other
        // types get a null answer.
        form.updateQuestion(pageId, id) { question ->
            val formItem = question.option as? FormItem.SelectorWheel
            val newAnswer = if (formItem != null) {
                FormAnswer.SelectorWheelAnswer(
                        SelectorWheelAnswerValue(value, displayedValues)
                    )
            } else {
                null
            }
            question.copy(answer = newAnswer)
        }
        updateState(isValidatingPage = false)
    }

    fun selectAndAdvance(id: String, selectedOption: String) {
        // Captured before setAnswer, so the advance check uses the page the choice was made on.
        val pageBeforeSelect = stateFlow.value.pageSelectedIndex
        setAnswer(id, FormAnswer.SingleChoiceAnswer(selectedOption))

        // checkAnswered is false here, unlike the true passed when the button flag is recomputed
        // below.
        val canGoNext = canAdvanceFrom(pageBeforeSelect, stateFlow.value.pages, false)
        if (validateOnNext && canGoNext) {
            goNext()
        } else {
            val pageNow = stateFlow.value.pageSelectedIndex
            // When staying on the page, the button flag is recomputed against the pages that
            // setAnswer refreshed.
            val show = !validateOnNext || !canAdvanceFrom(pageNow, pages = stateFlow.value.pages, true)
            stateFlow.update {
                it.copy(isNextButtonVisible = show)
            }
        }
    }

    fun enterText(
        id: String,
        text: String,
        acceptingErrors: Boolean,
        type: QuestionType? = null,
    ) {
        // A null type drops the input without validating it or refreshing the state.
        if (type == null) return
        val state = stateFlow.value
        val validateEnabled = state.isValidatingPage
        val page = state.currentPage ?: return
        val pageId = page.pageId ?: return
        // A missing question gives null bounds and counts as not required.
        val question = page.questions.find { it.id == id }
        val min = question?.min?.toDouble()
        val max = question?.max?.toDouble()
        val required = question?.required == true
        // Order matters. acceptingErrors clears the error first. While isValidatingPage is set
        // (after isComplete), a required field is only checked for emptiness. Otherwise
        // validateInput applies the type's rules, with min and max as doubles.
        val error = when {
            acceptingErrors -> ErrorType2.None()
            validateEnabled && required -> if (text.isEmpty()) ErrorType2.Invalid(R.string.cannot_be_empty) else ErrorType2.None()
            else -> type.validateInput(text, required, min, max)
        }
        form.updateQuestion(pageId, id) { question ->
            question.copy(errorType = error)
        }
        // Resetting isValidatingPage means the next call goes through validateInput again.
        updateState(isValidatingPage = false)
    }

    /**
     * On the first page it returns false and changes nothing. Otherwise it moves back one page and
     * shows the Next button.
     */
    fun goBack(): Boolean {
        val index = stateFlow.value.pageSelectedIndex - 1
        if (index >= 0) {
            // Answers on the page being left are cleared, except BreakAnswer ones, and each
            // setAnswer call also refreshes the pages.
            for (it in stateFlow.value.pages[stateFlow.value.pageSelectedIndex].questions) {
                if (it.answer !is FormAnswer.BreakAnswer) setAnswer(it.id, null)
            }
            stateFlow.update {
                it.copy(pageSelectedIndex = index, isNextButtonVisible = true)
            }
            updateState(isValidatingPage = false)
            return true
        } else {
            return false
        }
    }

    /**
     * Moves forward one page and computes the button flag for the page being entered, not the one
     * being left.
     */
    fun goNext() {
        val index = stateFlow.value.pageSelectedIndex + 1
        val show = !validateOnNext || !canAdvanceFrom(index, pages = stateFlow.value.pages, true)
        stateFlow.update {
            it.copy(pageSelectedIndex = index, isNextButtonVisible = show)
        }
        updateState(isValidatingPage = false)
    }

    /**
     * A null id or no current page returns without touching form or state.
     */
    fun setAnswer(id: String?, answer: FormAnswer?) {
        val page = stateFlow.value.currentPage ?: return
        val pageId = page.pageId
        form.updateQuestion(pageId, id ?: return) { question ->
            question.copy(answer = answer)
        }
        updateState(isValidatingPage = false)
    }

    /**
     * MutableStateFlow.update may rerun its lambda on a concurrent write, so form is read inside
     * it. pageSelectedIndex is kept as is, so currentPage becomes null if the visible list shrinks
     * below it.
     */
    fun updateState(isValidatingPage: Boolean) {
        stateFlow.update {
            val pages = form.filterVisible(false)
            it.copy(pages = pages, isValidatingPage = isValidatingPage)
        }
    }

    /**
     * Returns false when no page is selected or the page has no id.
     */
    fun isComplete(): Boolean {
        val page = stateFlow.value.currentPage ?: return false
        val pageId = page.pageId ?: return false
        val questions = page.questions

        // marked stays set only when the snapshot question is marked too.
        questions.forEach { question ->
            form.updateQuestion(pageId, question.id) { q ->
                q.copy(marked = q.marked && question.marked)
            }
        }

        // Errors are computed from the snapshot taken at the start, not from the copies changed by
        // the marked step.
        questions.forEach { question ->
            val required = question.required
            val type = question.option
            val maxQuestions = question.maxChecked
            val answer = question.answer

            // A required question with no answer gets an Empty error whatever its type, except
            // BreakWithConsents. Answered or optional questions fall through to the type checks.
            val (error, errorType) = when {
                required && answer == null && type !is FormItem.BreakWithConsents -> Pair(
                    true,
                    ErrorType2.Empty()
                )

                type is FormItem.MultipleChoice -> {
                    val choices = answer as? FormAnswer.MultipleChoiceAnswer
                    val error =
                        required && choices != null && (maxQuestions ?: 0) > 0 && choices.choices.size > (maxQuestions ?: 0)
                    Pair(error, (ErrorType2.LimitOptions(R.string.choose_at_least, limit = maxQuestions ?: 0)))
                }

                type is FormItem.FreeText -> {
                    val text = (answer as? FormAnswer.FreeTextAnswer)?.text
                    val error = required && text.isNullOrEmpty()
                    Pair(error, ErrorType2.Invalid(R.string.cannot_be_empty))
                }

                type is FormItem.SmallFreeText -> {
                    // Missing text is validated as an empty string, using the rules of the
                    // question's validationType and its bounds.
                    val text = (answer as? FormAnswer.FreeTextAnswer)?.text ?: ""
                    val questionType = QuestionType.fromType(question.validationType)
                    val minQuestion = question.min?.toDouble()
                    val maxQuestion = question.max?.toDouble()
                    val errorType = questionType?.validateInput(text, required, minQuestion, maxQuestion)

                    val error = errorType !is ErrorType2.None
                    Pair(error, errorType)
                }

                else -> Pair(false, null)
            }

            // Every question has hasError and errorType rewritten, so an error from an earlier run
            // is cleared once it passes. A null errorType is stored as None.
            form.updateQuestion(pageId, question.id) { q ->
                q.copy(hasError = error, errorType = errorType ?: ErrorType2.None())
            }
        }

        // Validating mode makes enterText check only emptiness on required fields until an edit
        // calls updateState(false).
        updateState(isValidatingPage = true)
        val currentPage = stateFlow.value.currentPage
        // Reads the refreshed page, so the errors just written are seen. A question passes when it
        // has no error and is either optional or answered. For BreakWithConsents, answered means
        // every required consent key is among the MultipleChoiceAnswer choices. Example: with
        // required keys a and b, choices [a] fails and [a, b] passes; an answer of any other type
        // passes.
        val isComplete = currentPage?.questions?.all { q ->
            val isValidConsent = if (q.option is FormItem.BreakWithConsents) {
                val consents = q.option.options.filter { it.required }
                // Every required consent has to be among the chosen answers
                consents.isEmpty() ||
                        (q.answer != null && q.answer !is FormAnswer.MultipleChoiceAnswer) ||
                        consents.all {
                            (q.answer as FormAnswer.MultipleChoiceAnswer?)?.choices?.contains(it.key) == true
                        }
            } else {
                q.answer != null
            }
            (!q.required || isValidConsent) && !q.hasError
        } ?: false
        // If validation fails, the page still counts as complete when allQuestionsMarked accepts
        // it.
        return isComplete ||
                allQuestionsMarked(currentPage)
    }
}
