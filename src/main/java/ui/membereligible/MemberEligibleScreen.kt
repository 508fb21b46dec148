/*
 * Picks what the member-eligible screen shows from the current state: a loading screen, or the
 * shared content under a top bar when the result is not eligible or an error. When all three flags
 * are false, for example after navigating on success, nothing is drawn.
 */
package ui.membereligible

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.LoadingScreen
import app.topnav.TopNavigationScreen
import ui.topnav.TopNavigationConfigs

object MemberEligibleScreen {

  @Composable
  fun showContent(
      modifier: Modifier,
      viewModel: MemberEligibleViewModel,
      onBackButtonClick: () -> Unit
  ) {
    val uiState = viewModel.state.value
    val showTopBar = uiState.isNotEligible || uiState.isError

    if (uiState.isLoading) {
      LoadingScreen(
          modifier = modifier,
          R.string.progress_loading
      )
    } else if (showTopBar) {
      // The back action is hidden only for not eligible; with isError true and isNotEligible
      // false, hasBackAction is true.
      TopNavigationScreen(
          topNavigationConfig =
              TopNavigationConfigs.Factory.createDefault(
                  hasBackAction = !uiState.isNotEligible,
                  onBackButtonClick = onBackButtonClick)) {
        MemberEligibleSheets.showContent(modifier, uiState, viewModel)
      }
    }
  }
}
