package app.ui.screens3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Content of a top app bar: an optional navigation icon, the title and the actions.
 * When [isCentered] is set they are placed at the start, center and end of the bar,
 * otherwise one after another with the title taking the remaining width.
 */
fun topAppBarContent(
    isCentered: Boolean,
    onNavigationClick: (() -> Unit)?,
    actionsEndPadding: Dp,
    navigationIconRes: Int,
    navigationIconTint: Color,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit
): @Composable RowScope.() -> Unit = {
    if (isCentered) {
        // The three rows overlap inside the Box, so the title is centred on the full bar width
        // whatever the icon and actions measure.
        Box(Modifier.fillMaxSize()) {
            Row(Modifier.align(Alignment.CenterStart)) {
                // Without a click handler no icon is drawn and the start slot stays empty.
                if (onNavigationClick != null) {
                    BackIconButton(
                        iconRes = navigationIconRes,
                        color = navigationIconTint,
                        onBackButtonClick = onNavigationClick
                    )
                }
            }
            Row(Modifier.align(Alignment.Center)) {
                title()
            }
            Row(Modifier.align(Alignment.CenterEnd).padding(end = actionsEndPadding)) {
                actions()
            }
        }
    } else {
        if (onNavigationClick != null) {
            BackIconButton(
                iconRes = navigationIconRes,
                color = navigationIconTint,
                onBackButtonClick = onNavigationClick
            )
        }
        // weight(1f) gives the title all leftover width, which pushes the actions to the end.
        Row(Modifier.weight(1f)) {
            title()
        }
        // End padding applies only to the actions, in both layouts.
        Row(Modifier.padding(end = actionsEndPadding)) {
            actions()
        }
    }
}
