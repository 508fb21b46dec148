/*
 * Lays out the result card body as one horizontal row: an icon chosen from score, a gap, the title
 * stretched to fill the remaining width, the animated value, and a trailing gap. The ColumnScope
 * receiver means it is called from column content, such as the CardWithRoundedCorners lambda in
 * ResultCard.
 */
package app.game.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import app.ui.icon.CardIcon

@Composable
internal fun ColumnScope.ResultCardContent(
    score: Int,
    totalScore: Int,
    bonus: Int,
    comparison: Int?,
    showDetail: Boolean,
    unit: Int,
) {
    Row(
        modifier = Modifier.padding(Dimens.cardContentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CardIcon(score)
        Spacer(modifier = Modifier.width(Dimens.cardItemSpacing))
        // weight(1f) gives the title all width left after the icon, value and spacers, which
        // pushes the value toward the end of the row.
        ResultTitle(
            modifier = Modifier.weight(1.0f),
            titleRes = totalScore,
        )
        ResultValueText(
            bonus = bonus,
            comparison = comparison,
            showDetail = showDetail,
            unit = unit,
        )
        // The trailing spacer keeps the value the same distance from the edge as the icon is from
        // the title.
        Spacer(modifier = Modifier.width(Dimens.cardItemSpacing))
    }
}
