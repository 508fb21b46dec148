/*
 * Shows a streak activation form entry, or a shimmering skeleton of it while changed is true.
 * StreakActivation chooses the icon from the activation type, then either passes the texts, the
 * active flag and the icon to FormEntry or draws ActivationPlaceholder. The placeholder stacks a
 * shadowed card shimmer and a round badge shimmer that juts past the card's start edge, then a
 * footer shimmer below.
 */
package streaks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dimens.Dimens
import app.effects.coloredShadow
import app.ui.components.FormEntry
import app.ui.components.cardShadowBlurRadius
import app.ui.components.cardShadowOffsetY
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.state.StreaksDimens
import com.talratix.guarda.R
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import shimmer.ShimmerPlaceholder

@Composable
fun StreakActivation(
    modifier: Modifier,
    changed: Boolean,
    title: String,
    subtitle: String,
    caption: String,
    active: Boolean,
    activationTitle: String,
    activationExplanation: String,
    type: StreaksActivationType
) {
    // The when is used as a value without an else, so it has to cover every activation type, and a
    // new type fails to compile until it gets an icon here.
    val iconRes = when (type) {
        StreaksActivationType.PHYSICAL -> R.drawable.ic_penguin
        StreaksActivationType.BADGE -> R.drawable.ic_badge
    }
    Column {
        // The caller's modifier reaches only the FormEntry branch, so the placeholder keeps its
        // own fixed padding and width.
        if (changed) {
            ActivationPlaceholder()
        } else {
            FormEntry(
                modifier = modifier.fillMaxWidth(),
                title = title,
                subtitle = subtitle,
                caption = caption,
                active = active,
                label = activationTitle,
                extra = activationExplanation,
                iconResId = iconRes
            )
        }
    }
}
@Composable
private fun ActivationPlaceholder() {
    Column(
        modifier = Modifier.padding(Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box layers its children in order, so later children draw on top. The card shimmer
        // fills the box, and the two badge layers are pinned to its start edge.
        Box(
            modifier = Modifier.coloredShadow(
                LocalAppColors.current.shadow,
                0.07f,
                0.dp,
                cardShadowBlurRadius,
                cardShadowOffsetY
            ),
            contentAlignment = Alignment.Center
        ) {
            ShimmerPlaceholder(
                height = StreaksDimens.activationCardHeight,
                width = StreaksDimens.activationCardWidth
            )
            // Round badge placeholder sitting on the card's start edge
            Box(
                Modifier
                    .offset(x = -Dimens.itemSpacing)
                    .size(Dimens.badgeSize)
                    .coloredShadow(
                        LocalAppColors.current.shadow,
                        0.07f,
                        Dimens.shadowCornerRadius,
                        cardShadowBlurRadius,
                        cardShadowOffsetY
                    )
                    .background(LocalAppColors.current.surface, CircleShape)
                    .align(Alignment.CenterStart)
            )
            // This circle has the same offset, size and shadow as the surface circle before it and
            // is drawn over it, so the badge spot shimmers against an opaque backing instead of
            // over the card.
            ShimmerPlaceholder(
                modifier = Modifier
                    .offset(x = -Dimens.itemSpacing)
                    .coloredShadow(
                        LocalAppColors.current.shadow,
                        0.07f,
                        Dimens.shadowCornerRadius,
                        cardShadowBlurRadius,
                        cardShadowOffsetY
                    )
                    .align(Alignment.CenterStart),
                height = Dimens.badgeSize,
                width = Dimens.badgeSize,
                shape = CircleShape
            )
        }
        // The spacer separates the card from the footer shimmer by the standard item spacing.
        Spacer(Modifier.height(Dimens.itemSpacing))
        ShimmerPlaceholder(
            height = StreaksDimens.activationFooterHeight
        )
    }
}
