/*
 * Holds the composable pieces of the not-eligible message (title, subtitle, detail lines and a
 * Continue button) and assembles them in two ways. showBottomSheet places them in an expand-only
 * bottom sheet whose Continue button and dismissal both call the same close callback. showContent
 * places them in a padded column whose Continue button calls the view model. The boolean passed to
 * showDetailLines decides whether one detail line or three are shown.
 */
package ui.membereligible

import com.talratix.guarda.R
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowInsetsCompat
import app.compose.screen.ThemeLocals
import app.dialog.BottomSheet
import app.signup.ui.dimens.SignupDimens
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.text.LabeledContent

object MemberEligibleSheets {
  @Composable
  fun showBottomSheet(
      isVisible: Boolean,
      isLoading: Boolean?,
      onBottomSheetClosed: () -> Unit
  ) {
    // Without a current activity, or before the decor view has root insets, the inset lookup is
    // skipped.
    val context = LocalActivity.current
    val window = context?.window
    val rootWindowInsets = window?.decorView?.rootWindowInsets
    if (rootWindowInsets != null) {
      // Navigation bar bottom inset; read but not applied
      val bottomInset =
          WindowInsetsCompat.toWindowInsetsCompat(context!!.window.decorView.rootWindowInsets)
              .getInsets(WindowInsetsCompat.Type.navigationBars())
              .bottom
    }

    // The sheet is composed only while isVisible is true; hiding it relies on the caller flipping
    // that flag from onBottomSheetClosed.
    if (isVisible) BottomSheet(
        expandOnly = true,
        showDragHandle = false,
        onDismiss = onBottomSheetClosed) {
      showTitle()
      showSubtitle()
      // A true isLoading shows all three detail lines; false or null shows only the first.
      showDetailLines(isLoading)
      showContinueButton(onBottomSheetClosed)
    }
  }

  /**
   * The not-eligible (or failed check) screen: what the member can check, and Continue (back to the
   * form with the not-eligible sheet, or the check again after an error).
   */
  @Composable
  fun showContent(modifier: Modifier, uiState: MemberEligibleUiState, viewModel: MemberEligibleViewModel) {
    Column(modifier = modifier.padding(horizontal = Dimens.screenPadding)) {
      showTitle()
      showSubtitle()
      // The detail flag is isNotEligible, so the not-eligible screen lists three lines while the
      // error screen lists only the first.
      showDetailLines(uiState.isNotEligible)
      // The view model decides between retrying the check and leaving, based on whether the state
      // holds an error.
      showContinueButton(viewModel::onContinueClick)
    }
  }

  @Composable
  fun showContinueButton(onButtonClick: () -> Unit) =
      OutlinedTextButton(
          modifier = Modifier.fillMaxWidth(),
          text = stringResource(R.string.continue2),
          onClick = onButtonClick)

  @Composable
  fun showTitle() =
      Text(
          text = stringResource(R.string.title_member_eligible_screen),
          color = ThemeLocals.LocalColors.current.textPrimary,
          style = ThemeLocals.LocalTypography.current.titleLarge)

  @Composable
  fun showSubtitle() =
      Text(
          text = stringResource(R.string.details_member_eligible_screen),
          modifier = Modifier.padding(bottom = Dimens.spacingMedium),
          color = ThemeLocals.LocalColors.current.textPrimary,
          style = ThemeLocals.LocalSecondaryTypography.current.bodyLarge)

  @Composable
  fun showDetailLines(isLoading: Boolean?) {
    // The order is fixed: detail 1 always comes first, then details 4 and 5 when added.
    val texts = ArrayList<Int>()
    texts.add(R.string.member_eligible_detail_1)
    val listNotEligible =
        arrayListOf(R.string.member_eligible_detail_4, R.string.member_eligible_detail_5)

    // The comparison with true makes null behave like false.
    if (isLoading == true) texts.addAll(listNotEligible)
    texts.forEach { text ->
      LabeledContent(
          modifier = Modifier.padding(start = Dimens.spacingMedium, top = Dimens.spacingMedium),
          spacing = SignupDimens.detailSpacing,
          color = ThemeLocals.LocalColors.current.textPrimary,
          valueInput = text,
          valueColor = ThemeLocals.LocalColors.current.textPrimary,
          valueStyle = ThemeLocals.LocalSecondaryTypography.current.titleLarge)
    }
  }
}
