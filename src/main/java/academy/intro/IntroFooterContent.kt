/*
 * Draws the intro footer, resolving the title resource during composition and handing the footer
 * the shared pager state, list state and coroutine scope.
 */
package academy.intro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope

class IntroFooterContent(
  private val titleResId: Int,
  private val uiState: AcademyIntroState,
  private val viewModel: AcademyIntroViewModel,
  private val scope: CoroutineScope,
  private val listState: LazyListState,
  private val pagerState: PagerState,
) {
  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    // isSubmitting comes from the captured state snapshot, and the next action is routed to
    // viewModel.onNext.
    AcademyIntroFooter(
      pagerState,
      stringResource(titleResId),
      scope,
      listState,
      uiState.isSubmitting,
      viewModel::onNext,
    )
  }
}
