/*
 * Renders one pager page by passing its index, the shared list state, the interests data and the
 * callback to AcademyIntroPage inside a full-size column.
 */
package academy.intro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import interests.PersonalInterests

class IntroPagerContent(
  private val content: PersonalInterests,
  private val onAction: (OnboardingAction, Boolean) -> Unit,
  private val listState: LazyListState,
  private val expanded: Boolean,
) {
  @Composable
  operator fun invoke(pagerScope: PagerScope, pageIndex: Int) {
    Column(modifier = Modifier.fillMaxSize()) {
      AcademyIntroPage(pageIndex, listState, content, expanded, onAction)
    }
  }
}
