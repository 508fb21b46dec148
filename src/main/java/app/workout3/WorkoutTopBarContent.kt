/*
 * Fills BackTopBar with the given title and a trailing close icon whose click calls onClose. The
 * icon is sized by height only and tinted with the primary text colour.
 */
package app.workout3

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens11.Dimens
import modifiers.appClickable
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun WorkoutTopBarContent(
    title: String,
    onClose: () -> Unit,
) {
    BackTopBar(title = title) {
        Icon(
            painter = painterResource(2131231279),
            contentDescription = "",
            modifier = Modifier
                .height(Dimens.topBarIconSize)
                .appClickable(onClick = onClose),
            tint = LocalAppColors.current.textPrimary,
        )
    }
}
