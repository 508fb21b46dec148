/*
 * Composes the pager section: a heading, an optional second text, then a horizontal pager whose
 * pages each show one therapist option card.
 */
package app.therapist.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAlternateTypography
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import therapist.PhysicalTherapistOption

@Composable
fun PagerItemContent(
    state: PaddingValues,
    itemCount: Int,
    selectedIndex: Int?,
    colors: PagerState,
    items: List<PhysicalTherapistOption>,
    initialPage: Int,
    onPageChange: (Int) -> Unit,
    onClick: () -> Unit,
) {
    // itemCount goes to stringResource, so it must be a string resource id; the state padding is
    // added on top of the horizontal Dimens.sizeSixteen padding.
    val heading = stringResource(itemCount)
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen)
            .padding(state),
        text = heading,
        color = LocalAppColors.current.textPrimary,
        style = LocalTypography.current.title
    )
    // With a null selectedIndex this text is skipped and the pager follows the heading directly;
    // otherwise the value is also read as a string resource id.
    selectedIndex?.let {
        Text(
            modifier = Modifier
                .padding(horizontal = Dimens.sizeSixteen)
                .padding(top = Dimens.textSpacing, bottom = Dimens.sizeSixteen),
            text = stringResource(it),
            color = LocalAppColors.current.textPrimary,
            style = LocalAlternateTypography.current.body
        )
    }
    // Each composed page index is looked up in items, so the page count of the colors PagerState
    // must not exceed items.size.
    HorizontalPager(state = colors) { page ->
        PagerPageContent(items, initialPage, onPageChange, onClick, page)
    }
}
