/*
 * Lays out badge cards, each showing an image (with a diamond placeholder) above a title of at
 * most two lines. Exactly one badge is drawn as a centered card with the large icon size. Any
 * other count splits the badges by index into two side-by-side columns, each shifted by its own
 * offset derived from spaceApart. The single card and each column keep their own Animatable, which
 * starts at 0 and is driven by two LaunchedEffects. Every card's graphics layer is built from that
 * Animatable together with isReversed.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.effects.ShadowDefaults
import app.onboarding.ui.AppUtils
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.ui.modifier.drawColoredShadow
import weekly.R
import app.report.weekly.BadgeImage
import weekly.report.spacing.ReportSpacing
import weekly.report.theme.ReportColorsLocal

/**
 * The background is applied before the padding, so the theme's card color and medium shape cover
 * the padded area too.
 */
@Composable
private fun ReportItemCard(modifier: Modifier, item: BadgeImage, contentPadding: Dp, iconSize: Dp) {
    Column(
        modifier = modifier
            .background(ThemeLocals.LocalColors.current.cardBackground, ThemeLocals.LocalShapes.current.medium)
            .padding(contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before size, so the bottom gap is added outside the icon box and the
        // slot's total height is iconSize plus cardPaddingBottom.
        AsyncImage(
            modifier = Modifier.padding(bottom = ReportColorsLocal.current.cardPaddingBottom)
                .size(iconSize),
            model = item.imageUrl,
            placeholder = { DiamondPlaceholderIcon() },
        )
        Text(
            text = item.title,
            color = ThemeLocals.LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeLocals.LocalTypography.current.bodySmall
        )
    }
}

/**
 * One column of stacked cards. Each card's layer block gets the shared animation, isReversed, the
 * column's offsetY and the card's index.
 */
@Composable
private fun FullModeItemColumn(modifier: Modifier, offsetY: Float, isReversed: Boolean, items: ArrayList<BadgeImage>, contentAlignment: Alignment) {
    // remember keeps the same Animatable across recompositions; without it, each recomposition
    // would create a new one at 0 and lose the running value.
    val scaleAnim = remember{Animatable(0f)}

    // Keyed on Unit, so this runs once when the column enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        weekly.report.components.BadgeCardsColumnAnimation(scaleAnim)
    }
    // Keyed on isReversed: a change cancels this coroutine and relaunches it with the new value,
    // acting on the same scaleAnim.
    LaunchedEffect(isReversed) {
        weekly.report.components.BadgeCardsFadeIn(isReversed,scaleAnim)

    }
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment
    )
    {
        // At 85% width the column is narrower than its Box, and the Box's contentAlignment decides
        // where the 15% gap falls; the start column passes CenterEnd and the end column
        // CenterStart, pulling both toward the middle.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth(0.85f)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            items.forEachIndexed { index: Int, item: BadgeImage ->
                val itemModifier = Modifier
                    .graphicsLayer(
                        FadeGraphicsLayer(
                            scaleAnim,
                            isReversed,
                            offsetY,
                            index
                        )
                    )
                    .fillMaxWidth(1f)
                    .drawColoredShadow(
                        color = ThemeLocals.LocalColors.current.textPrimary,
                        alpha = 0.07f,
                        blurRadius = ShadowDefaults.blurRadius,
                    )
                // Column cards use cardPaddingBottom as content padding and the regular iconSize,
                // unlike the single card's cardPadding and largeIconSize.
                weekly.report.components.ReportItemCard(modifier = itemModifier, item = item, contentPadding = ReportColorsLocal.current.cardPaddingBottom, iconSize = ReportColorsLocal.current.iconSize,)
            }
        }
    }
}

/**
 * The placeholder is always sized to iconSize, even inside the single card, whose image slot uses
 * largeIconSize.
 */
@Composable
private fun DiamondPlaceholderIcon(){
    val diamondIconPainter = painterResource(R.drawable.ic_diamond_placeholder)
    Image(
        painter = diamondIconPainter,
        contentDescription = "",
        modifier = Modifier.size(ReportColorsLocal.current.iconSize),
    )
}


@Composable
internal fun InternalSyteNixAcademy(modifier: Modifier, badgeImages: List<BadgeImage>, isReversed: Boolean, offsetY: Float, spaceApart: Float) {
    // Only a list of exactly one badge takes this branch; an empty list falls to the two-column
    // branch and yields two empty columns.
    if (badgeImages.size == 1) {
        val scaleAnim = remember{Animatable(0f)}

        LaunchedEffect(Unit) {
            weekly.report.components.BadgeCardsColumnAnimation(scaleAnim)
        }
        LaunchedEffect(isReversed) {
            weekly.report.components.BadgeCardsFadeIn(isReversed,scaleAnim)
        }
        Column(
            modifier = modifier.fillMaxWidth(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The list holds exactly one item here, so this emits a single card whose layer block
            // receives isReversed, the animation and offsetY, with no index.
            badgeImages.forEach { item ->
                weekly.report.components.ReportItemCard(
                    modifier = Modifier.graphicsLayer(SingleBadgeGraphicsLayer(isReversed, scaleAnim, offsetY)),
                    item = item,
                    contentPadding = Dimens.cardPadding,
                    iconSize = ReportColorsLocal.current.largeIconSize,
                )
            }
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Badges whose index passes AppUtils.isEven go to the start column.
            val evenItems = ArrayList<BadgeImage>()
            badgeImages.forEachIndexed { index, item ->
                if (AppUtils.isEven(index)) {
                    evenItems.add(item)
                }
            }

            // Indices with a nonzero remainder mod 2 go to the end column: for five badges,
            // indices 1 and 3 land here.
            val oddItems = ArrayList<BadgeImage>()
            badgeImages.forEachIndexed { index, item ->
                if (index % 2 != 0) {
                    oddItems.add(item)
                }
            }
            Row(
                modifier = Modifier.wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, true) gives each column half of the inner row's width, whatever its
                // content.
                val startColumnModifier = Modifier.weight(1f,true)
                // The start column is offset by −(0.15 × spaceApart) and the end column by 0.225 ×
                // spaceApart; with spaceApart 100, that is −15 and 22.5.
                weekly.report.components.FullModeItemColumn(
                    items = evenItems,
                    isReversed = isReversed,
                    offsetY = -(0.15f * spaceApart),
                    modifier = if (AppUtils.isEven(badgeImages.size)) {
                        // For an even count, the start column gets rowGap of bottom padding and
                        // the end column gets it on top. Under CenterVertically this raises the
                        // start cards and lowers the end cards, staggering the two columns.
                        startColumnModifier.padding(bottom = ReportSpacing.rowGap)
                    } else {
                        startColumnModifier
                    },
                    contentAlignment = Alignment.CenterEnd
                )

                val endColumnModifier = Modifier.weight(1f,true)
                weekly.report.components.FullModeItemColumn(
                    items = oddItems,
                    isReversed = isReversed,
                    offsetY = spaceApart * 0.225f,
                    modifier = if (AppUtils.isEven(badgeImages.size)) {
                        endColumnModifier.padding(top = ReportSpacing.rowGap)
                    } else {
                        endColumnModifier
                    },
                    contentAlignment = Alignment.CenterStart
                )
            }
        }
    }
}
