package demographics

import androidx.compose.foundation.lazy.LazyListState
import app.enrollment5.EnrollmentViewModel

class DelayedEnableCoroutine(
  val viewModel: DemographicsUiState,
  val pagerState: LazyListState,
  val navigator: EnrollmentViewModel,
) {

  suspend operator fun invoke() {
    // The error is read once, so the scroll and the elevation update agree.
    val hasAnyError = viewModel.hasAnyError

    // Bring the first item into view before reporting the error state
    if (hasAnyError) {
      // This suspends until the scroll animation ends, so the elevation update waits for it.
      pagerState.animateScrollToItem(0, scrollOffset = 0)
    }

    navigator.updateElevation(!hasAnyError)
  }
}
