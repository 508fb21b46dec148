/*
 * Composes the intro screen inside the scaffold padding as a sticky-footer column, followed by an
 * error toast. Footer and body get the same list state, pager state and view model, so scrolling
 * or paging driven from the footer is seen by the body.
 */
package academy.intro

import com.talratix.guarda.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import layouts.ColumnWithStickyFooter
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig

class IntroScaffoldContent(
  private val titleResId: Int,
  private val uiState: AcademyIntroState,
  private val viewModel: AcademyIntroViewModel,
  private val scope: CoroutineScope,
  private val listState: LazyListState,
  private val pagerState: PagerState,
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // Both content objects are rebuilt on each recomposition from the values this class captured.
    val footerContent = IntroFooterContent(titleResId, uiState, viewModel, scope, listState, pagerState)
    val bodyContent = IntroBodyContent(listState, pagerState, uiState, viewModel)
    // Using the theme background color keeps the scaffold color consistent with the current theme.
    ColumnWithStickyFooter(
      modifier = Modifier.padding(paddingValues),
      scaffoldColor = LocalColors.current.background,
      footer = { footerContent(this) },
      content = { bodyContent(this) },
    )

    // Visibility is read from the view model's current state, not from the captured one.
    CustomToast(
      config = ToastDataConfig(
        messageResId = R.string.academy_intro_toast,
        isVisible = viewModel.state.value.isToShowErrorToast,
        isError = true,
      ),
      onDismiss = viewModel::onToastDismissed,
    )
  }
}
