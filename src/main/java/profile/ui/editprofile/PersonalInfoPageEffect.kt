/*
 * On a true trigger, scrolls to the section of the first field with an error, then shows a snack.
 */
package profile.ui.editprofile

import profile.ui.state.PersonalInfoUi

internal suspend fun PersonalInfoPageEffect(
    state: Boolean,
    scrollToSection: (Int) -> Unit,
    listState: PersonalInfoUi,
    onShowSnack: () -> Unit,
) {
    if (!state) return

    // pick your target section index based on the first non-empty error
    val targetIndex = when {
        // Order sets priority: phone and weight errors together give 4, and weight or height alone
        // gives 9.
        listState.phoneNumberErrorType.isNotEmpty() -> 4
        listState.addressErrorType.isNotEmpty() -> 5
        listState.weightErrorType.isNotEmpty() || listState.heightErrorType.isNotEmpty() -> 9
        else -> -1
    }

    scrollToSection(targetIndex)
    onShowSnack()
}
