/*
 * Scrolls a lazy list to the first focused form entry. It checks the six field states first and
 * the clickable text items second, and each entry's position in that combined order, plus one, is
 * the item index it scrolls to.
 */
package app.signup.eligibility

import androidx.compose.foundation.lazy.LazyListState
import app.ui.textfields.EmailTextFieldState
import app.textfield.FormFieldState
import app.textfield.TextFieldValidationState
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.CustomClickableTextState

private suspend fun ScrollToErrorFlow(
    firstErrorCheck: TextFieldValidationState,
    secondErrorCheck: TextFieldValidationState,
    thirdErrorCheck: EmailTextFieldState,
    fourthErrorCheck: CustomClickableFormTextFieldState,
    fifthErrorCheck: CustomClickableFormTextFieldState,
    sixthErrorCheck: TextFieldValidationState,
    scrollState: LazyListState,
    itemList: ArrayList<CustomClickableTextState>,
) {

        // The order here sets the scroll target, so a field at position i maps to item i + 1.
        val firstLevelErrorList = listOf<FormFieldState>(
            firstErrorCheck,
            secondErrorCheck,
            thirdErrorCheck,
            fourthErrorCheck,
            fifthErrorCheck,
            sixthErrorCheck,
        )

        // This is -1 when none of the six fields is focused.
        val indexOfFirstFirstLevelErrorField =
            firstLevelErrorList.indexOfFirst { it.isFocused }

        if (firstLevelErrorList.isNotEmpty() && indexOfFirstFirstLevelErrorField >= 0) {
            // For example, if the third field is focused its index is 2, so the list scrolls to
            // item 3.
            scrollState.animateScrollToItem(indexOfFirstFirstLevelErrorField + 1) // list items are offset by one
        } else {
            if (itemList.isNotEmpty()) {
                val indexOfFirstItem = itemList.indexOfFirst { it.isFocused }
                // If no text item is focused either, the list does not move.
                if (indexOfFirstItem >= 0) {
                    // Text items come after all six fields, so a focused item at index 1 targets 1
                    // + 6 + 1 = 8.
                    scrollState.animateScrollToItem((indexOfFirstItem + firstLevelErrorList.size) + 1) // list items are offset by one
                }
            }
        }
}
