/*
 * Renders the referral program details. ReferralProgramContent shows either a full-size loading
 * indicator or ReferralBody. ReferralBody lays out a scrolling column with a title, a list of
 * how-to step cards and an optional eligibility tips section, with an invite button in a sticky
 * footer below it. The smaller composables each draw one piece: a step card, a tip row with a
 * fixed icon, or plain secondary text.
 */
package referral.program.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.button.OutlinedTextButton
import spacing.Spacing as Dimens
import app.ui.footer.ColumnWithAnimatedStickyFooter
import app.ui.icons.IconSizes
import app.ui.image.AsyncImage
import app.ui.image.ImagePlaceholder
import app.ui.image.LoadingIndicator
import app.ui.modifier.applyScreenDefaults
import app.ui.spacing.footerSpacing
import app.compose.screen.ThemeLocals
import app.referral.EligibilityTips as ReferralInformationActionHowToEligibilityTipsInfo
import app.referral.ReferralHowToStep as ReferralInformationActionHowToStep

/**
 * Draws one eligibility tip: a fixed drawable icon at the regular icon size, then the text
 * indented by the small spacing.
 */
@Composable fun IconLabel(text: String) {
  Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    Image(
      painter = painterResource(2131231259),
      contentDescription = null,
      modifier = Modifier.size(IconSizes.regular),
    )
    Text(
      text = text,
      style = ThemeLocals.typographyLabel.current.bodyMedium,
      color = ThemeLocals.colors.current.textPrimary,
      modifier = Modifier.padding(start = Dimens.small),
    )
  }
}

/**
 * Body text in the secondary color, used here for the heading of the tips section.
 */
@Composable fun PlainText(text: String) {
  Text(
    text = text,
    style = ThemeLocals.typographyLabel.current.bodyMedium,
    color = ThemeLocals.colors.current.textSecondary,
  )
}

/**
 * Draws one step card with the icon from iconUrl beside the title and description;
 * placeholderContent supplies ImagePlaceholder to AsyncImage.
 */
@Composable fun ReferralStepItem(
  isLast: Boolean,
  iconUrl: String?,
  title: String,
  description: String,
) {
  Row(
    Modifier.fillMaxWidth()
      .background(ThemeLocals.colors.current.backgroundSecondary, ThemeLocals.shapes.current.medium)
      .padding(Dimens.medium)
  ) {
    AsyncImage(
      model = iconUrl,
      shape = ThemeLocals.shapes.current.medium,
      placeholderContent = { ImagePlaceholder() },
    )
    Column(
      modifier = Modifier.padding(start = Dimens.large).align(Alignment.CenterVertically).fillMaxSize(),
      verticalArrangement = Arrangement.Center,
    ) {
      Text(
        text = title,
        color = ThemeLocals.colors.current.textPrimary,
        style = ThemeLocals.typography.current.bodyMedium,
      )
      Text(
        text = description,
        modifier = Modifier.padding(top = Dimens.small),
        color = ThemeLocals.colors.current.textPrimary,
        style = ThemeLocals.typographyBody.current.bodyMedium,
      )
    }
  }
  // The gap appears only between cards. With three steps, spacers follow the first and second
  // cards but not the third.
  if (!isLast) {
    Spacer(Modifier.height(Dimens.extraSmall))
  }
}

@Composable fun ReferralProgramContent(
  isLoading: Boolean,
  enabled: Boolean,
  title: String,
  label: String,
  steps: List<ReferralInformationActionHowToStep>,
  details: ReferralInformationActionHowToEligibilityTipsInfo?,
  onInviteButtonClick: () -> Unit,
) {
  // While loading, the indicator takes the place of the whole body, so no steps and no invite
  // button are drawn.
  if (isLoading) {
    LoadingIndicator(Modifier.fillMaxSize())
  } else {
    ReferralBody(
      enabled = enabled,
      title = title,
      label = label,
      steps = steps,
      details = details,
      onClick = onInviteButtonClick,
    )
  }
}

@Composable fun ReferralBody(
  enabled: Boolean,
  title: String,
  label: String,
  steps: List<ReferralInformationActionHowToStep>,
  details: ReferralInformationActionHowToEligibilityTipsInfo?,
  onClick: () -> Unit,
) {
  // The wrapper is set not to scroll because the inner Column applies its own verticalScroll.
  ColumnWithAnimatedStickyFooter(
    scrollable = false,
    stickyFooter = {
      // The flag both disables the button and shows its loading state
      OutlinedTextButton(
        modifier = Modifier.fillMaxWidth().padding(Dimens.large),
        text = label,
        enabled = !enabled,
        isLoading = enabled,
        onClick = onClick,
      )
    },
    content = { footerHeight ->
      Column(
        modifier = Modifier.applyScreenDefaults()
          .fillMaxSize()
          .verticalScroll(rememberScrollState())
          .padding(Dimens.large)
      ) {
        Text(
          text = title,
          style = ThemeLocals.typography.current.headlineSmall,
        )
        Spacer(Modifier.height(Dimens.extraLarge))
        // isLast is true only for the final index. An empty list draws no cards, and a single step
        // gets no trailing gap. A null title or description is shown as empty text.
        steps.forEachIndexed { index, step ->
          val isLast = index == steps.lastIndex
          ReferralStepItem(
            isLast,
            step.iconUrl,
            step.title.orEmpty(),
            step.description.orEmpty(),
          )
        }
        Spacer(Modifier.height(Dimens.huge))
        // With null details the tips section is left out. A null title still takes up its slot as
        // empty text, and null options draw no rows.
        if (details != null) {
          PlainText(details.title.orEmpty())
          Spacer(Modifier.height(Dimens.large))
          details.options.orEmpty().forEach {
            IconLabel(it)
            Spacer(Modifier.height(Dimens.large))
          }
        }
        // Keeps the last items clear of the sticky footer
        Spacer(Modifier.height(footerSpacing(footerHeight) * 2))
      }
    },
  )
}
