/*
 * Provides a back icon button and a top app bar built around it. Toolbar lays out, from start to
 * end, an optional start spacer, the back button, a weighted title slot and the actions. Its
 * colors and sizes default to the app theme and dimension values, and the bar pads itself for the
 * given window insets.
 */
package app.ui.screens3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens as AppDimens
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * The icon has a null contentDescription, so it is decorative; the surrounding IconButton receives
 * the click.
 */
@Composable
fun BackIconButton(
    modifier: Modifier = Modifier,
    // drawable resource id of the back icon
    iconRes: Int = 2131231197,
    color: Color = LocalContentColor.current,
    onBackButtonClick: () -> Unit
) {
    IconButton(
        onClick = onBackButtonClick,
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = color
        )
    }
}

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    iconRes: Int = 2131231197,
    enabled: Boolean = true,
    color: Color = LocalAppColors.current.toolbarBackground,
    contentColor: Color = LocalAppColors.current.toolbarContent,
    // tint of the back icon
    backgroundColor: Color = LocalContentColor.current,
    startPadding: Dp = AppDimens.toolbarStartPadding,
    elevation: Dp = AppDimens.toolbarElevation,
    windowInsets: WindowInsets = WindowInsets.statusBars,
    navigationIcon: () -> Unit,
    // title slot
    onBackButtonClick: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The windowInsets default is the status bars, so callers that already cover that area pass
    // empty insets.
    TopAppBar(
        windowInsets = windowInsets,
        modifier = modifier.fillMaxWidth(),
        backgroundColor = color,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // When enabled is false, the back button sits directly against the bar's own start edge.
        if (enabled) {
            Spacer(Modifier.width(startPadding))
        }
        // Here navigationIcon is the click handler and backgroundColor is the icon tint.
        BackIconButton(
            iconRes = iconRes,
            color = backgroundColor,
            onBackButtonClick = navigationIcon
        )
        // Weight 1 gives the title all the width left over by the button and the actions, which
        // pushes the actions to the end.
        Box(Modifier.weight(1f)) {
            onBackButtonClick()
        }
        actions()
    }
}
