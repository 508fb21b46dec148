/*
 * Renders the end of the goals list: a full-width save button, then a full-width close button,
 * with fixed spacers before and between them. The list builder creates it with the flag and both
 * callbacks and invokes it inside one lazy item placed after all the goal rows, so both buttons
 * scroll with the goals.
 */
package goals2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.ui.util.testTagged
import androidx.compose.runtime.Composable
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper

class PriroVelFooter(
    private val isEnabled: Boolean,
    private val onSaveClick: () -> Unit,
    private val onCloseClick: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // This gap comes after the last goal row, which already ends with its own spacer, so the
        // two heights add up.
        Spacer(Modifier.height(Dimens.sizeThirtyTwo))
        val stringResource: String =
            ScreenHelper.getStringResource(
                2131958741,
            )
        // The flag is the save in progress, which the button shows as loading.
        val loading: Boolean = isEnabled
        OutlinedTextButton(
            modifier = Modifier.testTagged(
                "personal_goals_save_button",
            ).fillMaxWidth(1.0f),
            text = stringResource,
            isLoading = loading,
            onClick = onSaveClick
        )
        Spacer(Modifier.height(Dimens.sizeSixteen))
        // The close button has no loading flag, so it stays clickable while the save runs.
        textButton(
            modifier = Modifier.testTagged(
                "personal_goals_close_button",
            ).fillMaxWidth(1.0f),
            text = ScreenHelper.getStringResource(
                2131953334,
            ),
            onClick = onCloseClick
        )
    }
}
