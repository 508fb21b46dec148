/*
 * Fills the body slot of the sticky-footer column with the full-size intro content, wired to the
 * shared list and pager states and to the view model.
 */
package academy.intro

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class IntroBodyContent(
  private val listState: LazyListState,
  private val pagerState: PagerState,
  private val uiState: AcademyIntroState,
  private val viewModel: AcademyIntroViewModel,
) {
  @Composable
  operator fun invoke(boxScope: BoxScope) {
    // The animation flag follows whether the interests are valid, and every user action goes
    // straight to viewModel.onAction.
    IntroContent(
      modifier = Modifier.fillMaxSize(),
      listState = listState,
      pagerState = pagerState,
      personalInterests = uiState.personalInterests,
      isToAnimate = uiState.personalInterestsValid,
      onAction = viewModel::onAction,
    )
  }
}
