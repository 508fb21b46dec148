/*
 * Draws a form card: a shadowed rounded card holding three headline values, each with a caption
 * string resource beneath it, separated by colons, plus an optional round icon badge and optional
 * centred texts below the card. FormEntry builds the card and passes its enabled flag down to
 * ConstraintLabelGroup, Separator, ValueLabelPair and TintedIcon, where it picks the active or
 * disabled theme colour. ConstraintLabelGroup places the parts relative to each other in one
 * ConstraintLayout. All colours, shapes and type styles come from ThemeLocals at composition time,
 * and the dp constants on the object are shared as minimum sizes and shadow settings.
 */
package app.ui.components5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.ui.modifiers.coloredShadow

object FormFields {

    /**
     * Minimum width of each colon Separator.
     */
    val labelStartPadding = 22.dp
    /**
     * Minimum height of each colon Separator, and both the minimum width and minimum height of
     * each headline text in ValueLabelPair.
     */
    val labelTopPadding = 30.dp

    /**
     * Minimum width of each caption text in ValueLabelPair; this is wider than the headline
     * minimum of labelTopPadding.
     */
    val valueStartPadding = 52.dp
    /**
     * Minimum height of each caption text in ValueLabelPair.
     */
    val valueTopPadding = 20.dp

    /**
     * Used as the shadow radius for both the card and the icon badge.
     */
    val constraintSpacing = 17.dp
    /**
     * Used as the shadow's vertical offset for both the card and the icon badge.
     */
    val constraintGap = 6.dp

