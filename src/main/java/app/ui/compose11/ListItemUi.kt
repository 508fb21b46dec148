/*
 * Draws a vertical timeline of welcome items, where each row has a marker on the left, connecting
 * lines above and below it, a title, and an optional description. ItemCheckbox feeds the items
 * into a LazyColumn and works out each row's position flags from its index. ItemRow lays the row
 * out with ConstraintLayout and uses ItemContainer as the marker. All colours and text styles come
 * from the ThemeLocals composition locals. ItemTitleText and ItemSubtitleText are standalone text
 * helpers that use the same theme lookups.
 */
package app.ui.compose11

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.components4.coloredBox
import app.onboarding4.Welcome
import app.onboarding4.WelcomeItem
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import dimens.ItemDimens
import spacing.Gap

@Composable
fun ItemRow(
    item: WelcomeItem,
    isFirst: Boolean,
    isMiddle: Boolean,
    isLast: Boolean
) {
    val baseModifier = Modifier.wrapContentHeight().fillMaxWidth()

    ConstraintLayout(modifier = baseModifier) {
        val (container, lineBelow, lineAbove, title, subtitleSpacer, subtitle, bottomSpacer) = createRefs()

        // Container aligned vertically with the title
        ItemContainer(
            Modifier.constrainAs(container) {
                // Linking both the top and the bottom to the title centres the marker vertically
                // on the title's first line box, whatever the marker's height.
                top.linkTo(title.top)
                bottom.linkTo(title.bottom)
                start.linkTo(parent.start)
                width = Dimension.value(ItemDimens.containerWidth)
            }
        )

        // Line from the container down to the bottom edge
        if (isFirst || isMiddle) {
            Divider(
                modifier = Modifier.constrainAs(lineBelow) {
                    top.linkTo(container.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(container.start)
                    end.linkTo(container.end)
                    // fillToConstraints stretches the line from the marker's bottom down to the
                    // row's bottom, across the bottom spacer. The list adds no gap between rows,
                    // so this line meets the next row's line above.
                    height = Dimension.fillToConstraints
                    width = Dimension.value(ItemDimens.lineWidth)
                },
                color = ThemeLocals.LocalColors.current.divider
            )
        }

        // Line from the top edge down to the container
        if (isMiddle || isLast) {
            Divider(
                modifier = Modifier.constrainAs(lineAbove) {
                    // This mirrors the line below: it runs from the row's top edge down to the top
                    // of the marker.
                    top.linkTo(parent.top)
                    bottom.linkTo(container.top)
                    start.linkTo(container.start)
                    end.linkTo(container.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.value(ItemDimens.lineWidth)
                },
                color = ThemeLocals.LocalColors.current.divider
            )
        }

        // ── Content ─────────────────────────────────────────────
        // Item Title (Main)
        Text(
            text = item.title,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                // The title takes the width left between the marker plus this margin and the
                // parent end. The subtitle reuses this start edge.
                start.linkTo(container.end, margin = Dimens.horizontalSpacing)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            color = ThemeLocals.LocalColors.current.text,
            style = ThemeLocals.LocalTypography.current.bodyMedium
        )

        // Item Subtitle (if exists)
        item.description?.let { descText ->
            Gap(
                Modifier.constrainAs(subtitleSpacer) {
                    top.linkTo(title.bottom)
                    height = Dimension.value(ItemDimens.subtitleSpacing)
                }
            )
            Text(
                text = descText,
                modifier = Modifier.constrainAs(subtitle) {
                    top.linkTo(subtitleSpacer.bottom)
                    start.linkTo(title.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                color = ThemeLocals.LocalColors.current.text,
                style = ThemeLocals.LocalSmallTypography.current.bodyMedium
            )
        }

        Gap(
            Modifier.constrainAs(bottomSpacer) {
                // The trailing gap is anchored under whichever text is lowest, so the row's height
                // always ends with verticalSpacing below the last text.
                top.linkTo(if (item.description != null) subtitle.bottom else title.bottom)
                height = Dimension.value(Dimens.verticalSpacing)
            }
        )
    }
}


@Composable
fun ItemContainer(
    modifier: Modifier
) {

    // <editor-fold-state defaultstate="collapsed" desc="Container">

    Box(modifier) {

        // Box stacks its children in call order, so the accent box is drawn on top of this
        // divider-coloured one.
        coloredBox(color = ThemeLocals.LocalColors.current.divider, elevation = ItemDimens.containerWidth)

        // Inner box drawn over the first one
        coloredBox(
            color = ThemeLocals.LocalColors.current.accent,
            elevation = Dimens.innerElevation
        )
    }

    // </editor-fold-state>
}

@Composable
fun ItemCheckbox(
    context: Welcome,
) {

    val spacing = Dimens.verticalSpacing
    // No bottom value is given, so the list has no bottom padding.
    val padding = PaddingValues(
        start = Dimens.horizontalSpacing,
        top = spacing,
        end = Dimens.horizontalSpacing
    )

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = padding
    ) {
        // For three items, index 0 gets isFirst (line below only), 1 gets isMiddle (both lines),
        // and 2 gets isLast (line above only). With a single item, all three flags are false, so
        // no lines are drawn. An empty list emits no rows.
        itemsIndexed(context.items) { index, item ->
            ItemRow(
                item = item,
                isFirst = index == 0 && index < context.items.lastIndex,
                isMiddle = index > 0 && index < context.items.lastIndex,
                isLast = index == context.items.lastIndex && index > 0
            )
        }
    }
}

@Composable
fun ItemTitleText(
    value: String
) {

    // This uses the medium typography's bodyMedium style, while ItemRow's title uses the default
    // typography.
    Text(
        text = value,
        color = ThemeLocals.LocalColors.current.text,
        style = ThemeLocals.LocalMediumTypography.current.bodyMedium
    )
}

@Composable
fun ItemSubtitleText(
    value: String
) {

    // This differs from ItemTitleText only in its labelLarge style.
    Text(
        text = value,
        color = ThemeLocals.LocalColors.current.text,
        style = ThemeLocals.LocalMediumTypography.current.labelLarge
    )
}
