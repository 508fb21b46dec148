/*
 * Builds the body of a permission-denied sheet from a CameraDeniedContentUiState. StepsContent
 * stacks an optional header image, an optional title, an optional description and then one
 * LabelRow per bullet resource. LabelRow pairs a small circular dot with a line of body text. The
 * state's titleRes decides whether both the image and the title text appear. The description and
 * bullets are handled on their own, so any mix of them can be shown.
 */
package app.permissions

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pair.CenteredOffsetLayoutBlock
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import ui.dimens.LayoutSizes
import app.ui.permission.CameraDeniedContentUiState
import enablecamera.bottomSheetModifier

// Bullet row: a small dot placed against the first text line, followed by the text
@Composable
internal fun LabelRow(
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        // The dot reads its line height from the same bodyMedium style the Text uses, so the two
        // stay in step if the typography changes.
        val lineHeight = LocalTypography.current.bodyMedium.lineHeight
        // CenteredOffsetLayoutBlock gets the text line height, so the dot is placed against one
        // text line rather than against the full height of a wrapped row.
        Box(
            modifier =
                Modifier
                    .layout(CenteredOffsetLayoutBlock(lineHeight))
                    .size(LayoutSizes.SMALL_SIZE.dp)
                    .background(color = LocalAppColors.current.surface, shape = CircleShape),
        )
        Text(
            text = value,
            modifier = Modifier.padding(start = Dimens.sizeEight),
            style = LocalTypography.current.bodyMedium,
            color = LocalAppColors.current.textPrimary,
        )
    }
}

@Composable
fun StepsContent(content: CameraDeniedContentUiState) {
    // Read once because the same nullable id drives both the header image and the title text
    // below.
    val titleRes = content.titleRes
    Column {
        // The image is shown only when a title exists, and the title string doubles as its content
        // description, so a null title drops the picture and its accessibility label together.
        titleRes?.let {
            Image(
                painter = painterResource(R.drawable.ic_cancel),
                contentDescription = stringResource(it),
                modifier = bottomSheetModifier(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier =
                Modifier
                    .padding(top = Dimens.contentTopPadding)
                    .padding(horizontal = Dimens.contentHorizontalPadding),
        ) {
            titleRes?.let {
                Text(
                    text = stringResource(it),
                    style = LocalTitleTypography.current.labelLarge,
                    color = LocalAppColors.current.textPrimary,
                )
            }
            // This spacer is always emitted, so the gap remains even when the title or the
            // description is null.
            Spacer(modifier = Modifier.height(Dimens.sizeEight))

            content.descriptionRes?.let {
                Text(
                    text = stringResource(it),
                    style = LocalTypography.current.bodyMedium,
                    color = LocalAppColors.current.textPrimary,
                )
            }
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

            // Rows are keyed by their string resource id rather than by position, which keeps each
            // row's identity if the list is reordered. An empty list renders no rows.
            content.bulletsRes.forEach { bulletRes ->
                key(bulletRes) {
                    LabelRow(
                        modifier = Modifier.padding(bottom = Dimens.sizeEight),
                        value = stringResource(bulletRes),
                    )
                }
            }
        }
    }
}
