/*
 * Builds the calendar provider chooser: ProviderSheet hands the provider list to a dropdown menu
 * and draws each entry with ProviderItem. A tap on a row reports that row's provider through
 * onProviderClick, while dismissing the menu calls onCloseAction. Whether the menu shows is driven
 * entirely by isVisible, so the caller owns that state and must update it in response to those
 * callbacks.
 */
package app.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider
import app.dialog.ItemsDropdownMenu
import app.ui.dimens.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.ui.tokens.DimensTokens

@Composable
fun ProviderItem(
    modifier: Modifier = Modifier,
    provider: CalendarProvider,
    onClick: () -> Unit,
) {
    // Modifier order matters: the horizontal padding comes first so the border sits inside that
    // margin, and clip comes before clickable so the press ripple stays within the card shape
    // instead of spilling past the rounded border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DimensTokens.sizeSixteen)
            .border(
                width = DimensTokens.borderWidth,
                color = LocalColors.current.border,
                shape = LocalShapes.current.card,
            )
            .clip(LocalShapes.current.card)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(vertical = DimensTokens.sizeSixteen),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon and label are looked up from resource ids on the provider, so each
            // CalendarProvider needs a valid drawable and string resource or the lookup throws
            // during composition.
            Image(
                painter = painterResource(provider.iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
            )
            Spacer(modifier = Modifier.width(DimensTokens.sizeEight))
            // The label reuses the border colour, so text and outline change together with the
            // theme.
            Text(
                text = stringResource(provider.textRes),
                color = LocalColors.current.border,
                style = LocalLabelTypography.current.labelLarge,
            )
        }
    }
}

@Composable
fun ProviderSheet(
    isVisible: Boolean,
    providers: List<CalendarProvider>,
    onProviderClick: (CalendarProvider) -> Unit,
    onCloseAction: () -> Unit,
) {
    // Each row's click lambda captures its own provider, so the callback receives the row that was
    // tapped.
    ItemsDropdownMenu(
        modifier = Modifier.padding(top = DimensTokens.sizeThirtyTwo, bottom = DimensTokens.sizeTwelve),
        showMenu = isVisible,
        onDismissRequest = onCloseAction,
        lineHeight = DimensTokens.sizeSixteen,
        items = providers,
    ) { provider ->
        ProviderItem(
            modifier = Modifier,
            provider = provider,
            onClick = { onProviderClick(provider) },
        )
    }
}
