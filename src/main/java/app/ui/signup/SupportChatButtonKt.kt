/*
 * Shows the support icon as an icon button of Dimens.iconSize, tagged support_chat for tests, and
 * calls onClick when pressed.
 */
package app.ui.signup

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ActionIconButton
import androidx.compose.ui.platform.testTag
import app.ui.dimens11.Dimens

@Composable
fun SupportChatButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // contentDescription is null, so no spoken label is given.
    ActionIconButton(
        modifier =
            modifier
                .testTag("support_chat"),
        iconResId = R.drawable.support_icon,
        size = Dimens.iconSize,
        onClick = onClick,
        contentDescription = null,
    )
}
