/*
 * Builds the item lambda for a lazy list of check boxes from CustomClickableTextState entries,
 * showing each entry's text, links, required flag, checked flag and error type. The two branches
 * differ only in the test tag pattern. A toggle goes back up through onCheckedChange as (checked,
 * index), and a link tap passes its string to callback.
 */
package app.signup.eligibility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.compose.screen.ThemeLocals
import app.pair.format
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableTextState

// Item content for a lazy list of check boxes: kind 0 renders the sign-up check boxes,
// any other kind renders the address consent options.
fun eligibilityCheckBoxContent(
    checkBoxes: ArrayList<CustomClickableTextState>,
    onCheckedChange: (Boolean, Int) -> Unit,
    callback: (String) -> Unit,
    kind: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (kind) {
        // Any kind other than 0, negative values included, takes the else branch.
        0 -> {
            // The index comes from the lazy list and must lie within checkBoxes, or the ArrayList
            // lookup throws IndexOutOfBoundsException.
            val checkBox = checkBoxes[index]
            // The tag is built from the index so each row can be found on its own, and remember
            // keyed on onCheckedChange and index keeps the same one-argument wrapper across
            // recompositions, building a new one only when either key changes.
            CustomCheckBox(
                tag = format("signup_checkbox_%1d", index),
                verticalAlignment = Alignment.CenterVertically,
                arrangement = Arrangement.Center,
                text = checkBox.textState.value,
                isRequired = checkBox.requiredState.value,
                links = checkBox.linksState.value,
                textColor = ThemeLocals.LocalTypography.current.bodyMedium,
                isChecked = checkBox.checkedState.value,
                clickableTextErrorType = checkBox.errorTypeState.value,
                onCheckedChange =
                remember(onCheckedChange, index) {
                    { isChecked: Boolean -> onCheckedChange(isChecked, index) }
                },
                onLinkClicked = callback,
            )
        }

        else -> {
            // This is the same lookup and rendering as the kind 0 branch, and only the tag prefix
            // differs.
            val checkBox = checkBoxes[index]
            CustomCheckBox(
                tag = format("onboarding_address_screen_consent_information_option_%1d", index),
                verticalAlignment = Alignment.CenterVertically,
                arrangement = Arrangement.Center,
                text = checkBox.textState.value,
                isRequired = checkBox.requiredState.value,
                links = checkBox.linksState.value,
                textColor = ThemeLocals.LocalTypography.current.bodyMedium,
                isChecked = checkBox.checkedState.value,
                clickableTextErrorType = checkBox.errorTypeState.value,
                onCheckedChange =
                remember(onCheckedChange, index) {
                    { isChecked: Boolean -> onCheckedChange(isChecked, index) }
                },
                onLinkClicked = callback,
            )
        }
    }
}
