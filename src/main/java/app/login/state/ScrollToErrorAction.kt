/*
 * Scrolls the list to the error Next exposed, using the state captured at construction: to the top
 * for a required-field error, otherwise to the first free-text row while its field is focused.
 */
package app.login.state

import androidx.compose.foundation.lazy.LazyListState
import formfield.FormTextFieldState

internal class ScrollToErrorAction(
    private val state: PainDescriptionsUiState,
    private val scrollState: LazyListState,
    private val errorState: FormTextFieldState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (state.isToShowRequiredFieldError) {
            // Index 0 is the header item holding the title.
            scrollState.animateScrollToItem(index = 0)
        } else if (state.showOtherReasonText && errorState.isFocused()) {
            val freeTextValueIndex =
                state.painfulActivitiesList.indexOfFirst { painfulActivity ->
                    painfulActivity.freeText
                }
            if (freeTextValueIndex != -1) {
                // The list starts with one header item before the activity rows
                scrollState.animateScrollToItem(
                    index = freeTextValueIndex + 1,
                )
            }
        }
    }
}
