/*
 * Renders a recommendation section as a header over one clickable card, built from an
 * AcademyRecommendationItem and theme values read from ThemeLocals. SectionCard picks the
 * thumbnail URL, then hands the thumbnail, title and duration to CardContent, which lays out the
 * image, text and an ActionButton. The same onCardClick callback is wired to both the whole card
 * and that button, so either tap triggers it. The duration line is shown only for positive values
 * and switches between minute and hour labels.
 */
package app.academy.ui

import com.talratix.guarda.R
import academy3.AcademyRecommendationItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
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
import app.booking.slot.DateUtils2
import app.compose.screen.ThemeLocals
import app.effects.dropShadow
import app.pair.noRippleClickable
import app.ui.button.CrossfadeButton
import app.ui.card.CardDimens
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage

/**
 * The header sits above the card in one column, so the outer modifier positions both together.
 */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    sectionName: String,
    bkdTitle: String,
    refs: AcademyRecommendationItem,
    onCardClick: () -> Unit,
) {
    Column(modifier) {
        SectionHeader(sectionName, bkdTitle)

        val colors = ThemeLocals.colors.current

        // Padding comes first in the chain, so the shadow, background, clip and click area all
        // apply to the area inset by sizeSixteen on each side.
        val cardModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen)
            .dropShadow(
                color = colors.textPrimary,
                blur = Dimens.shadowBlur,
                spread = Dimens.shadowSpread,
            )
            .background(colors.backgroundElevated, ThemeLocals.shapes.current.radiusL)
            .clip(ThemeLocals.shapes.current.radiusL)
            .noRippleClickable(onClick = onCardClick)

        Box(cardModifier) {
            // Prefer the vertical thumbnail, fall back to the landscape one
            var navigationActionPath = refs.previewThumbnailVertical ?: ""

            // An empty vertical URL falls back too, not only a null one; if both thumbnails are
            // null or empty, an empty string is passed on as the image url.
            if (navigationActionPath.isEmpty()) {
                navigationActionPath = refs.previewThumbnail ?: ""
            }

            CardContent(
                alignment = navigationActionPath,
                title = refs.title3,
                duration = refs.duration,
                onClick = onCardClick,
            )
        }
    }
}

/**
 * Both lines share the same sizeSixteen start inset as the card, with sectionBottomSpacing leaving
 * the gap before the card.
 */
@Composable
fun SectionHeader(
    secRefTitle: String,
    bkdTitle: String,
) {
    Column {
        Text(
            text = secRefTitle,
            modifier = Modifier.padding(start = Dimens.sizeSixteen),
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.typography.current.titleSmall,
        )
        Spacer(Modifier.height(Dimens.sizeEight))
        Text(
            text = bkdTitle,
            modifier = Modifier.padding(start = Dimens.sizeSixteen),
            color = ThemeLocals.colors.current.textSecondary,
            style = ThemeLocals.secondaryTypography.current.bodySmall,
        )
        Spacer(Modifier.height(CardDimens.sectionBottomSpacing))
    }
}

/**
 * Lays out the thumbnail on the left and a text column on the right; the alignment parameter is
 * used as the image url.
 */
@Composable
fun CardContent(
    alignment: String,
    title: String,
    duration: Int?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(Dimens.sizeEight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // sizeIn sets only upper bounds, so the image is at most thumbnailMaxWidth by
        // thumbnailMaxHeight, and Crop fills that area by trimming whatever overflows.
        AsyncImage(
            modifier = Modifier
                .sizeIn(maxWidth = CardDimens.thumbnailMaxWidth, maxHeight = CardDimens.thumbnailMaxHeight)
                .clip(ThemeLocals.shapes.current.radiusM),
            url = alignment,
            contentScale = ContentScale.Crop,
            placeholder = { Box(Modifier.fillMaxSize()) },
        )

        Column(
            modifier = Modifier.padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeTwelve),
            verticalArrangement = Arrangement.Center,
        ) {
            val typography = ThemeLocals.cardTypography.current
            val colors = ThemeLocals.colors.current

            // Long titles are cut with an ellipsis after three lines, which keeps the button
            // within the card.
            Text(
                text = title,
                color = colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.bodySmall,
            )

            // Null, zero and negative durations take the else branch, where a single spacingLarge
            // gap replaces the label and its two sizeEight spacers, so the button still sits below
            // the title.
            if (duration != null && duration > 0) {
                // Durations under an hour are shown in minutes, longer ones in hours
                val (amount, labelRes) = if (duration <= 59) {
                    Pair(duration, if (duration == 1) R.string.duration_minute else R.string.duration_minutes)
                } else {
                    Pair(
                        DateUtils2.minutesToHours(duration),
                        if (DateUtils2.minutesToHours(duration) == 1) R.string.duration_hour else R.string.duration_hours,
                    )
                }
                Spacer(Modifier.height(Dimens.sizeEight))
                Text(
                    text = stringResource(labelRes, amount),
                    color = colors.textPrimary,
                    style = ThemeLocals.secondaryTypography.current.labelMedium,
                )
                Spacer(Modifier.height(Dimens.sizeEight))
            } else {
                Spacer(Modifier.height(Dimens.spacingLarge))
            }

            ActionButton(onClick = onClick)
        }
    }
}

/**
 * CrossfadeButton passes contentColor into its content lambda, and both the icon and the label are
 * tinted with it so they follow the button's colors; the icon has no content description because
 * the label text carries the meaning.
 */
@Composable
fun ActionButton(onClick: () -> Unit) {
    val colors = ThemeLocals.buttonColors.current

    CrossfadeButton(
        shape = ThemeLocals.shapes.current.radiusM,
        colors = colors,
        onClick = onClick,
    ) { contentColor ->
        Icon(
            painter = painterResource(R.drawable.ic_checkmark_circle_outline),
            contentDescription = null,
            modifier = Modifier.size(Dimens.sizeSixteen),
            tint = contentColor,
        )

        Spacer(Modifier.width(Dimens.sizeEight))

        Text(
            text = stringResource(R.string.label_active),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeLocals.typography.current.labelMedium,
        )
    }
}
