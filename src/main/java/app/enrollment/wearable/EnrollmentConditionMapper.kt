/*
 * Converts enrollment option items into triage answer and question models, and maps between yes/no
 * keys, nullable booleans and wearable step values. The keys "yes" and "no" get fixed string
 * resources, while other keys keep their own item text.
 */
package app.enrollment.wearable

import com.talratix.guarda.R
import app.enrollment6.EnrollmentOptionItem
import extensions.orFalse
import extensions.orTrue
import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import com.talratix.guarda.enrollment.logic.move.wearable.usecases.WearableStep
import enrollment.step.EnrollmentEvent

/**
 * For "yes" and "no" the value is null and a resource id is set; any other key gets -1 as resValue
 * and keeps its text, e.g. key "other" gives resValue -1 and value = text.
 */
fun EnrollmentOptionItem.toConditionInfo() = Answer(
    key = key,
    resValue = when (key) {
        "yes" -> R.string.enrollment_wearable_supported
        "no" -> R.string.enrollment_wearable_not_supported
        else -> -1
    },
    value = when (key) {
        "yes", "no" -> null
        else -> text
    },
    icon = icon,
    description = description,
)

/**
 * Each item is mapped twice. selectedAnswer is the first mapped answer whose key equals
 * selectedKey, or null when none matches. A null analyticsEnabled makes the question mandatory.
 */
fun List<EnrollmentOptionItem>.toConditionInfo(
    question: String?,
    analyticsEnabled: Boolean? = null,
    selectedKey: String?,
) =
    QuestionAnswer(
        testTagId = question.orEmpty(),
        answers = map { it.toConditionInfo() },
        selectedAnswer = map { it.toConditionInfo() }.firstOrNull { it.key == selectedKey },
        isMandatory = analyticsEnabled.orTrue(),
    )

fun Boolean?.toYesNo(): String? = when (this) {
    true -> "yes"
    false -> "no"
    else -> null
}

/**
 * Throws IllegalStateException through error() for any string other than the two wearable
 * selection navigation keys.
 */
val String.toWearableStep
    get() = when (this) {
        EnrollmentEvent.WearableSelection().navigationKey -> WearableStep.WEARABLE_SELECTION
        EnrollmentEvent.WearableSelectionWithCustomWearables().navigationKey -> WearableStep.WEARABLE_SELECTION_WITH_CUSTOM_WEARABLES
        else -> error("The string=$this is not ${EnrollmentEvent.WearableSelection().navigationKey} nor ${EnrollmentEvent.WearableSelectionWithCustomWearables().navigationKey}")
    }

/**
 * False for a null answer or a null key; isSelectedYes below needs a non-null answer.
 */
val Answer?.isYes get() = this?.key?.equals("yes").orFalse()

val Answer.isSelectedYes get() = key == "yes"
