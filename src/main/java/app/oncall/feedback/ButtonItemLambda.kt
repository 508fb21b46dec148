/*
 * Renders one padded switch row with a fixed string-resource label. The switch is enabled only
 * while hasRatingError is true in the state this instance was built with.
 */
package app.oncall.feedback

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components4.SwitchOption
import app.ui.dimens11.Dimens

internal class ButtonItemLambda(
    private val state: CysaRexUiState,
) {
    @Composable
    operator fun invoke() {
        // State is captured at construction, so the switch only changes when a new instance is
        // built with new state.
        val shareText = stringResource(2131968406)
        SwitchOption(
            modifier = Modifier.padding(horizontal = Dimens.spacingMedium),
            enabled = state.cysaRexData.hasRatingError,
            text = shareText,
            spaceBottom = Dimens.spacingSmall,
        )
    }
}
