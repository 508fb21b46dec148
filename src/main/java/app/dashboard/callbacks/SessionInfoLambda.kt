/*
 * Returns composable lambdas for callers to place, instead of composing UI directly. The first is
 * BoxScope content for the top bar: it pins the connection-status route to the bar's center-start
 * and paints it with the top-bar background. The second is AnimatedVisibilityScope content for a
 * toast: a rounded row holding a text and a dismiss icon, with a spacer above and below. The
 * caller decides when each lambda is shown, and the toast's only action is the onDismiss callback.
 */
package app.dashboard.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.B_2
import app.compose.toggle.ConnectionStatusRoute
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.ui.dimens11.Dimens as AppDimens
import app.ui.modifier.withTestTag

/**
 * Content of the home top navigation bar: the connection status aligned to the start of the bar.
 */
internal fun SessionInfoLambda(
    navigationObserver: B_2
): @Composable BoxScope.() -> Unit = {
    ConnectionStatusRoute(
        navigationObserver = navigationObserver,
        modifier = Modifier
            .align(Alignment.CenterStart)
            .background(LocalAppColors.current.topBarBackground, RectangleShape)
    )
}

/**
 * Session details information toast with a dismiss icon, shown inside an AnimatedVisibility.
 */
internal fun SessionInfoToastContent(
    onDismiss: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        // This spacer separates the toast from whatever is above it inside the animated container.
        Spacer(Modifier.height(AppDimens.toastTopSpacing))
        // The row's background is clipped to the theme's medium shape, and the text and icon are
        // centered vertically.
        Row(
            modifier = Modifier
                .background(LocalAppColors.current.toastBackground, LocalAppShapes.current.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because of weight(1f, fill = true), the text fills the width left after the
            // unweighted icon is measured. Long text therefore wraps instead of pushing the icon
            // out of the row.
            Text(
                text = stringResource(2131969712),
                modifier = Modifier
                    .padding(AppDimens.toastPadding)
                    .weight(1f, fill = true),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Left,
                style = LocalLabelTypography.current.regular
            )
            // clickable is applied before the padding, so the touch target includes the horizontal
            // padding. For example, a 24dp icon with 8dp padding on each side gives a 40dp-wide
            // target. Tests use the tag to find the dismiss icon.
            Icon(
                painter = painterResource(2131231279),
                contentDescription = stringResource(2131951769),
                modifier = Modifier
                    .clickable(onClick = onDismiss)
                    .padding(horizontal = AppDimens.toastPadding)
                    .size(AppDimens.toastIconSize)
                    .withTestTag("session_details_information_toast_dismiss")
            )
        }
        // This spacer mirrors the top one, leaving room below the toast.
        Spacer(Modifier.height(AppDimens.toastBottomSpacing))
    }
}
