/*
 * Renders an order's timeline steps as a vertical list. ItemList resolves each step's title
 * resource, drops the description of steps not yet completed and hands the values to ItemRow.
 * ItemRow draws a checkpoint icon, a one-line title and an optional caption in one row, with an
 * optional date beneath it. A step's completion flag decides the title's typography and is passed
 * on to the icon, while its titleColor tints both the icon and the title.
 */
package app.orders.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.belrevel.BelreVelStatusConfig
import app.belrevel.ui.BelreVelDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalAppTypographyEmphasized
import app.ui.dimens11.Dimens

/**
 * Rows are emitted in list order, itemSpacing apart; an empty list yields an empty Column that
 * still applies the caller's modifier.
 */
@Composable
fun ItemList(
    modifier: Modifier,
    items: List<BelreVelStatusConfig.TimelineStep>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        for (item in items) {
            // stringResource is composable, so each title is looked up during composition inside
            // the loop rather than stored in the step.
            val title = stringResource(item.titleRes)
            // The description is only shown once the step is completed
            val description =
                item.description.takeIf { item.isCompleted }

            ItemRow(
                title = title,
                subtitle = description,
                isCompleted = item.isCompleted,
                titleColor = item.titleColor,
                date = item.date,
                checkpointIcon = item.checkpointIcon
            )
        }
    }
}

@Composable
fun ItemRow(
    title: String,
    subtitle: String?,
    isCompleted: Boolean,
    titleColor: Color,
    date: String?,
    checkpointIcon: Int?,
) {
    // Completed steps get the emphasized body style and pending ones the regular body style; both
    // use the same titleColor.
    val titleStyle = if (isCompleted) {
        LocalAppTypographyEmphasized.current.body
    } else {
        LocalAppTypography.current.body
    }

    Column(verticalArrangement = Arrangement.spacedBy(Dimens.lineSpacing)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CheckpointIcon(
                icon = checkpointIcon,
                color = titleColor,
                isCompleted = isCompleted,
            )
            // In a Row, weighted children are measured after unweighted ones, so the subtitle
            // takes its natural width first and the title gets what remains, ellipsizing at one
            // line when space runs out.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleStyle,
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
        // The date may wrap to two lines. Its start padding is the icon width plus the row
        // spacing, so with a 24dp icon and 16dp spacing it starts 40dp in, where the title begins.
        if (date != null) {
            // Aligned with the title, past the checkpoint icon
            Text(
                text = date,
                modifier = Modifier.padding(start = BelreVelDimens.checkpointIconSize + Dimens.contentPadding),
                color = LocalAppColors.current.textSubtle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.footnote,
            )
        }
    }
}
