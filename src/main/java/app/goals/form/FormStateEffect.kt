/*
 * Hides the keyboard sheet once loading has finished, after reading six validity flags. While
 * loading is true nothing happens; otherwise setVisible(false) is called whether or not every flag
 * holds.
 */
package app.goals.form

import app.state.MutableState2
import app.ui.sheet.BottomSheetState

class FormStateEffect(
    val loading: MutableState2<Boolean>,
    val nameValid: MutableState2<Boolean>,
    val emailValid: MutableState2<Boolean>,
    val phoneValid: MutableState2<Boolean>,
    val countryValid: MutableState2<Boolean>,
    val subjectValid: MutableState2<Boolean>,
    val messageValid: MutableState2<Boolean>,
    val keyboard: BottomSheetState,
) {

    fun run() {
        if (loading.value) return

        // none { !it.value } is true only when all six flags are true, so one false flag makes
        // allValid false.
        val allValid = listOf(nameValid, emailValid, phoneValid, countryValid, subjectValid, messageValid).none { !it.value }
        // Both outcomes hide it
        if (allValid) {
            keyboard.setVisible(false)
            return
        }
        keyboard.setVisible(false)
    }
}
