/*
 * Renders the personal-interests block of the intro list as a themed title, a fixed spacer and the
 * interests selection drawn in the theme accent color. The public constructor stores its typed
 * arguments as Any and as a generic Function, and invoke casts them back while composing.
 */
package academy.intro

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import interests.PersonalInterests
import selection.PersonalInterestsSelection
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.dimens11.Dimens.defaultPadding
import app.ui.dimens11.Dimens.interestsTitleSpacing
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * The fields are untyped, so branch decides how invoke reads them, and any branch other than 0
 * draws nothing.
 */
class AcademyIntroContent private constructor(
  private val branch: Int,
  private val expanded: Boolean,
  private val content: Any,
  private val onAction: Function<Unit>,
) {
  /**
   * Sets branch to 0, so the types taken here match the casts that invoke makes for that branch.
   */
  constructor(
    expanded: Boolean,
    content: PersonalInterests,
    onAction: (OnboardingAction, Boolean) -> Unit,
  ) : this(0, expanded, content, onAction)

  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(scope: Any) {
    // Only 0 can reach here: the flow row of options (branch 1) is not built, as Option and
    // OptionChip stand nowhere.
    when (branch) {
      0 -> Column(modifier = Modifier.padding(defaultPadding)) {
        Text(
          text = stringResource(R.string.academy_intro_your_interests),
          color = LocalColors.current.textPrimary,
          style = LocalTypography.current.subtitle,
        )
        Spacer(modifier = Modifier.height(interestsTitleSpacing))
        PersonalInterestsSelection(
          LocalColors.current.accent,
          expanded,
          content as PersonalInterests,
          onAction as (OnboardingAction, Boolean) -> Unit,
        )
      }
      else -> Unit
    }
  }
}
