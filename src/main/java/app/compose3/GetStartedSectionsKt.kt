/*
 * Renders the home screen's get-started checklist. showGetStarted shows shimmer placeholders while
 * loading and the real list otherwise. showCards turns each GetStartedSection variant into one
 * showTaskRow call, choosing its subtitle, image or icon and whether it can be clicked; variants
 * not matched there render nothing. showTaskRow wraps every entry in a ChecklistStep and sends it
 * either to the full showCard or to the compact showActionButton. The card measures its text block
 * and sizes its leading image from that measurement, so its layout settles over two passes.
 */
package app.compose3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import checklist.ChecklistStep
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection
import design.AppTheme
import spacing.Spacing
import effects.softShadow
import home.HomeDimens
import image.RemoteImage
import loading.ImageStyle
import shapes.CornerRadius
import shimmer.ShimmerBox
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import units.pxToDp

@Composable
fun showGetStarted(
  isLoading: Boolean,
  getStarted: List<GetStartedSection>,
  onCardClick: (GetStartedSection) -> Unit
) {
  // While loading, the sections list is ignored entirely, even if it already holds items.
  if (isLoading) {
    showPlaceholders()
  } else {
    showCards(getStarted, onCardClick)
  }
}

/**
 * Draws a fixed drawable inside a primary-coloured circle. Padding comes before background, so the
 * spacing sits outside the circle, and size sets the circle's own dimensions.
 */
@Composable
private fun showIllustration() {
  Box(
    modifier = Modifier
      .padding(Spacing.small)
      .background(LocalColors.current.primary, CircleShape)
      .size(Spacing.large),
    contentAlignment = Alignment.Center
  ) {
    Image(
      painter = painterResource(2131231600),
      contentDescription = null
    )
  }
}

/**
 * Draws one row per section in list order, spaced by Spacing.small. Each click hands the original
 * section back through onCardClick, so the caller decides what each type does.
 */
@Composable
fun showCards(
  getStarted: List<GetStartedSection>,
  onCardClick: (GetStartedSection) -> Unit
) {
  Column(
    modifier = Modifier.padding(Spacing.medium),
    verticalArrangement = Arrangement.spacedBy(Spacing.small),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    getStarted.forEach { card ->
      when (card) {
        is GetStartedSection.PtInfo -> {
          // A PtInfo section without a valid video URL is skipped, so the list can show fewer rows
          // than it has sections.
          if (card.hasValidVideoUrl) {
            // The subtitle is used as a format string with firstName as its argument, so "Step for
            // %s" with firstName "A" gives "Step for A". A null subtitle becomes an empty string.
            val subtitle = card.subtitle?.format(card.firstName) ?: ""
            showTaskRow(
              isCompleted = card.isCompleted,
              title = card.title,
              subtitle = subtitle,
              imageUrl = card.imageUrl,
              showDetails = true,
              onClick = { onCardClick(card) }
            )
          }
        }
        is GetStartedSection.ExerciseVideo -> {
          showTaskRow(
            isCompleted = card.isCompleted,
            title = card.title,
            subtitle = card.subtitle.orEmpty(),
            imageUrl = card.imageUrl,
            showDetails = true,
            onClick = { onCardClick(card) }
          )
        }
        is GetStartedSection.OnboardingCall -> {
          // A missed call replaces the section's own subtitle with the home_hs_call_volum_missed
          // string and sets isRequired.
          val subtitle = if (card.wasCallMissed) stringResource(id = app.R.string.home_hs_call_volum_missed) else card.subtitle.orEmpty()
          // With showDetails false, the compact row shows only the title, so the subtitle,
          // isRequired and imageUrl passed here do not reach the screen.
          showTaskRow(
            isCompleted = card.isCompleted,
            title = card.title,
            subtitle = subtitle,
            isRequired = card.wasCallMissed,
            imageUrl = card.imageUrl,
            showDetails = false,
            onClick = { onCardClick(card) }
          )
        }
        is GetStartedSection.UnlockFirstReward -> {
          // The reward row is never marked complete and cannot be clicked. It shows the reward's
          // local drawable through icon instead of a remote image, and its onClick is an empty
          // lambda.
          showTaskRow(
            isCompleted = false,
            title = card.title,
            subtitle = card.subtitle,
            icon = card.reward.imageResId,
            isClickable = false,
            showDetails = true,
            onClick = {}
          )
        }
        else -> {}
      }
    }
  }
}

/**
 * isCompleted only goes to ChecklistStep, and the other arguments go to whichever body showDetails
 * selects. On the compact path, subtitle, isRequired, imageUrl and icon are dropped.
 */
@Composable
fun showTaskRow(
  isCompleted: Boolean,
  title: String,
  subtitle: String,
  isRequired: Boolean = false,
  imageUrl: String? = null,
  icon: Int? = null,
  isClickable: Boolean = true,
  showDetails: Boolean,
  onClick: () -> Unit
) {
  ChecklistStep(isCompleted = isCompleted) {
    // Full card with subtitle and image, or a compact row with the title only
    if (showDetails) {
      showCard(
        title = title,
        subtitle = subtitle,
        isRequired = isRequired,
        imageUrl = imageUrl,
        icon = icon,
        isClickable = isClickable,
        onClick = onClick
      )
    } else {
      showActionButton(
        label = title,
        isClickable = isClickable,
        onClick = onClick
      )
    }
  }
}

/**
 * Shows a fixed skeleton of four shimmer blocks: two card-height, one row-height and one
 * footer-height, separated by Spacing.small. The same skeleton appears whatever number of sections
 * later loads.
 */
