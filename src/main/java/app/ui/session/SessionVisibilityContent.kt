/*
 * Lays out two round buttons side by side, centred, with a fixed gap between them. Both take their
 * colours from ThemeLocals static colours and their size from Dimens. The first button calls
 * onRestartSessionClick with true, and the second forwards onClick. Because it is declared as an
 * extension on AnimatedVisibilityScope, it can only be called inside AnimatedVisibility content,
 * which is how AnimatedSessionPanel uses it.
 */
package app.ui.session

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.sessionsetup.ThrottledButton
import app.ui.dimens11.Dimens

@Composable
fun AnimatedVisibilityScope.SessionVisibilityContent(
    onClick: () -> Unit,
    onRestartSessionClick: (Boolean) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        ThrottledButton(
            iconRes = 2131231493,
            containerColor = ThemeLocals.staticColors.current.actionButtonContainer,
            contentColor = ThemeLocals.staticColors.current.actionButtonContent,
            shape = CircleShape,
            size = Dimens.actionButtonSize,
            onClick = { onRestartSessionClick(true) },
        )
        Spacer(Modifier.width(Dimens.actionButtonSpacing))
        ThrottledButton(
            iconRes = 2131231514,
            containerColor = ThemeLocals.staticColors.current.actionButtonContainer,
            contentColor = ThemeLocals.staticColors.current.actionButtonContent,
            shape = CircleShape,
            size = Dimens.actionButtonSize,
            onClick = { onClick() },
        )
    }
}
