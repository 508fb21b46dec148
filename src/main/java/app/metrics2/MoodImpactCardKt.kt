/*
 * Builds a tip card that scales and slides into view, plus the text, badge and label pieces it is
 * made of. In showMoodTipCard, the animated scale and offset go to StarsSection, which holds
 * showMoodBadge, which places showLabelWithIcon above the caller's content. The local isOpen state
 * starts false and follows isVisible through a LaunchedEffect, so a card composed as visible still
 * animates in from closed.
 */
package app.metrics2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.assessment.card.StarsSection
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.ui.dimens11.Dimens
import app.ui.icons.IconSizes
import app.ui.modifier.appClickable
import app.ui.modifier.scaleAndOffset
import app.ui.resources.IconPainterHelper
import com.talratix.guarda.R

@Composable
fun showDescriptionText(modifier: Modifier = Modifier, descriptionText: String) {
    Text(
        text = descriptionText,
        style = LocalBodyTypography.current.regular,
        color = LocalAppColors.current.descriptionText,
        modifier = modifier
    )
}

@Composable
fun showMoodBadge(
    modifier: Modifier = Modifier,
    padding: Dp?,
    label: String,
    showIcon: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // When padding is null the column keeps the caller's modifier unchanged; otherwise the whole
    // column, label and content alike, is padded.
    Column(
        modifier = if (padding != null) modifier.padding(padding) else modifier
    ) {
        // Without an outer padding the label row gets its own, except at the bottom
        showLabelWithIcon(
            modifier = if (padding == null) {
                Modifier.padding(
                    start = Dimens.cardPadding,
                    top = Dimens.cardPadding,
                    end = Dimens.cardPadding
                )
            } else {
                Modifier
            },
            label = label,
            isUnlocked = showIcon,
            onClick = onClick
        )
        Spacer(Modifier.height(Dimens.contentSpacing))
        content.invoke()
    }
}

@Composable
fun showMoodTipCard(
    modifier: Modifier,
    padding: Dp? = Dimens.cardPadding,
    isVisible: Boolean,
    hiddenOffset: Int,
    tipButtonText: String,
    showIcon: Boolean = true,
    onTipClick: () -> Unit,
    onAnimationFinished: () -> Unit,
    content: @Composable () -> Unit
) {
    // Remembered so the open state survives recomposition; isVisible only reaches it through the
    // effect below.
    var isOpen by remember { mutableStateOf(false) }
    // Scale runs from 0 when closed to 1 when open, using the default animation spec.
    val dimenScale by animateFloatAsState(
        if (isOpen) 1f else 0f
    )
    // When closed the offset is hiddenOffset as a Float, for example 300 gives 300f, and when open
    // it is 0f, with a 400 ms tween. Only this offset animation reports completion, so
    // onAnimationFinished fires on finishing in either direction, not on scale.
    val dimenOffset by animateFloatAsState(
        if (!isOpen) hiddenOffset * 1f else 0f,
        animationSpec = tween(durationMillis = 400),
        finishedListener = { onAnimationFinished() }
    )

    // Follows the requested visibility so the card animates in and out
    LaunchedEffect(isVisible) {
        isOpen = isVisible
    }

    StarsSection(
        modifier.scaleAndOffset(dimenScale, dimenOffset),
        LocalAppColors.current.tipCardBackground
    ) {
        // The badge takes its default modifier, so sizing comes from the card and from padding.
        showMoodBadge(
            padding = padding,
            label = tipButtonText,
            showIcon = showIcon,
            onClick = onTipClick,
            content = content
        )
    }
}

@Composable
fun showLabelWithIcon(
    modifier: Modifier,
    label: String,
    isUnlocked: Boolean,
    onClick: () -> Unit
) {
    // The click area covers the whole row, including the icon when it is shown.
    Row(
        modifier = modifier.appClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = LocalLabelTypography.current.regular,
            color = LocalAppColors.current.labelText,
        )
        // The spacer sits inside this branch, so a hidden icon leaves no trailing gap after the
        // label.
        if (isUnlocked) {
            Spacer(Modifier.width(Dimens.iconSpacing))
            Image(
                painter = IconPainterHelper.painter(R.drawable.ic_sources_blue),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.labelIcon)
            )
        }
    }
}
