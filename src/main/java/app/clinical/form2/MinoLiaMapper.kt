/*
 * Turns question responses from the clinical form backend into UI form items and collected
 * answers, checks typed input and maps condition groups. buildComponent picks a FormItem from the
 * first "|" segment of type together with style, and throws NoSuchElementException for any pairing
 * it does not handle. buildAnswer reads the stored value from finalForm by page id and question
 * key and wraps it in the matching FormAnswer. validateInput checks number, float and zip code
 * text and passes numeric bounds to validateRange. Labels arrive as one comma-separated string and
 * are given to options by position.
 */
package app.clinical.form2

import app.clinical.form.ErrorType as ErrorType2
import app.clinical.form.ErrorType.Invalid
import app.clinical.form.ErrorType.LimitOptions
import app.clinical.form.ErrorType.None
import app.clinical.form.FormAnswer
import app.clinical.form.FormAnswer.BreakAnswer
import app.clinical.form.FormAnswer.DateAnswer
import app.clinical.form.FormAnswer.FreeTextAnswer
import app.clinical.form.FormAnswer.MultipleChoiceAnswer
import app.clinical.form.FormAnswer.SingleChoiceAnswer
import app.clinical.form.FormCondition
import app.clinical.form.FormItem
import app.clinical.form.FormItem.Break
import app.clinical.form.FormItem.Date as Date2
import app.clinical.form.FormItem.DoubleSingleChoiceWithIcons
import app.clinical.form.FormItem.FreeText
import app.clinical.form.FormItem.LinearSlider
import app.clinical.form.FormItem.MultipleChoice
import app.clinical.form.FormItem.MultipleChoiceWithIcons
import app.clinical.form.FormItem.MultipleChoiceWithSmallIcons
import app.clinical.form.FormItem.Selector
import app.clinical.form.FormItem.SelectorWheel
import app.clinical.form.FormItem.SingleChoice
import app.clinical.form.FormItem.Slider
import app.clinical.form.FormItem.SliderArcRtl
import app.clinical.form.FormItem.SmallFreeText
import app.clinical.form.OptionValue
import com.talratix.guarda.R
import com.talratix.guarda.clinical.form.logic.ConditionType
import com.talratix.guarda.clinical.form.logic.QuestionType
import com.talratix.guarda.clinical.form.logic.form.MinoLiaConditionItemResponse
import com.talratix.guarda.clinical.form.logic.form.MinoLiaOptionResponse
import com.talratix.guarda.clinical.form.logic.form.MinoLiaQuestionResponse
import com.talratix.guarda.domain.form.SelectorWheelValues
import app.booking.slot.DateUtils2.parseDate
import java.util.regex.Pattern
import selectorwheel.SelectorWheelOptionsValue
import extensions.orZero