@Composable
private fun showPlaceholders() {
  Column(
    modifier = Modifier.padding(Spacing.medium)
  ) {
    ShimmerBox(height = HomeDimens.placeholderCardHeight)
    Spacer(modifier = Modifier.height(Spacing.small))
    ShimmerBox(height = HomeDimens.placeholderCardHeight)
    Spacer(modifier = Modifier.height(Spacing.small))
    ShimmerBox(height = HomeDimens.placeholderRowHeight)
    Spacer(modifier = Modifier.height(Spacing.small))
    ShimmerBox(height = HomeDimens.placeholderFooterHeight)
  }
}

@Composable
private fun showActionButton(
  label: String,
  isClickable: Boolean,
  onClick: () -> Unit
) {
  // Clip comes before background and clickable, so the press indication stays inside the medium
  // shape. With isClickable false the box still lays out but ignores taps.
  Box(
    modifier = Modifier
      .clip(LocalShapes.current.medium)
      .background(LocalColors.current.surface, LocalShapes.current.medium)
      .clickable(enabled = isClickable, onClick = onClick)
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Spacing.medium, vertical = Spacing.extraSmall),
      verticalAlignment = Alignment.CenterVertically
    ) {
      showIllustration()
      Spacer(modifier = Modifier.width(Spacing.extraSmall))
      // weight(1f) gives the label all the width left after the illustration, which pushes the
      // trailing image to the row's end. Labels longer than two lines are ellipsized.
      Text(
        text = label,
        modifier = Modifier.weight(1f),
        color = LocalColors.current.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalTypography.current.bodyMedium
      )
      // Only clickable rows get the trailing drawable, so a row that cannot be clicked ends at its
      // label.
      if (isClickable) {
        Spacer(modifier = Modifier.width(Spacing.extraSmall))
        Image(
          painter = painterResource(2131231492),
          contentDescription = null
        )
      }
    }
  }
}

/**
 * Lays out a shadowed, rounded, clickable row. It holds an optional leading image or icon, then a
 * text block with an optional trailing image.
 */
@Composable
fun showCard(
  title: String,
  subtitle: String,
  isRequired: Boolean,
  imageUrl: String?,
  icon: Int?,
  isClickable: Boolean,
  onClick: () -> Unit
) {
  // Measured height of the text block; the leading image follows it
  var textHeight by remember { mutableIntStateOf(0) }
  // The shadow is textPrimary at 5% alpha with the medium corner radius, offset and blurred by the
  // HomeDimens card values.
  Box(
    modifier = Modifier.softShadow(
      color = AppTheme.colors.textPrimary,
      alpha = 0.05f,
      cornerRadius = CornerRadius.medium,
      offsetY = HomeDimens.cardShadowOffset,
      blurRadius = HomeDimens.cardShadowBlur
    ),
    contentAlignment = Alignment.Center
  ) {
    Row(
      modifier = Modifier
        .clip(AppTheme.shapes.medium)
        .background(AppTheme.colors.cardBackground, AppTheme.shapes.medium)
        .clickable(enabled = isClickable, onClick = onClick)
        .fillMaxWidth()
    ) {
      // The image height comes from textHeight. On the first pass textHeight is 0, so the image is
      // only Spacing.large tall. Once onSizeChanged reports the text block, recomposition sets the
      // height to that value run through pxToDp, plus Spacing.large.
      if (imageUrl != null) {
        RemoteImage(
          shape = RoundedCornerShape(topStart = CornerRadius.medium, bottomStart = CornerRadius.medium),
          style = ImageStyle.Default,
          modifier = Modifier
            .width(HomeDimens.cardImageWidth)
            .height(textHeight.pxToDp() + Spacing.large)
            .border(
              HomeDimens.cardImageBorderWidth,
              AppTheme.colors.cardBackground,
              RoundedCornerShape(topStart = CornerRadius.medium, bottomStart = CornerRadius.medium)
            ),
          url = imageUrl,
          contentScale = ContentScale.Crop,
          placeholder = {},
          alignment = Alignment.Center
        )
      }
      // The icon path copies the remote image's width, height formula and border but uses a local
      // drawable. Nothing here makes imageUrl and icon exclusive, so both render side by side when
      // both are set.
      if (icon != null) {
        Image(
          painter = painterResource(icon),
          contentDescription = "",
          modifier = Modifier
            .width(HomeDimens.cardImageWidth)
            .height(textHeight.pxToDp() + Spacing.large)
            .border(
              HomeDimens.cardImageBorderWidth,
              AppTheme.colors.cardBackground,
              RoundedCornerShape(topStart = CornerRadius.medium, bottomStart = CornerRadius.medium)
            )
            .clip(RoundedCornerShape(topStart = CornerRadius.medium, bottomStart = CornerRadius.medium)),
          alignment = Alignment.Center,
          contentScale = ContentScale.Crop
        )
      }
      // onSizeChanged sits after padding, so it reports the height inside the padding. It writes
      // the state that the leading images read, so every change in text height recomposes the
      // card.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(Spacing.medium)
          .onSizeChanged { textHeight = it.height },
        verticalAlignment = Alignment.CenterVertically
      ) {
        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.spacedBy(Spacing.small)
        ) {
          Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.titleStyles.medium
          )
          // The subtitle has no maxLines, so a long subtitle makes the card and, through
          // textHeight, the leading image taller. isRequired switches its colour from
          // textSecondary to textError.
          Text(
            text = subtitle,
            color = if (isRequired) AppTheme.colors.textError else AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.bodyStyles.medium
          )
        }
        // Only clickable cards get the trailing image, padded by Spacing.medium from the text
        // column.
        if (isClickable) {
          Image(
            painter = painterResource(2131231266),
            contentDescription = "",
            modifier = Modifier.padding(start = Spacing.medium)
          )
        }
      }
    }
  }
}
