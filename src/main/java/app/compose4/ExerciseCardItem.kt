/*
 * Draws one exercise card in a lazy list, with a compact or a full layout chosen by the compact
 * flag. The card is a padded column of two rows. The first row holds the title and, on full cards,
 * a subtitle link that receives onClick. The second row pairs a left label with a right-hand group
 * of count, position or max-score labels.
 */
package app.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.i18n.localizedString
import colors.AppColors
import app.typography.Typography as AppTypography
import app.ui.dimens11.Dimens
import app.ui.workout.SubtitleLink
import com.talratix.guarda.domain.Level

/**
 * The instance is invoked as a composable. score is read only when compact is true, and then it
 * must be non-null because it is force-unwrapped.
 */
class ExerciseCardItem(
    val title: String,
    val compact: Boolean,
    val subtitle: String,
    val onClick: (String) -> Unit,
    val position: Int,
    val level: Level,
    val score: Int?,
    val maxScore: Int?
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        Column(
            modifier = Modifier.padding(start = Dimens.Medium, top = Dimens.Medium, end = Dimens.Medium),
            verticalArrangement = Arrangement.spacedBy(Dimens.Small),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width the subtitle link leaves over, which
                // keeps the link at the row's end.
                Text(
                    text = localizedString(title, arrayOf<Any>()),
                    modifier = Modifier.weight(1f),
                    color = AppColors.current.textPrimary,
                    style = AppTypography.current.titleMedium,
                )
                if (!compact) {
                    SubtitleLink(null, subtitle, onClick)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Compact cards show the position on the left. Full cards show the level there and
                // move the position into the right-hand group.
                if (compact) {
                    PositionLabel(position)
                } else {
                    LevelLabel(level)
                }
                // For example, a compact card with score 0 leaves this group empty, and a full
                // card with maxScore null shows only the position.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.Small),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Compact cards show a non-zero count; full cards show position and, if known, the max score.
                    if (compact && score!! != 0) {
                        showCount(score)
                    } else if (!compact) {
                        PositionLabel(position)
                        if (maxScore != null) {
                            MaxScoreLabel(maxScore)
                        }
                    }
                }
            }
        }
    }
}
