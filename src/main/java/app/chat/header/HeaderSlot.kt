/*
 * Picks one of two header controls by an integer variant and wires the given click callback to it.
 */
package app.chat.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
class HeaderSlot(
    val variant: Int,
    val onClick: () -> Unit
) {
    // 0: back arrow for the context-menu header; otherwise: full-width footer button
    @Composable
    operator fun invoke(scope: Any) {
        // Any variant other than 0 takes the else branch, so 1, -1 or any other value gives the
        // full-width button labelled from R.string.talk_to_an_agent.
        when (variant) {
            // Always enabled, whatever the surrounding state.
            0 -> HeaderIconButton(
                iconResId = R.drawable.icon_outlined_arrow_left_2,
                isEnabled = true,
                onButtonClick = onClick
            )

            else -> OutlinedTextButton(
                modifier = Modifier.fillMaxWidth(1f).padding(Dimens.sizeSixteen),
                text = stringResource(R.string.talk_to_an_agent),
                onClick = onClick
            )
        }
    }
}
