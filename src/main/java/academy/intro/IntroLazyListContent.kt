/*
 * Builds the intro list as a LazyListScope lambda: a sticky header that reacts to listState, then
 * the interests block, then a bottom spacer of sizeSixtyFour.
 */
package academy.intro

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import interests.PersonalInterests
import app.pair.itemSpacer
import app.ui.dimens11.Dimens.sizeSixtyFour

class IntroLazyListContent(
  private val content: PersonalInterests,
  private val onAction: (OnboardingAction, Boolean) -> Unit,
  private val listState: LazyListState,
  private val expanded: Boolean,
) : (LazyListScope) -> Unit {
  @OptIn(ExperimentalFoundationApi::class)
  override fun invoke(scope: LazyListScope) {
    // Branch 0 draws the toggle bar, with its elevation tied to listState.
    val header = StickyHeaderContent(listState, 0)
    scope.stickyHeader { header(this, it) }

    val interestsItem = AcademyIntroContent(
      expanded = expanded,
      content = content,
      onAction = onAction,
    )
    // The instance is created outside the item, so the item slot only calls it.
    scope.item { interestsItem(this) }

    scope.itemSpacer(spacing = sizeSixtyFour)
  }
}
