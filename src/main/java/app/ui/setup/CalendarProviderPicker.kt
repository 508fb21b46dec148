/*
 * Shows calendar providers in a dropdown, drawing each one as a bordered, clickable card with its
 * icon above its label. CalendarProviderList passes the providers, the caller's expanded flag and
 * close callback to showDropdownMenu, along with a lambda that renders each entry as a
 * CalendarProviderItem. Each item's click closes over its own provider, so onProviderClick learns
 * which one was picked. The caller owns whether the menu is open: it sets expanded and reacts to
 * onCloseAction.
 */
package app.ui.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.dialog.showDropdownMenu
import app.ui.constants.LayoutDimens
import app.ui.dimens11.Dimens
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider

@Composable
fun CalendarProviderList(
    expanded: Boolean,
    providers: List<CalendarProvider>,
    onProviderClick: (CalendarProvider) -> Unit,
    onCloseAction: () -> Unit,
) {
    // The item lambda runs once per provider, and each onClick captures that entry, so a tap
    // reports the exact provider rather than an index.
    showDropdownMenu(
        modifier =
            Modifier.padding(
                top = Dimens.sizeThirtyTwo,
                bottom = Dimens.spacingTinyAlias,
            ),
        expanded = expanded,
        list = providers,
        onCloseAction = onCloseAction,
        offsetY = Dimens.sizeSixteen,
    ) { provider ->
        CalendarProviderItem(
            provider = provider,
            onClick = { onProviderClick(provider) },
        )
    }
}

@Composable
private fun CalendarProviderItem(
    modifier: Modifier = Modifier,
    provider: CalendarProvider,
    onClick: () -> Unit,
) {
    // Colors, shapes and type come from composition locals, so the card follows whichever theme
    // surrounds it.
    val colors = ThemeLocals.colors.current
    val shapes = ThemeLocals.shapes.current
    val typography = ThemeLocals.typography.current

    // Modifier order matters here: the horizontal padding comes before border, so the outline sits
    // 16 in from each edge. The clip uses the same radiusL shape as the border, and clickable
    // comes after clip, so the pressed ripple stays inside the rounded outline.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.sizeSixteen)
                .border(
                    width = Dimens.borderWidth,
                    color = colors.textPrimary,
                    shape = shapes.radiusL,
                )
                .clip(shapes.radiusL)
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(vertical = Dimens.sizeSixteen),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null content description, accessibility services skip the icon and read only
            // the Text label below it.
            Image(
                painter = painterResource(provider.iconRes),
                contentDescription = null,
                modifier = Modifier.size(LayoutDimens.MIN_WIDTH.dp),
            )

            Spacer(modifier = Modifier.height(Dimens.sizeEight))

            Text(
                text = stringResource(provider.textRes),
                color = colors.textPrimary,
                style = typography.bodySmall,
            )
        }
    }
}
