/*
 * Reads state from UI Page lists without modifying them. canAdvanceFrom decides whether the form
 * may move on automatically, and allQuestionsMarked checks whether every question on a page is
 * marked. findSelectedOptions matches a question's answer back to its option values, and
 * collectAnswers flattens pages into a map keyed by page id and then question id.
 */
package app.clinical.form2

import app.booking.slot.DateUtils2.formatDate
import app.clinical.form.FormAnswer.DateAnswer
import app.clinical.form.FormAnswer.FreeTextAnswer
import app.clinical.form.FormAnswer.MultipleChoiceAnswer
import app.clinical.form.FormAnswer.SelectorWheelAnswer
import app.clinical.form.FormAnswer.SingleChoiceAnswer
import app.clinical.form.FormItem.DoubleSingleChoiceWithIcons
import app.clinical.form.FormItem.FreeText
import app.clinical.form.FormItem.LinearScale
import app.clinical.form.FormItem.LinearSlider
import app.clinical.form.FormItem.MultipleChoice
import app.clinical.form.FormItem.MultipleChoiceWithIcons
import app.clinical.form.FormItem.MultipleChoiceWithSmallIcons
import app.clinical.form.FormItem.Selector
import app.clinical.form.FormItem.SingleChoice
import app.clinical.form.FormItem.Slider
import app.clinical.form.FormItem.SliderArcRtl
import app.clinical.form.FormItem.SmallFreeText
import app.clinical.form.OptionValue
import app.clinical.form.Page
import app.clinical.form.FormAnswer
import extensions.orZero

/**
 * All four conditions must hold: the page has questions, its first question is a SingleChoice, the
 * answer check passes, and a following page exists.
 */
fun canAdvanceFrom(
  pageIndex: Int,
  pages: List<Page>,
  checkAnswered: Boolean
): Boolean {
  // An out-of-range index, negative ones included, yields null here and makes the result false.
  val currentPage = pages.getOrNull(pageIndex)
  val firstQuestion = currentPage?.questions?.firstOrNull()
  // When answers are checked, an already answered first question blocks advancing
  val questionCanBeAdvanced = checkAnswered && firstQuestion?.answer == null || !checkAnswered
  // With three pages and index 2, the next index 3 falls outside the indices, so the last page
  // never advances.
  val nextPageBelongsToForm = pageIndex + 1 in pages.indices
  return currentPage?.questions?.lastOrNull() != null &&
    firstQuestion?.option is SingleChoice &&
    questionCanBeAdvanced &&
    nextPageBelongsToForm
}

/**
 * A null page or null question list gives false, while an empty question list gives true because
 * all holds vacuously.
 */
fun allQuestionsMarked(
  page: Page?
): Boolean = page?.questions?.all { question -> question.marked } == true

/**
 * The first page and question matching the ids are used. The result pairs the options whose value
 * occurs in the answer with that answer. It is null when the page, question or answer is missing,
 * or when the option type is unhandled.
 */
fun findSelectedOptions(
  pageId: String,
  questionId: String,
  pages: List<Page>
): Pair<List<OptionValue>, FormAnswer>? {
  val page = pages.firstOrNull { it.pageId == pageId }
  val question = page?.questions?.firstOrNull { it.id == questionId }
  // Only free-text, multiple-choice and single-choice answers yield values. Other types leave this
  // null, so every option filter below returns an empty list.
  val questionAnswers = when (question?.answer) {
    is FreeTextAnswer -> listOf((question.answer as FreeTextAnswer).text)
    is MultipleChoiceAnswer -> (question.answer as MultipleChoiceAnswer).choices
    is SingleChoiceAnswer -> listOf((question.answer as SingleChoiceAnswer).choice)
    else -> null
  }

  // Free-text items have no options and give an empty list, and unlisted item types give null,
  // which makes the whole result null.
  val selectedOptions = when (val formItem = question?.option) {
    is SmallFreeText,
    is FreeText -> emptyList<OptionValue>()
    is DoubleSingleChoiceWithIcons -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    is LinearScale -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    is LinearSlider -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    is MultipleChoice -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    is MultipleChoiceWithIcons -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    is MultipleChoiceWithSmallIcons -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    is Selector -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    is SingleChoice -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    is Slider -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    is SliderArcRtl -> formItem.options.filter { questionAnswers?.contains(it.value) == true }
    else -> null
  }

  return question?.answer
    ?.let { answer -> selectedOptions?.let { options -> Pair(options, answer) } }
}

/**
 * Without the whitelist, every page with at least one question is kept, with all of its questions.
 * Hidden questions are mapped to an empty string.
 */
fun List<Page>.collectAnswers(
  withWhitelist: Boolean
): Map<String, Map<String, Any?>> = this
  .filter { page ->
    page.questions?.any { if (withWhitelist) it.answer != null else true } == true
  }
  .associate { answeredQuestions ->
    val questions = if (withWhitelist) {
      // A page kept only for a hidden answered question ends up mapped to an empty map.
      answeredQuestions.questions?.filter {
        it.answer != null && it.isVisible
      }
    } else answeredQuestions.questions

    // The !! calls throw on a null page id, question list or question id. Duplicate ids keep the
    // last entry, because associate overwrites earlier ones.
    answeredQuestions.pageId!! to questions!!.associate { question ->
      question.id!! to
        if (question.isVisible || withWhitelist) {
          // A date becomes a yyyy-MM-dd string, and a wheel value is converted by its unit's
          // toBaseUnitConverted and then passed through orZero, which receives null when the wheel
          // has no unit. Unanswered questions and other answer types give an empty string.
          when (question.answer) {
            is FreeTextAnswer -> (question.answer as FreeTextAnswer).text
            is MultipleChoiceAnswer -> (question.answer as MultipleChoiceAnswer).choices
            is SingleChoiceAnswer -> (question.answer as SingleChoiceAnswer).choice
            is DateAnswer -> (question.answer as DateAnswer).date.formatDate("yyyy-MM-dd")
            is SelectorWheelAnswer -> (question.answer as SelectorWheelAnswer).wheelValue.let { wheel ->
              wheel.unit?.toBaseUnitConverted(wheel.value)
            }.orZero()

            else -> ""
          }
        } else ""
    }
  }
