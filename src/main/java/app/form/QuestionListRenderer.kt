/*
 * Fills a lazy list for one form page, adding items in display order. First comes a header built
 * from the page, then for each question an optional section header and the rows its FormItem kind
 * needs, then an optional bottom action. Every row is a small function object wrapped by
 * composableLambdaInstance under a fixed key. Each row carries the question's answer, error flag
 * and id plus the matching answer callback, so taps travel back to the caller as (questionId,
 * value) pairs. The two helpers at the end do the wrapping and cast the result to the shape each
 * LazyListScope call expects.
 */
package app.form

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import app.clinical.form.FormAnswer
import app.clinical.form.FormItem
import app.clinical.form.Page
import app.clinical.form.Question
import app.form.dimens.FormDimens
import app.pair.GridRowItem
import app.pair.itemIf
import app.pair.spacerItem
import app.ui.dimens11.Dimens
import app.booking.slot.DateUtils2

/**
 * Holds only vals and is applied to a LazyListScope. selectedId, when non-null, hides every
 * per-question section title and is also handed to the header and break items. columnsPerRow
 * reaches only the date action, maxWidth feeds the tile width rule, and showBottomAction both
 * gates the trailing item and is passed into it.
 */
class QuestionListRenderer(
    private val page: Page,
    private val items: List<Question>,
    private val selectedId: String?,
    private val context: Context,
    private val columnsPerRow: Int,
    private val maxWidth: Dp,
    private val focusManager: FocusManager,
    private val onOpenUrl: (String) -> Unit,
    private val onAnswerSingleChoice: (questionId: String, value: String) -> Unit,
    private val onAnswerMultipleChoice: (questionId: String, value: String) -> Unit,
    private val onAnswerSliderChoice: (questionId: String, value: String) -> Unit,
    private val onAnswerFreeText: (questionId: String, value: String) -> Unit,
    private val onTextInputEvent: (String, Any?, Any?, Any?) -> Unit,
    private val onAnswerSelector: (String, Any?, Any?) -> Unit,
    private val onAnswerDateChange: (questionId: String, value: String) -> Unit,
    private val onBottomAction: () -> Unit,
    private val showBottomAction: Boolean,
) : Function1<LazyListScope, Unit> {

    /**
     * Only collects item descriptions here; the wrapped item lambdas do the drawing when the lazy
     * list later composes them.
     */
    override fun invoke(list: LazyListScope) {
        // Looks at the first question only; an empty page yields null, which is not a Break, so
        // the page id becomes the header title.
        val firstQuestion = page.questions.firstOrNull()
        // No page header when the page starts with a break
        val headerTitle =
            if ((firstQuestion?.option) is FormItem.Break) null else page.pageId
        // Local copy of the field, read by the title rule below and by the header and break items.
        val selectedId = selectedId

        // The header item is emitted first on every run, even when headerTitle is null, in which
        // case QuestionHeaderItem draws only the subtitle, if any.
        list.item(
            content = itemContent(
                914722337,
                QuestionHeaderItem(
                    question = page,
                    title = headerTitle,
                    questionId = selectedId,
                ),
            ),
        )

        // Iterates items rather than page.questions; page is used here only for the header and the
        // first-question check.
        items.forEach { question ->
            val title = if (selectedId != null || headerTitle == question.section) null else question.section
            val questionOption = question.option
            val heading = question.heading
            // Date, free text, number input and break rows never get a section header, whatever
            // the title.
            val isDivider = questionOption is FormItem.Date2 ||
                    questionOption is FormItem.FreeText ||
                    questionOption is FormItem.NumberInput ||
                    questionOption is FormItem.Break || title == null

            // The section header is requested with the negated divider flag, so every case above
            // suppresses it.
            list.itemIf(!isDivider, content = itemContent(57411179, SectionHeaderItem(0, list, title)))
            val spacingTiny = Dimens.spacingTiny
            val sizeTen = Dimens.sizeTen
            // Compares the page id with the question's raw heading; only the free-text and
            // number-input heading rows receive this flag.
            val isNewHeading = headerTitle != heading
            val formAnswer = question.answer

            // Chooses the rows by the question's FormItem subtype; the smart cast gives each
            // branch typed access to fields such as options, links, minValue or inputType.
            when (val option = question.option) {
                is FormItem.Date2 -> {
                    // Unlike the other branches this is a hard cast: a non-null answer of another
                    // type throws ClassCastException, while a null answer passes through and gives
                    // formatDefaultDate null.
                    val dateAnswer = formAnswer as FormAnswer.DateAnswer?
                    val formattedDate = DateUtils2.formatDefaultDate(dateAnswer?.date)
                    // DateRangeAction receives this action alongside the formatted date, heading
                    // and error flag; columnsPerRow is used only here.
                    val dateSelectAction = DateSelectAction(
                        focusManager,
                        dateAnswer,
                        question,
                        context,
                        columnsPerRow,
                        onAnswerDateChange,
                    )
                    list.item(
                        content = itemContent(
                            1552278903,
                            DateRangeAction(
                                question.title,
                                dateSelectAction,
                                formattedDate,
                                question.heading,
                                question.hasError,
                                Modifier,
                            ),
                        ),
                    )
                }

                is FormItem.SingleChoice -> {
                    // Single choice emits, in order, a description row, a label, one row per
                    // option, then the error row.
                    list.descriptionItem(question.description)
                    val hasError = question.hasError
                    val singleChoiceAnswer =
                        formAnswer as? FormAnswer.SingleChoiceAnswer
                    list.item(content = itemContent(1620727136, LabelItem(question.title, spacingTiny)))
                    val options = option.options
                    // A null key makes the lazy list key rows by position; the content-type lambda
                    // and the row lambda both receive the option index.
                    list.items(
                        options.size,
                        null,
                        SingleChoiceContentType(options, 0),
                        indexedItemContent(
                            802480018,
                            SingleChoiceRowItem(
                                options,
                                spacingTiny,
                                singleChoiceAnswer,
                                hasError,
                                focusManager,
                                onAnswerSingleChoice,
                                question.id,
                            ),
                        ),
                    )
                    // Emitted whether or not hasError is set; the flag itself is passed along.
                    list.item(content = itemContent(1406879895, ErrorMessageItem(hasError)))
                }

                is FormItem.TileChoice -> {
                    val tileMaxWidth = FormDimens.tileMaxWidth
                    // Dividing a Dp by an Int keeps the Dp unit.
                    val quarterWidth = maxWidth / 4
                    // Tiles never take more than a quarter of the available width
                    val tileWidth = if (tileMaxWidth > quarterWidth) quarterWidth else tileMaxWidth
                    // Padding follows the same comparison: e.g. maxWidth 400.dp gives a 100.dp
                    // quarter, so a tileMaxWidth of 120.dp is clamped to 100.dp and paired with
                    // FormDimens.tilePadding, while 80.dp stays 80.dp with Dimens.spacingSmall.
                    val tilePadding = if (tileMaxWidth > quarterWidth) FormDimens.tilePadding else Dimens.spacingSmall
                    list.descriptionItem(question.description)
                    val singleChoiceAnswer =
                        formAnswer as? FormAnswer.SingleChoiceAnswer
                    // Tile choice emits no error row after its options, and each tile row gets the
                    // width and padding computed above.
                    list.item(content = itemContent(570441738, TileChoiceLabelItem(question.title, spacingTiny)))
                    val options = option.options
                    // ChoiceOptionAction with kind 0 gives every tile row a null content type.
                    list.items(
                        options.size,
                        null,
                        ChoiceOptionAction(options, 0),
                        indexedItemContent(
                            802480018,
                            TileChoiceRowItem(
                                options,
                                spacingTiny,
                                tilePadding,
                                singleChoiceAnswer,
                                focusManager,
                                onAnswerSingleChoice,
                                question.id,
                                tileWidth,
                            ),
                        ),
                    )
                }

                is FormItem.MultipleChoice -> {
                    // Shaped like single choice, but the answer is a multiple-choice answer, taps
                    // go to onAnswerMultipleChoice, and the trailing row also carries validation.
                    list.descriptionItem(question.description)
                    val hasError = question.hasError
                    val validation = question.validation
                    val multipleChoiceAnswer =
                        formAnswer as? FormAnswer.MultipleChoiceAnswer
                    list.item(content = itemContent(1092160328, MultipleChoiceLabelItem(question.title, spacingTiny)))
                    val options = option.options
                    list.items(
                        options.size,
                        null,
                        MultipleChoiceContentType(options),
                        indexedItemContent(
                            802480018,
                            MultipleChoiceRowItem(
                                options,
                                spacingTiny,
                                multipleChoiceAnswer,
                                hasError,
                                focusManager,
                                onAnswerMultipleChoice,
                                question.id,
                            ),
                        ),
                    )
                    // Emitted unconditionally, carrying the question's validation and hasError.
                    list.item(content = itemContent(-1278113409, ValidationMessageItem(0, validation, hasError)))
                }

                is FormItem.MultipleChoiceGrid -> {
                    list.descriptionItem(question.description)
                    val multipleChoiceAnswer =
                        formAnswer as? FormAnswer.MultipleChoiceAnswer
                    list.item(content = itemContent(965339724, GridLabelItem(question.title, 0)))
                    val contentPadding = PaddingValues(top = spacingTiny)
                    val options = option.options
                    // One grid cell lambda is created per question and shared by every row item,
                    // so all rows render their cells through the same GridItemContent instance.
                    val gridItem = composableLambdaInstance(
                        -794222325,
                        true,
                        GridItemContent(multipleChoiceAnswer, focusManager, onAnswerMultipleChoice, question.id),
                    )
                    // Two options per row
                    val rowCount = if (options.size % 2 == 0) {
                        options.size / 2
                    } else {
                        options.size / 2 + 1
                    }
                    // Each row item is given its index, the row count and the full option list
                    // rather than a slice of it.
                    for (row in 0 until rowCount) {
                        list.item(
                            content = itemContent(
                                -1942184900,
                                GridRowItem(row, contentPadding, rowCount, spacingTiny, options, gridItem),
                            ),
                        )
                    }
                }

                is FormItem.CheckboxList -> {
                    // Checkbox lists emit no error row; taps go to onAnswerMultipleChoice like the
                    // other multiple-answer kinds.
                    list.descriptionItem(question.description)
                    val multipleChoiceAnswer =
                        formAnswer as? FormAnswer.MultipleChoiceAnswer
                    list.item(content = itemContent(-260142466, CheckboxLabelItem(question.title, spacingTiny)))
                    val options = option.options
                    list.items(
                        options.size,
                        null,
                        CheckboxContentType(options, 0),
                        indexedItemContent(
                            802480018,
                            CheckboxRowItem(
                                options,
                                spacingTiny,
                                multipleChoiceAnswer,
                                focusManager,
                                onAnswerMultipleChoice,
                                question.id,
                            ),
                        ),
                    )
                }

                is FormItem.Break -> {
                    // A break is a single item and receives the selected id rather than the
                    // question id.
                    list.item(content = itemContent(-1837401379, BreakItem(option, selectedId)))
                }

                is FormItem.LinkedCheckboxes -> {
                    // Linked checkboxes skip the description row: a header, a tiny spacer, then
                    // one item per link in the option's own order.
                    val multipleChoiceAnswer =
                        formAnswer as? FormAnswer.MultipleChoiceAnswer
                    list.item(content = itemContent(959144503, LinkedCheckboxesHeaderItem(option, 0)))
                    list.spacerItem(spacingTiny)
                    // Every link row receives the whole multiple-choice answer and onOpenUrl
                    // besides the answer callback.
                    for (link in option.links) {
                        list.item(
                            content = itemContent(
                                1495489940,
                                LinkedCheckboxItem(
                                    multipleChoiceAnswer,
                                    link,
                                    onAnswerMultipleChoice,
                                    question.id,
                                    onOpenUrl,
                                ),
                            ),
                        )
                    }
                }

                is FormItem.Slider -> {
                    // Sliders emit one item only; the description is passed into SliderItem
                    // instead of getting its own description row.
                    val description = question.description
                    val hasError = question.hasError
                    val sliderPadding = FormDimens.sliderPadding
                    val singleChoiceAnswer =
                        formAnswer as? FormAnswer.SingleChoiceAnswer
                    list.item(
                        content = itemContent(
                            670801018,
                            SliderItem(
                                question.id,
                                question.title,
                                spacingTiny,
                                option,
                                hasError,
                                focusManager,
                                onAnswerSliderChoice,
                                sliderPadding,
                                singleChoiceAnswer,
                                description,
                            ),
                        ),
                    )
                }

                is FormItem.StepSlider -> {
                    // Same item shape as the plain slider, also reporting through
                    // onAnswerSliderChoice.
                    val hasError = question.hasError
                    val sliderPadding = FormDimens.sliderPadding
                    val description = question.description
                    val singleChoiceAnswer =
                        formAnswer as? FormAnswer.SingleChoiceAnswer
                    list.item(
                        content = itemContent(
                            -1235100950,
                            StepSliderItem(
                                question.id,
                                question.title,
                                spacingTiny,
                                option,
                                hasError,
                                focusManager,
                                onAnswerSliderChoice,
                                sliderPadding,
                                singleChoiceAnswer,
                                description,
                            ),
                        ),
                    )
                }

                is FormItem.Dropdown -> {
                    // Dropdown answers report through onAnswerSingleChoice rather than the slider
                    // callback, and the item gets sizeTen where most kinds pass spacingTiny.
                    list.descriptionItem(question.description)
                    val singleChoiceAnswer =
                        formAnswer as? FormAnswer.SingleChoiceAnswer
                    list.item(
                        content = itemContent(
                            -1510447146,
                            DropdownItem(
                                question.id,
                                option,
                                question.title,
                                sizeTen,
                                singleChoiceAnswer,
                                focusManager,
                                onAnswerSingleChoice,
                            ),
                        ),
                    )
                }

                is FormItem.ScaleSlider -> {
                    // Scale sliders share onAnswerSliderChoice with the other slider kinds and
                    // carry their description inside the item.
                    val hasError = question.hasError
                    val singleChoiceAnswer =
                        formAnswer as? FormAnswer.SingleChoiceAnswer
                    val description = question.description
                    list.item(
                        content = itemContent(
                            587361935,
                            ScaleSliderItem(
                                question.id,
                                question.title,
                                sizeTen,
                                option,
                                singleChoiceAnswer,
                                hasError,
                                focusManager,
                                onAnswerSliderChoice,
                                description,
                            ),
                        ),
                    )
                }

                is FormItem.FreeText -> {
                    // A null heading becomes "" for the row text, but isNewHeading was computed
                    // from the raw heading, so a null heading under a null header title gives
                    // false.
                    val headingText = heading ?: ""
                    val hasError = question.hasError
                    val validation = question.validation
                    val minValue = option.minValue
                    val maxValue = option.maxValue
                    val hint = option.hint
                    val textAnswer = formAnswer as? FormAnswer.TextAnswer
                    val inputType = option.inputType
                    list.item(content = itemContent(-1734825102, HeadingItem(0, headingText, isNewHeading)))
                    // spacingTiny fills two arguments; text input events and answers go through
                    // separate callbacks, onTextInputEvent and onAnswerFreeText.
                    list.item(
                        content = itemContent(
                            1923780393,
                            FreeTextItem(
                                question.title,
                                spacingTiny,
                                spacingTiny,
                                option,
                                question.id,
                                inputType,
                                hasError,
                                validation,
                                textAnswer,
                                minValue,
                                maxValue,
                                hint,
                                onTextInputEvent,
                                onAnswerFreeText,
                            ),
                        ),
                    )
                }

                is FormItem.NumberInput -> {
                    // Number input mirrors free text, with a heading row followed by the input,
                    // and its answer also goes through onAnswerFreeText.
                    val headingText = heading ?: ""
                    val hasError = question.hasError
                    val textAnswer = formAnswer as? FormAnswer.TextAnswer
                    val maxValue = option.maxValue
                    val inputHeight = Dimens.inputHeight
                    val inputType = option.inputType
                    list.item(content = itemContent(-697743945, NumberHeadingItem(0, headingText, isNewHeading)))
                    list.item(
                        content = itemContent(
                            1626053294,
                            NumberInputItem(
                                question.title,
                                textAnswer,
                                maxValue,
                                hasError,
                                onAnswerFreeText,
                                question.id,
                                inputType,
                                onTextInputEvent,
                                inputHeight,
                            ),
                        ),
                    )
                }

                is FormItem.Selector -> {
                    // Selector answers go through onAnswerSelector, which takes two extra untyped
                    // values instead of a string value.
                    list.descriptionItem(question.description)
                    val selectorAnswer = formAnswer as? FormAnswer.SelectorAnswer
                    val hasError = question.hasError
                    list.item(
                        content = itemContent(
                            -1116691919,
                            SelectorItem(
                                option,
                                question.title,
                                spacingTiny,
                                selectorAnswer,
                                focusManager,
                                hasError,
                                onAnswerSelector,
                                question.id,
                            ),
                        ),
                    )
                }

                is FormItem.RadioGroup -> {
                    // Radio groups get a description row plus the heading text inside the item;
                    // the separate heading row used by text inputs is not emitted.
                    list.descriptionItem(question.description)
                    val headingText = heading ?: ""
                    val hasError = question.hasError
                    val singleChoiceAnswer =
                        formAnswer as? FormAnswer.SingleChoiceAnswer
                    list.item(
                        content = itemContent(
                            -1059430128,
                            RadioGroupItem(
                                option,
                                question.title,
                                singleChoiceAnswer,
                                hasError,
                                focusManager,
                                headingText,
                                onAnswerSingleChoice,
                                question.id,
                            ),
                        ),
                    )
                }

                else -> Unit
            }
        }

        // The bottom action is appended after all questions, and only when showBottomAction is
        // true.
        list.itemIf(showBottomAction, content = itemContent(101120698, ProfileComposable(onBottomAction, showBottomAction)))
    }
}

// Wraps an item lambda object as a tracked composable lambda for lazy list content
@Suppress("UNCHECKED_CAST")
private fun itemContent(key: Int, block: Any): @Composable LazyItemScope.() -> Unit =
    composableLambdaInstance(key, true, block) as @Composable LazyItemScope.() -> Unit

/**
 * Same wrapping as itemContent, but cast to the index-taking content that LazyListScope.items
 * expects. The cast is unchecked, so block must accept the scope, the index, the composer and the
 * change flags.
 */
@Suppress("UNCHECKED_CAST")
private fun indexedItemContent(key: Int, block: Any): @Composable LazyItemScope.(Int) -> Unit =
    composableLambdaInstance(key, true, block) as @Composable LazyItemScope.(Int) -> Unit