fun MinoLiaQuestionResponse.buildComponent(): FormItem {
    val copyText = copy ?: ""
    // A null labels string stays null, so every later label lookup yields null. A string such as
    // "Low,High" gives two entries.
    val labels = labels?.split(",")

    val options = options?.map {
        OptionValue(it.key, it.description ?: "", it.descriptionCopy ?: "", value = it.value, copy = it.copy ?: "", img = it.img)
    } ?: emptyList()

    // Only the text before the first "|" picks the type, so "x|y" is looked up as "x".
    return when (QuestionType.fromType(type?.split("|")?.firstOrNull())) {
        QuestionType.DATE -> Date2(descriptionEn.orEmpty())
        QuestionType.SELECT -> Selector(options)

        // Style "weight" gives a wheel with kg and lbs units. Any other style, including null,
        // gives a small text field.
        QuestionType.NUMBER -> if (style == "weight") SelectorWheel(
            SelectorWheelOptionsValue(
                titleRes = R.string.profile_weight,
                units = listOf(SelectorWheelValues.KG, SelectorWheelValues.LBS)
            )
        ) else SmallFreeText(QuestionType.NUMBER, placeholderResName = placeholder)

        QuestionType.FLOAT -> SmallFreeText(QuestionType.FLOAT, placeholderResName = placeholder)
        QuestionType.ZIP_CODE -> SmallFreeText(QuestionType.ZIP_CODE, placeholderResName = placeholder)
        QuestionType.TEXT -> SmallFreeText(QuestionType.TEXT, placeholderResName = placeholder)
        QuestionType.TEXT_AREA -> FreeText()

        // Any style other than the three handled here throws, so a new backend style needs its own
        // branch.
        QuestionType.CHECKBOX -> if (style == null) MultipleChoice(options) else if (style == "text_and_image") MultipleChoiceWithSmallIcons(options) else if (style == "text_and_image_round") MultipleChoiceWithIcons(
            options
        ) else throw NoSuchElementException("Unsupported clinical form component")

        QuestionType.RADIO -> if (style == null || style == "square") SingleChoice(options) else if (style == "text_and_image_two_round") DoubleSingleChoiceWithIcons(
            options
        ) else throw NoSuchElementException("Unsupported clinical form component")

        QuestionType.RULER -> when {
            // Labels go to options by position. Options past the end of the label list get a null
            // label.
            style == "arc" -> SliderArcRtl(
                start.orZero(),
                options.mapIndexed { index, option -> option.copy(label = labels?.getOrNull(index)) }
            )

            style == "square" || style == "round" -> {
                // With fewer labels than options only the first and last option get one
                val textLabels = options.mapIndexed { index, _ ->
                    if (labels?.size.orZero() < options.size) {
                        when (index) {
                            0 -> labels?.firstOrNull()
                            // With a single option, index 0 matches the first branch before this
                            // one, so that option gets the first label.
                            options.size - 1 -> labels?.lastOrNull()
                            else -> null
                        }
                    } else labels?.getOrNull(index)
                }
                Slider(
                    start.orZero(),
                    options.mapIndexed { index, option -> option.copy(label = textLabels.getOrNull(index)) }
                )
            }

            // Unlike square and round, only the end options get labels here, however many labels
            // are given.
            style == "linear" -> Slider(
                start.orZero(),
                options.mapIndexed { index, option ->
                    option.copy(
                        label = when (index) {
                            0 -> labels?.firstOrNull()
                            options.size - 1 -> labels?.lastOrNull()
                            else -> null
                        }
                    )
                }
            )

            else -> throw NoSuchElementException("Unsupported clinical form component")
        }

        // A range with its own options is shown like a linear ruler, otherwise one option per value from min to max
        QuestionType.RANGE -> if (options.isNotEmpty()) Slider(
            start.orZero(),
            options.mapIndexed { index, option ->
                option.copy(
                    label = when (index) {
                        // Same end-only labelling as the linear ruler.
                        0 -> labels?.firstOrNull()
                        options.size - 1 -> labels?.lastOrNull()
                        else -> null
                    }
                )
            }
        ) else LinearSlider(
            start.orZero(),
            (min.orZero()..max.orZero()).map { value ->
                OptionValue(
                    "",
                    "",
                    "",
                    value.toString(),
                    value.toString(),
                    when (value) {
                        // Example: min 1 and max 5 give options "1" to "5", with the first label
                        // on 1 and the last on 5. When min equals max, the min branch wins. When
                        // min is greater than max, the range is empty and the slider gets no
                        // options.
                        min.orZero() -> labels?.firstOrNull()
                        max.orZero() -> labels?.lastOrNull()
                        else -> null
                    }
                )
            }
        )

        QuestionType.BREAK -> {
            // The question copy and the first option's copy become the break texts. Style
            // "trainer" only adds isTrainer.
            if (style == null) Break(copyText, options.firstOrNull()?.copy.orEmpty(), img)
            else if (style == "trainer") Break(copyText, options.firstOrNull()?.copy.orEmpty(), img, isTrainer = true)
            else throw NoSuchElementException("Unsupported clinical form component")
        }

        else -> throw NoSuchElementException("Unsupported clinical form component")
    }
}

/**
 * Returns null for an unanswered question and for types with no answer form. A BREAK always gives
 * BreakAnswer.
 */