    // Round icon badge that overlaps the start edge of the card.
    @Composable
    fun BoxScope.TintedIcon(
        enabled: Boolean,
        iconRes: Int
    ) {
        // The negative x offset, combined with CenterStart alignment in the parent Box, shifts the
        // badge left by smallSpacing past the Box's start. The shadow matches the card's shadow
        // but adds a border radius.
        Box(
            modifier = Modifier
                .offset(x = -Dimens.smallSpacing)
                .size(Dimens.iconContainerSize)
                .coloredShadow(
                    color = ThemeLocals.colors.current.textPrimary,
                    alpha = 0.07f,
                    borderRadius = Dimens.iconShadowRadius,
                    offsetY = constraintGap,
                    shadowRadius = constraintSpacing
                )
                .background(ThemeLocals.colors.current.cardBackground, CircleShape)
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.Center
        ) {
            val painter = painterResource(iconRes)
            // Accent colour when enabled, and the theme's disabled colour otherwise.
            val tint = if (enabled) ThemeLocals.colors.current.accent else ThemeLocals.colors.current.disabled
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }

    @Composable
    fun FormEntry(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        value: String,
        enabled: Boolean,
        label: String? = null,
        supportingText: String? = null,
        iconRes: Int? = null
    ) {
        Column(
            modifier = modifier.padding(Dimens.cardPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This Box sizes to the inner Column. Because TintedIcon is emitted after that Column,
            // the badge is drawn on top of the card.
            Box(
                modifier = Modifier
                    .coloredShadow(
                        color = ThemeLocals.colors.current.textPrimary,
                        alpha = 0.07f,
                        offsetY = constraintGap,
                        shadowRadius = constraintSpacing
                    )
                    .background(
                        ThemeLocals.colors.current.cardBackground,
                        ThemeLocals.shapes.current.card
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The top spacer and the bottom spacer use different heights, so the values
                    // sit off-centre vertically inside the card.
                    Spacer(Modifier.height(Dimens.cardTopSpacing))

                    ConstraintLabelGroup(
                        label1 = title,
                        label2 = subtitle,
                        label3 = value,
                        enabled = enabled
                    )

                    Spacer(Modifier.height(Dimens.mediumSpacing))
                }

                // With no icon, nothing is drawn over the card and its layout does not change.
                if (iconRes != null) {
                    TintedIcon(
                        enabled = enabled,
                        iconRes = iconRes
                    )
                }
            }

            // A null label skips both the spacer and the text. An empty string still adds the
            // spacer and an empty Text.
            if (label != null) {
                Spacer(Modifier.height(Dimens.smallSpacing))
                Text(
                    text = label,
                    style = ThemeLocals.typography.current.title,
                    color = ThemeLocals.colors.current.textPrimary,
                    textAlign = TextAlign.Center
                )
            }

            // Follows the same null rule as label, with a larger spacer.
            if (supportingText != null) {
                Spacer(Modifier.height(Dimens.mediumSpacing))
                Text(
                    text = supportingText,
                    style = ThemeLocals.secondaryTypography.current.body,
                    color = ThemeLocals.colors.current.textPrimary,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // Three value/unit pairs laid out in a row, separated by colons.
    @Composable
    fun ConstraintLabelGroup(
        label1: String,
        label2: String,
        label3: String,
        enabled: Boolean,
    ) {

        // The local's value is Dimens.timerHorizontalPadding, and it is used only as the layout's
        // horizontal padding.
        val labelHeight = Dimens.timerHorizontalPadding

        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = labelHeight)
                .wrapContentHeight()
        ) {
            // createRefs supplies exactly eight references here, one for each child below.
            // Constraints may name a reference whose composable is emitted later, because
            // ConstraintLayout solves all constraints together.
            val (label1Ref, unit1Ref, separator1Ref, label2Ref, unit2Ref, separator2Ref, label3Ref, unit3Ref) =
                createRefs()

            // The caption strings are fixed resources, so only the three headline values come from
            // the caller.
            val unit1 = stringResource(2131961396)
            ValueLabelPair(
                enabled = enabled,
                label = label1,
                value = unit1,
                labelModifier = Modifier.constrainAs(label1Ref) {
                    // Column 1 is driven by its caption: unit1 is pinned to the parent's start and
                    // bottom, and label1 is centred over it. With the minimum widths of 52dp and
                    // 30dp, label1 starts 11dp in from the start.
                    start.linkTo(unit1Ref.start)
                    end.linkTo(unit1Ref.end)
                    top.linkTo(parent.top)
                },
                valueModifier = Modifier.constrainAs(unit1Ref) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    // Only unit1 links to parent.bottom. The captions of the other two pairs hang
                    // below their headlines with no bottom constraint.
                    top.linkTo(label1Ref.bottom, margin = Dimens.unitLabelSpacing)
                }
            )

            Separator(
                modifier = Modifier.constrainAs(separator1Ref) {
                    // Each colon starts separatorSpacing after the preceding headline and is
                    // centred vertically on it.
                    start.linkTo(label1Ref.end, margin = Dimens.separatorSpacing)
                    top.linkTo(label1Ref.top)
                    bottom.linkTo(label1Ref.bottom)
                },
                enabled = enabled
            )

            val unit2 = stringResource(2131961397)
            ValueLabelPair(
                enabled = enabled,
                label = label2,
                value = unit2,
                labelModifier = Modifier.constrainAs(label2Ref) {
                    // Pairs 2 and 3 are driven by the headline instead: the headline follows the
                    // colon and the caption is centred beneath it.
                    start.linkTo(separator1Ref.end, margin = Dimens.separatorSpacing)
                    top.linkTo(separator1Ref.top)
                    bottom.linkTo(separator1Ref.bottom)
                },
                valueModifier = Modifier.constrainAs(unit2Ref) {
                    start.linkTo(label2Ref.start)
                    end.linkTo(label2Ref.end)
                    top.linkTo(label2Ref.bottom, margin = Dimens.unitLabelSpacing)
                }
            )

            Separator(
                modifier = Modifier.constrainAs(separator2Ref) {
                    start.linkTo(label2Ref.end, margin = Dimens.separatorSpacing)
                    top.linkTo(label2Ref.top)
                    bottom.linkTo(label2Ref.bottom)
                },
                enabled = enabled
            )

            val unit3 = stringResource(2131961398)
            ValueLabelPair(
                enabled = enabled,
                label = label3,
                value = unit3,
                labelModifier = Modifier.constrainAs(label3Ref) {
                    start.linkTo(separator2Ref.end, margin = Dimens.separatorSpacing)
                    top.linkTo(separator2Ref.top)
                    bottom.linkTo(separator2Ref.bottom)
                },
                valueModifier = Modifier.constrainAs(unit3Ref) {
                    start.linkTo(label3Ref.start)
                    end.linkTo(label3Ref.end)
                    top.linkTo(label3Ref.bottom, margin = Dimens.unitLabelSpacing)
                }
            )
        }
    }

    @Composable
    fun Separator(
        modifier: Modifier,
        enabled: Boolean,
    ) {
        // The colon uses the headline style, so it lines up visually with the values it sits
        // between. It has the minimum size labelStartPadding × labelTopPadding, which is 22dp by
        // 30dp.
        Text(
            text = ":",
            style = ThemeLocals.typography.current.headline,
            modifier = modifier.sizeIn(
                minWidth = labelStartPadding,
                minHeight = labelTopPadding
            ),
            color = if (enabled) ThemeLocals.colors.current.textPrimary else ThemeLocals.colors.current.disabled,
            textAlign = TextAlign.Center
        )
    }

    /**
     * This is declared on ConstraintLayoutScope, so it can only be called inside a
     * ConstraintLayout. The caller's modifiers already carry the constrainAs placements, and the
     * minimum sizes are added after them.
     */
    @Composable
    fun ConstraintLayoutScope.ValueLabelPair(
        enabled: Boolean,
        label: String,
        value: String,
        labelModifier: Modifier,
        valueModifier: Modifier,
    ) {
        // The headline text has a minimum size of 30dp × 30dp and uses textPrimary when enabled.
        Text(
            text = label,
            modifier = labelModifier.sizeIn(
                minWidth = labelTopPadding,
                minHeight = labelTopPadding
            ),
            color = if (enabled) ThemeLocals.colors.current.textPrimary else ThemeLocals.colors.current.disabled,
            textAlign = TextAlign.Center,
            style = ThemeLocals.typography.current.headline
        )

        // The caption is limited to one unwrapped line, so a long string widens the text instead
        // of adding lines. In the first pair, that width sets where label1 is centred.
        Text(
            text = value,
            modifier = valueModifier.sizeIn(
                minWidth = valueStartPadding,
                minHeight = valueTopPadding
            ),
            color = if (enabled) ThemeLocals.colors.current.textSecondary else ThemeLocals.colors.current.disabled,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
            style = ThemeLocals.secondaryTypography.current.caption
        )
    }
}
