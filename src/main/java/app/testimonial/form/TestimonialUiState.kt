package app.testimonial.form

import app.ui.composables.CheckBoxItem

/**
 * Testimonial UI State
 */
data class TestimonialUiState(
    val firstAnswerText: String = "",
    val secondAnswerText: String = "",
    val isSubmitting: Boolean = false,
    val isToShowToast: Boolean = false,
    val isToShowExitBottomSheet: Boolean = false,
    val consentCheckBox: CheckBoxItem = CheckBoxItem(
        checkBoxText = "",
        checkBoxKey = ""
    ),
    val consentHyperLink: Map<String, String> = emptyMap(),
    val hasBackAction: Boolean = false
)