fun MinoLiaQuestionResponse.buildAnswer(pageId: String, finalForm: Map<String, Map<String, Any?>>): FormAnswer? {
    val questionType = QuestionType.fromType(type?.split("|")?.firstOrNull())
    // Both a missing value and an empty string count as unanswered.
    val isEmptyAnswer = finalForm[pageId]?.get(key) == null || finalForm[pageId]?.get(key) == ""
    if (isEmptyAnswer && questionType != QuestionType.BREAK) return null

    return when (questionType) {
        // The stored value is turned into text with toString, whatever its type, so a stored
        // Double 3 gives "3.0".
        QuestionType.NUMBER, QuestionType.FLOAT, QuestionType.ZIP_CODE, QuestionType.TEXT, QuestionType.TEXT_AREA -> FreeTextAnswer(
            finalForm[pageId]?.get(key).toString()
        )

        QuestionType.RULER, QuestionType.RANGE, QuestionType.RADIO, QuestionType.SELECT -> SingleChoiceAnswer(
            finalForm[pageId]?.get(key).toString()
        )

        // List entries that are not strings are dropped, a single string becomes a one-element
        // list, and any other value gives an empty list.
        QuestionType.CHECKBOX -> MultipleChoiceAnswer(
            when (val answers = finalForm[pageId]?.get(key)) {
                is List<*> -> answers.mapNotNull { it as? String }
                is String -> listOf(answers)
                else -> emptyList()
            }
        )

        // The value must parse as yyyy-MM-dd. If parseDate gives null, the whole function returns
        // null instead of an answer.
        QuestionType.DATE -> DateAnswer(finalForm[pageId]?.get(key).toString().parseDate("yyyy-MM-dd") ?: return null)

        QuestionType.BREAK -> BreakAnswer

        else -> null
    }
}

// range if has low, high or both
fun Double.validateRange(min: Double?, max: Double?): ErrorType2 {
    // Both bounds are inclusive and min is checked first. Example: 3.0 with min 5 gives
    // LimitOptions(min_x_options, 5). The bound is shown truncated, so 2.5 appears as 2.
    return if (min != null && this < min) LimitOptions(R.string.min_x_options, min.toInt())
    else if (max != null && this > max) LimitOptions(R.string.max_x_options, max.toInt())
    else None()
}

fun QuestionType.validateInput(text: String, isRequired: Boolean, min: Double?, max: Double?): ErrorType2 {
    return when (this) {
        QuestionType.NUMBER -> {
            // toIntOrNull rejects decimals, so "3.5" is an invalid NUMBER.
            val entry = text.toIntOrNull()
            // Emptiness is checked before parsing, so an empty optional field passes while an
            // empty required one fails.
            if (isRequired && text.isEmpty()) Invalid(R.string.error_required_questionairre)
            else if (text.isEmpty()) None()
            else if (entry == null) Invalid(R.string.error_invalid_number)
            else entry.toDouble().validateRange(min, max)
        }

        QuestionType.FLOAT -> {
            // A comma is accepted as the decimal separator, so "2,5" parses as 2.5. The pattern
            // check below also rejects text that parses but is not plain digits, such as "1e3".
            val entry = text.replace(",", ".").toDoubleOrNull()
            if (isRequired && text.isEmpty()) Invalid(R.string.error_required_questionairre)
            else if (text.isEmpty()) None()
            else if (entry == null || !Pattern.compile("^[\\-]?[0-9]*([.,]\\d+)?\$").matcher(text).find()) Invalid(R.string.error_invalid_number)
            else entry.validateRange(min, max)
        }

        // Only letters, digits and hyphens are allowed. The empty string matches the pattern, and
        // isRequired is not checked for this type.
        QuestionType.ZIP_CODE -> {
            if (!Pattern.compile("^([a-zA-Z0-9-])*\$").matcher(text).find()) Invalid(R.string.error_invalid_number)
            else None()
        }

        else -> None()
    }
}

/**
 * Returns the copy of the first option whose value equals value. Returns null when no option
 * matches or its copy is null.
 */
fun findOptionCopy(value: String, options: List<MinoLiaOptionResponse>): String? {
    return options.find { it.value == value }?.copy
}

/**
 * Keeps the nested grouping, mapping each inner list item by item. A null question becomes "".
 */
fun List<List<MinoLiaConditionItemResponse>>.mapConditions(): List<List<FormCondition>> {
    return map {
        // first throws NoSuchElementException when a condition type matches no ConditionType key.
        it.map { condition ->
            val conditionType = ConditionType.entries.first { it.key == condition.type }
            FormCondition(
                conditionType,
                condition.question.orEmpty(),
                condition.value,
                condition.disableAnswers,
                condition.hideAnswers
            )
        }
    }
}
