/*
 * Draws the home card's progress row: a one-line label, a strip of progress dots and the
 * monthly-view button, side by side. showMonthlyView builds the row and passes its completed and
 * total counts to showProgressDots. showProgressDots calls showPlusSign when completed is greater
 * than total. Colors and text styles come from the ThemeLocals composition locals, so each
 * function reads the current theme when it composes.
 */
package app.home.cards

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.calendar.MonthlyViewButton
import app.compose.screen.ThemeLocals
import app.dimens.DotDimens
import app.ui.components4.coloredBox
import app.ui.dimens11.Dimens

@Composable
fun showPlusSign(
    plusSgnOverflow: Int,
) {
    // For an overflow of 3 this builds "+3".
    val plusSign = buildString {
        append("+")
        append(plusSgnOverflow)
    }
    Text(
        text = plusSign,
        style = ThemeLocals.LocalTypography.current.bodyMedium,
        color = ThemeLocals.LocalAppColors.current.textPrimary
    )
}

@Composable
fun showLabel(modifier: Modifier) {
    Text(
        stringResource(R.string.yourProgressOverTheLastYear),
        modifier,
        color = ThemeLocals.LocalAppColors.current.accent,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ThemeLocals.LocalTypography.current.bodyMedium
    )
}

@Composable
fun showMonthlyView(
    modifier: Modifier,
    datesCount: Int,
    totalItemCount: Int,
    screenSkeletonEnabled: Boolean,
    onMonthlyViewClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.sizeSixteen),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment
            .CenterVertically,
    ) {
        // The width cap is Dimens.spacingLarge when datesCount exceeds totalItemCount, which is
        // the same case where showProgressDots adds the +N label. Otherwise the cap is
        // Dimens.spacingSmall. Longer text is cut to one line with an ellipsis.
        showLabel(
            modifier = Modifier.widthIn(
                max = if(datesCount > totalItemCount)
                    Dimens.spacingLarge
                else Dimens.spacingSmall
            )
        )
        Spacer(modifier = Modifier.width(Dimens.sizeTwelve))
        showProgressDots(
            completed = datesCount,
            total = totalItemCount,
        )
        MonthlyViewButton(
            isExpanded = screenSkeletonEnabled,
            onMonthlyViewClick = onMonthlyViewClick
        )
    }
}

@Composable
fun showProgressDots(
    modifier: Modifier = Modifier,
    completed: Int,
    total: Int,
    backgroundColor: Color = ThemeLocals.LocalAppColors.current.textPrimary
) {
    // Dots beyond the total are shown as a "+N" label instead
    val (usedTotal, overflow) = if(completed > total)
        // Example: completed 9 and total 7 give seven filled dots and an overflow of 2. Completed
        // 3 and total 7 give three filled dots, four unfilled dots and no label.
        total to completed - total
    else completed to null

    // There is one box per slot, so a total of zero or less draws no dots. The modifier argument
    // is reused for every dot, each time with end padding of sizeTwo.
    for (index in 1..total) {
        // The border takes the backgroundColor parameter. The fill is textPrimary for slots up to
        // usedTotal and textSecondary after that.
        coloredBox(
            modifier = modifier.padding(end = Dimens.sizeTwo),
            size = Dp(DotDimens.dotSize),
            borderColor = backgroundColor,
            backgroundColor = if (index <= usedTotal) ThemeLocals.LocalAppColors.current.textPrimary else
                ThemeLocals.LocalAppColors.current.textSecondary
        )
    }
    if(overflow != null) {
        Spacer(modifier = Modifier.width(Dimens.sizeEight))
        showPlusSign(
            plusSgnOverflow = overflow
        )
    }
}
