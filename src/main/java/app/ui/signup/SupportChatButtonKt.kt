package app.ui.signup

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.Button
import app.ui.extensions.testTagged
import app.ui.dimens11.Dimens

/**
 * The "support_chat" tag is fixed here; the parameters offer no way to change it.
 */
@Composable
fun SupportChatButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        modifier =
            modifier
                .testTagged("support_chat"),
        iconId = R.drawable.support_icon,
        iconSize = Dimens.SIZE_TWENTY_FOUR,
        onClick = onClick
    )
}
