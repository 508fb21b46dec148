/*
 * Shows the form step of the flow: a loading indicator while the form loads, an error panel with a
 * retry button when it failed, and otherwise a paged form bound to RenravoFormViewModel. It reads
 * the form view model's UI state, the outer RenravoViewModel's state and the form page data flow.
 * It writes the toast and form-enabled flags back into the outer view model's mutable state.
 * Answer callbacks go through small function objects that write into the current form controller
 * and do nothing when there is none.
 */
package app.renravo.form

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.form.OnboardingPage
import app.form.state.FormController
import app.form.state.FormState
import app.events.ObserveAsEvents
import renravo.ui.execute
import app.pair.actionBarPadding
import app.renravo.navigation.PageNavigationCallback
import app.ui.dimens11.Dimens
import app.ui.feedback.TextField
import app.ui.image.LoadingIndicator
import renravo.ui.RenravoUiState
import renravo.ui.RenravoViewModel

@Composable
internal fun RenravoFormScreen(
  renravoViewModel: RenravoViewModel,
  viewModel: RenravoFormViewModel,
  navCallback: PageNavigationCallback,
) {
  val context: Context = LocalContext.current
  val formState: RenravoFormUiState = viewModel.state.value
  val renravoScreenState: RenravoUiState = renravoViewModel.state.value
  val formPageData: FormState = viewModel.observeFormState().collectAsState().value
  val focusManager: FocusManager = LocalFocusManager.current
  // The page count lambda reads formPageData, so the pager's page count follows the latest form
  // data.
  val pagerState: PagerState = rememberPagerState { formPageData.pageCount }
  // Keeps the pager on the page selected by the form.
  LaunchedEffect(formPageData.pageSelectedIndex) {
    pagerState.animateScrollToPage(formPageData.pageSelectedIndex)
  }
  // Only a true value is pushed to the outer state; when the flag turns false again, the outer
  // toast flag is left as it was.
  LaunchedEffect(formState.isToShowToast) {
    if (formState.isToShowToast) {
      renravoViewModel.mutableUiState.value = renravoViewModel.mutableUiState.value.copy(isToShowToast = true)
    }
  }
  // Runs on first composition and on every hasError change, keeping the outer isFormEnabled equal
  // to the inverse of hasError.
  LaunchedEffect(formState.hasError) {
    renravoViewModel.mutableUiState.value =
      renravoViewModel.mutableUiState.value.copy(isFormEnabled = !formState.hasError)
  }
  // Actions emitted by the outer view model are run with the current Context.
  ObserveAsEvents(renravoViewModel.actionFlow) { action ->
    action.execute(context)
  }

  if (formState.isLoading) {
    LoadingIndicator(Modifier.actionBarPadding())
  } else {
    // The error panel's button calls viewModel::retry, so a failed load can be tried again without
    // leaving the screen.
    if (formState.hasError) {
      val buttonText: String = stringResource(2131958665)
      val title: String = stringResource(2131958848)
      val textContent: String = stringResource(2131958845)
      TextField(
        title = title,
        subject = textContent,
        buttonText = buttonText,
        onButtonClick = viewModel::retry,
      )
    } else {
      val formController: FormController? = viewModel.getCurrentForm()
      // The first label is used only when a controller exists and has no previous page; a null
      // controller or any later page gets the second label.
      val buttonTextRes: Int = if (formController != null && !formController.hasPrevious()) {
        2131969135
      } else {
        2131958259
      }
      // Next and Previous both clear focus before calling into the view model, and Back hands
      // navCallback to onBack so the view model decides where to go.
      OnboardingPage(
        modifier = Modifier.actionBarPadding(),
        contentPadding = PaddingValues(
          start = Dimens.spacingTinyAlias,
          top = Dimens.spacingTiny,
          end = Dimens.spacingTinyAlias,
          bottom = Dimens.spacingTinyAlias,
        ),
        nextTextRes = buttonTextRes,
        isSubmitting = renravoScreenState.isSubmitting,
        focusManager = focusManager,
        pagerState = pagerState,
        formState = formPageData,
        isToScrollToError = formState.isToScrollToError,
        onUpdateIsToScrollToError = viewModel::updateIsToScrollToError,
        onBackClick = { viewModel.onBack(navCallback) },
        onNext = SubmitFormAction(focusManager, viewModel),
        onPreviousClick = {
          focusManager.clearFocus(false)
          viewModel.previousPage()
        },
        onAnswerSingleChoice = viewModel::onAnswerSingleChoice,
        onAnswerMultipleChoice = viewModel::onAnswerMultipleChoice,
        onAnswerSliderChoice = SliderAnswerReference(viewModel),
        onAnswerFreeText = FreeTextAnswerReference(viewModel),
        onFreeTextFocusChange = FreeTextFocusReference(viewModel),
        onAnswerSelector = SelectorAnswerReference(viewModel),
        onAnswerDateChange = viewModel::onAnswerDateChange,
      )
    }
  }
}
