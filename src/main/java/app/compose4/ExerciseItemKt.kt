/*
 * Renders one tappable exercise row made of a clipped thumbnail, a column with the name and
 * details, and a trailing start icon. A tap anywhere in the row passes the exercise to
 * onExerciseClick. The details line shows exercise.durationInSec formatted through
 * R.string.intervals. When count is non-null, it also shows a target icon with that count through
 * IconText.
 */
package app.compose4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.model3.Exercise2 as Exercise
import colors.AppColors
import app.theme.shape.RoundedCornerShapes as AppShapes
import app.typography.Typography as AppTypography
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.ui.sizes.ExerciseSizes
import com.talratix.guarda.R

@Composable
fun ExerciseItem(
    exercise: Exercise,
    count: Int?,
    onExerciseClick: (Exercise) -> Unit,
) {

    // clickable comes before padding, so taps on the padded area also reach the handler.
    Row(
        modifier = Modifier
            .clickable {
                onExerciseClick(exercise)
            }
            .padding(
                vertical = Dimens.Small,
                horizontal = Dimens.Medium
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.Medium)
    ) {

        // The thumbnail from thumbnailUrl is drawn at a fixed size. FillBounds stretches it to
        // fill that box without keeping its aspect ratio, and the result is clipped to the card
        // shape.
        AsyncImage(
            modifier = Modifier
                .size(ExerciseSizes.thumbnailSize)
                .clip(AppShapes.current.card),
            model = exercise.thumbnailUrl,
            contentScale = ContentScale.FillBounds,
            placeholderContent = {}
        )

        // weight(1f) gives this column all the width between the thumbnail and the trailing icon.
        // A long name is then cut to one line with an ellipsis instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.Padding)) {
            Text(
                text = exercise.name,
                style = AppTypography.current.bodyMedium,
                color = AppColors.current.titleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.Small)) {
                // The cycle icon and the duration text are grouped with Dimens.Padding spacing,
                // separate from the Dimens.Small gap before the count label.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.Padding)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_cycle),
                        contentDescription = "",
                        modifier = Modifier.size(ExerciseSizes.smallIconSize),
                        tint = AppColors.current.iconNormal
                    )
                    Text(text = stringResource(R.string.intervals, exercise.durationInSec), style = AppTypography.current.bodySmall, color = AppColors.current.iconNormal)
                }
                // A null count hides the target label, while zero is still shown as "0".
                if (count != null) {
                    IconText(R.drawable.ic_target, count.toString(), color = AppColors.current.iconNormal)
                }
            }
        }

        // This icon has no click handler of its own; taps on it are handled by the row's
        // clickable.
        Icon(
            painter = painterResource(R.drawable.ic_game_start),
            contentDescription = "",
            tint = AppColors.current.iconNormal
        )

    }
}
