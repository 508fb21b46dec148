/*
 * Shows a Pto chat item as a row with a circular thumbnail beside a column holding a title and a
 * description. PtoInfoItem maps the item's thumbnail, title and description onto PtoTextRow.
 * PtoTextRow tolerates missing values: the title is hidden when it is null or empty, and the
 * description only when it is null.
 */
package app.chat.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.chat.domain.ChatItem
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalExtendedTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography

@Composable
fun PtoInfoItem(ptoInfo: ChatItem.Pto) {
    PtoTextRow(
        imageUrl = ptoInfo.thumbnail,
        description = ptoInfo.description,
        title = ptoInfo.title
    )
}

@Composable
fun PtoTextRow(
    modifier : Modifier = Modifier,
    imageUrl : String?,
    description :String?,
    title: String?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.sizeTen),
        verticalAlignment = Alignment.Top
    ) {
        // The thumbnail is cropped to fill a circle. placeholderContent is empty, so nothing of
        // its own is drawn in the image slot.
        AsyncImage(
            modifier = Modifier.size(Dimens.sizeForty),
            model = imageUrl,
            shape = CircleShape,
            contentScale = ContentScale.Crop,
            placeholderContent = { }
        )
        // This spacer is always present, so the text column keeps its gap from the image even when
        // both texts are absent.
        Spacer(modifier = Modifier.width(Dimens.sizeTen))
        Column {
            // The title is skipped when it is null or empty. The description below is checked only
            // for null, so an empty description still produces a Text.
            if (!title.isNullOrEmpty()) {
                // The title is capped at two lines, while the description has no line limit.
                Text(
                    text = title,
                    color = LocalColors.current.textPrimary,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    style = LocalTitleTypography.current.bodyMessages
                )
                // This spacer sits inside the title branch, so no gap appears above the
                // description when there is no title.
                Spacer(modifier = Modifier.height(Dimens.spacingTiny))
            }
            description?.let {
                Text(
                    text = it,
                    color = LocalColors.current.textPrimary,
                    textAlign = TextAlign.Start,
                    style = LocalExtendedTypography.current.bodyMessages
                )
            }
        }
    }
}
