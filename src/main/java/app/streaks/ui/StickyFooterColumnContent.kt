/*
 * Lays out a pager of streak pages, followed by page indicators when there is more than one page.
 * Both sit in a full-size column that is inset by the given bottom amount and by medium horizontal
 * spacing, and that scrolls vertically. The pager and the indicators read the same PagerState, so
 * the indicators follow whichever page is shown. The color value and header text are passed
 * straight to the pager as its background color and value.
 */
package app.streaks.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.layout2.PagerIndicators
import app.ui.dimens11.Dimens
import app.loki.ui2.SessionUtils
import com.talratix.guarda.domain.streaks.StreakPage

@Composable
fun ColumnScope.StickyFooterColumnContent(
    pagerState: PagerState,
    streaks: List<StreakPage>,
    colorValue: Long,
    headerText: String,
    onClick: (Int) -> Unit,
    paddingValues: Dp
) {
    val spacingMedium = Dimens.spacingMedium
    // The padding modifiers come before verticalScroll, so the scrolling area sits inside the
    // insets rather than scrolling them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = paddingValues)
            .padding(horizontal = spacingMedium)
            .verticalScroll(rememberScrollState())
    ) {
        // weight and align below resolve against this inner Column's scope, the innermost
        // receiver, not against the ColumnScope this function extends.
        StreaksPager(
            modifier = Modifier.weight(1f),
            state = pagerState,
            streaks = streaks,
            backgroundColor = colorValue,
            value = headerText,
            onClick = onClick
        )
        // Zero or one page shows no indicators. With two or more, the indicators are centered
        // under the pager with medium bottom spacing, and unselected ones take
        // SessionUtils.alpha16Secondary of the current theme colors.
        if (pagerState.pageCount > 1) {
            PagerIndicators.drawPagerIndicatorsFromState(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = spacingMedium),

                state = pagerState,

                unselectedColor = SessionUtils.alpha16Secondary(LocalAppColors.current)
            )
        }
    }
}
