/*
 * Draws a row with a previous arrow button, the pager's page indicators and a next arrow button,
 * separated by two spacers of paginationArrowsSpacing. Each recomposition reads
 * pagerState.currentPage to choose each arrow's tint and whether it is enabled. A click launches
 * an animated scroll to the neighbouring page in the caller's scope, so the pager state is the
 * only state shared by the arrows and the indicators.
 */
package app.layout2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.R
import app.compose.screen.ThemeLocals
import app.ui.button.Button
import app.ui.dimens11.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The colour defaults come from ThemeLocals.appColors, so they follow the current theme. The two
 * description strings are used only as test tags.
 */
@Composable
fun PaginationArrows(
    modifier: Modifier,
    pagerState: PagerState,
    scope: CoroutineScope,
    arrowColor: Color = ThemeLocals.appColors.current.backgroundColor,
    disabledArrowColor: Color = alpha16Secondary(ThemeLocals.appColors.current),
    horizontalArrangement: Arrangement.Horizontal,
    iconSize: Dp = Dimens.large,
    paginationArrowsSpacing: Dp,
    arrowButtonRightContentDescription: String = "pagination_arrow_right",
    arrowButtonLeftContentDescription: String = "pagination_arrow_left"
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Arrows take the disabled color on the first and last page respectively
        val leftArrowTint =
            if (pagerState.currentPage == 0) disabledArrowColor else arrowColor
        val rightArrowTint =
            if (pagerState.currentPage == pagerState.pageCount - 1) disabledArrowColor else arrowColor
        // With a single page, currentPage 0 is both first and last, so both arrows are disabled
        // and tinted disabledArrowColor.
        val isAtFirstPage = pagerState.currentPage == 0
        val isAtLastPage = pagerState.currentPage == pagerState.pageCount - 1
        // The lambda is remembered per scope and pagerState and reads currentPage when clicked,
        // not when composed. For example, a click on page 2 scrolls to page 1.
        val onPreviousClick = remember<() -> Unit>(scope, pagerState) {
            { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } }
        }
        Button(
            modifier = Modifier
                .testTag(arrowButtonLeftContentDescription)
                .clip(ThemeLocals.roundedCornerShapes.current.full)
                .padding(Dimens.xxSmall),
            iconRes = R.drawable.arrow_pagination_left,
            iconSize = iconSize,
            onClick = onPreviousClick,
            enabled = !isAtFirstPage,
            tint = leftArrowTint
        )
        Spacer(Modifier.width(paginationArrowsSpacing))
        // The indicators are drawn from the same pagerState, so they sit between the arrows and
        // track the page that the arrows move.
        drawPagerIndicatorsFromState(pagerState = pagerState)
        Spacer(Modifier.width(paginationArrowsSpacing))
        // Clicking on page 2 of 5 scrolls to page 3. Because the button is disabled on the last
        // page, this lambda never asks for an index past the end.
        val onNextClick = remember<() -> Unit>(scope, pagerState) {
            { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
        }
        Button(
            modifier = Modifier
                .testTag(arrowButtonRightContentDescription)
                .clip(ThemeLocals.roundedCornerShapes.current.full)
                .padding(Dimens.xxSmall),
            iconRes = R.drawable.arrow_pagination_right,
            iconSize = iconSize,
            onClick = onNextClick,
            enabled = !isAtLastPage,
            tint = rightArrowTint
        )
    }
}
