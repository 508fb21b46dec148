/*
 * Defines every kind of form entry as a variant of one sealed type, so a when over FormItem must
 * cover each variant. Most variants wrap a list of OptionValue choices; others carry break text,
 * slider start values, text limits, consents or a wheel configuration.
 */
package app.clinical.form

import com.talratix.guarda.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.consent.model.Consent
import selectorwheel.SelectorWheelOptionsValue
import com.talratix.guarda.clinical.form.logic.QuestionType

/**
 * Sealed class that contains items that will compose a form
 *
 */
sealed class FormItem {

    /**
     * Break can hold an icon as a nullable string, a drawable resource id, or neither.
     */
    data class Break(
        val title: String,
        val description: String,
        val icon: String?,
        @DrawableRes val resource: Int? = null,
        val isTrainer: Boolean = false
    ) : FormItem()

    data class DoubleSingleChoiceWithIcons(
        val options: List<OptionValue>,
    ) : FormItem()

    data class SingleChoice(
        val options: List<OptionValue>,
    ) : FormItem()

    data class Date(
        val description: String,
    ) : FormItem()

    data class MultipleChoiceWithIcons(
        val options: List<OptionValue>,
    ) : FormItem()

    data class MultipleChoiceWithSmallIcons(
        val options: List<OptionValue>,
    ) : FormItem()

    data class MultipleChoice(
        val options: List<OptionValue>,
    ) : FormItem()

    data class Selector(
        val options: List<OptionValue>,
    ) : FormItem()

    /**
     * Nothing here checks startValue against options; SliderArcRtl and LinearSlider share this
     * shape.
     */
    data class Slider(
        val startValue: Int,
        val options: List<OptionValue>,
    ) : FormItem()

    data class SliderArcRtl(
        val startValue: Int,
        val options: List<OptionValue>,
        val label: String = "",
    ) : FormItem()

    data class LinearSlider(
        val startValue: Int,
        val options: List<OptionValue>,
    ) : FormItem()

    /**
     * Unlike the other option variants, LinearScale takes a mutable ArrayList rather than a
     * read-only List.
     */
    data class LinearScale(
        val options: ArrayList<OptionValue>,
    ) : FormItem()

    /**
     * Every field except options has a default, so BreakWithConsents(options = consents) builds
     * the stock break with fixed title and description keys, a remote icon and a bundled
     * illustration.
     */
    data class BreakWithConsents(
        val title: String = "move_enrollment_demographics_intro_title",
        val description: String = "move_enrollment_demographics_intro_body",
        val icon: String? = "https://cdn.example/assets/system/thumbnails/clinical-forms/assessment-break-1.png",
        @DrawableRes val resource: Int? = R.drawable.program_welcome_illustration,
        val options: List<Consent>,
    ) : FormItem()

    /**
     * maxCharacters defaults to 180 here and in FreeText; the placeholder can come as a string
     * resource id or as a name string.
     */
    data class SmallFreeText(
        val type: QuestionType? = null,
        val maxCharacters: Int = 180,
        @StringRes val helperRes: Int? = null,
        @StringRes val placeHolderRes: Int? = null,
        val placeholderResName: String? = null,
    ) : FormItem()

    data class FreeText(
        val maxCharacters: Int = 180,
        val helperRes: Int? = null,
        @StringRes val placeHolderRes: Int? = R.string.show_less,
    ) : FormItem()

    data class SelectorWheel(
        val options: SelectorWheelOptionsValue,
    ) : FormItem()

}
