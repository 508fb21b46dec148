/*
 * Builds the profile-editing screen with Jetpack Compose. EditProfileForm reads the view model's
 * loading state and shows either a loading placeholder or EditProfileScreenContent, wiring the
 * view model's handlers into it. The content composable owns a pager state and an anchored-drag
 * state for the tab indicator. animateScrollAndNotify keeps those two in step whenever the UI
 * state names a selected tab, or a pending tab becomes ready. The list rows come from
 * editProfileItems inside a LazyContainer column, and ProfileTabs wraps the shared two-tab
 * indicator.
 */
package editprofile

import app.ui.components4.DraggablePagerIndicator
import app.ui.components.rememberArrangement
import app.ui.dimens11.Dimens
import app.ui.util.dpToPx
import profile.ui.loading.EditProfileLoading
import profile.ui.model.editprofile.form.HealthInsuranceForm
import profile.ui.model.editprofile.form.PersonalInfoForm
import profile.ui.theme.ProfileDimens
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource

@Composable
internal fun EditProfileForm(
  modifier: Modifier,
  lazyListState: LazyListState,
  viewModel: EditProfileViewModel,
  focusManager: FocusManager,
  flag: Boolean,
  tabIndex: Int,
  onTabChanged: (Int) -> Unit,
) {
  // Every later decision in this composable reads this one snapshot, so loading and content never
  // mix within a single pass.
  val uiState = viewModel.loadingState.value

  // Returning early means the content's remembered pager and drag states are created only when
  // loading ends, so they start from the tabIndex current at that moment.
  if (uiState.isLoading) {
    EditProfileLoading(modifier)
    return
  }

  // The flag parameter is forwarded as isSheetVisible. Each handler, whether a method reference or
  // a wrapping lambda, forwards straight to the view model.
  EditProfileScreenContent(
    modifier = modifier,
    lazyListState = lazyListState,
    uiState = uiState,
    focusManager = focusManager,
    isSheetVisible = flag,
    tabIndex = tabIndex,
    onPreferredNameChanged = viewModel::onPreferredNameChanged,
    onPreferredNameInputValidationFocusChanged = viewModel::onValidatePreferredNameInput,
    onClearPreferredNameError = viewModel::onClearPreferredNameError,
    onAddressChanged = viewModel::onAddressChanged,
    onAddressInputValidationFocusChanged = viewModel::onValidateAddressInput,
    onClearAddressError = viewModel::onClearAddressError,
    onAddressClick = { viewModel.onAddressClick() },
    onPhoneNumberChanged = viewModel::onPhoneChanged,
    onPhoneInputValidationFocusChanged = viewModel::onValidatePhoneNumberInput,
    onClearPhoneError = viewModel::onClearPhoneError,
    onCurrentJobChanged = viewModel::onCurrentJobChanged,
    onCurrentJobInputValidationFocusChanged = viewModel::onValidateCurrentJobInput,
    onClearCurrentJobError = viewModel::onClearCurrentJobError,
    onClickableFormTextField = viewModel::onClickableFormTextField,
    onBottomSheetOptionSelected = { viewModel.onBottomSheetOptionSelected(it) },
    onDismissBottomSheet = { viewModel.onDismissBottomSheet() },
    onMemberIdChanged = viewModel::onMemberIdChanged,
    onMemberIdInputValidationFocusChanged = viewModel::onValidateMemberIdInput,
    onClearMemberIdError = viewModel::onClearMemberIdError,
    onSavePersonalInfoForm = viewModel::onSavePersonalInfoForm,
    onPersonalInfoValidateForm = viewModel::onValidatePersonalInfoForm,
    onSaveHealthInsuranceForm = viewModel::onSaveHealthInsuranceForm,
    onHealthInsuranceValidateForm = viewModel::onValidateHealthInsuranceForm,
    onTabChanged = onTabChanged,
    onPhotoClick = viewModel::onPhotoClick,
  )
}

/**
 * Takes only state and callbacks and holds no view model reference; every user event leaves
 * through one of these lambdas.
 */
@Composable
public fun EditProfileScreenContent(
  modifier: Modifier,
  lazyListState: LazyListState,
  uiState: EditProfileUiState,
  focusManager: FocusManager,
  isSheetVisible: Boolean,
  tabIndex: Int,
  onPreferredNameChanged: (String) -> Unit,
  onPreferredNameInputValidationFocusChanged: () -> Unit,
  onClearPreferredNameError: () -> Unit,
  onAddressChanged: (String) -> Unit,
  onAddressInputValidationFocusChanged: () -> Unit,
  onClearAddressError: () -> Unit,
  onAddressClick: () -> Unit,
  onPhoneNumberChanged: (String) -> Unit,
  onPhoneInputValidationFocusChanged: () -> Unit,
  onClearPhoneError: () -> Unit,
  onCurrentJobChanged: (String) -> Unit,
  onCurrentJobInputValidationFocusChanged: () -> Unit,
  onClearCurrentJobError: () -> Unit,
  onClickableFormTextField: (BottomSheetIds, Boolean) -> Unit,
  onBottomSheetOptionSelected: (String) -> Unit,
  onDismissBottomSheet: () -> Unit,
  onMemberIdChanged: (String) -> Unit,
  onMemberIdInputValidationFocusChanged: () -> Unit,
  onClearMemberIdError: () -> Unit,
  onPersonalInfoValidateForm: () -> Unit,
  onSavePersonalInfoForm: (PersonalInfoForm) -> Unit,
  onHealthInsuranceValidateForm: () -> Unit,
  onSaveHealthInsuranceForm: (HealthInsuranceForm) -> Unit,
  onTabChanged: (Int) -> Unit,
  onPhotoClick: () -> Unit,
) {
  val hasHealthInsurance = uiState.hasHealthInsurance
  // Converted to pixels here and captured by the drag state's velocity lambda below.
  val velocityThresholdPx = dpToPx(Dimens.swipeThreshold)
  // Starts false and is shared with the rows through editProfileItems, which may flip it.
  val isCarouselButtonClickable = remember { mutableStateOf(false) }
  val scrollScope = rememberCoroutineScope()
  val decayAnimationSpec = rememberSplineBasedDecay<Float>()
  // Two pages when the user has health insurance, otherwise a single page.
  val pagerState: PagerState =
    rememberPagerState { if (hasHealthInsurance) 2 else 1 }
  val anchoredDraggableState =
    remember {
      // remember has no keys, so this state is built once with the first tabIndex. Later tabIndex
      // changes do not reset it; only drags or animateTo move it. The positional threshold is half
      // the anchor distance: with anchors 300px apart, a drag past 150px settles on the next tab.
      AnchoredDraggableState(
        initialValue = tabIndex,
        positionalThreshold = { distance: Float -> distance * 0.5f },
        velocityThreshold = { velocityThresholdPx },
        snapAnimationSpec = tween(),
        decayAnimationSpec = decayAnimationSpec,
      )
    }

  // Relaunches only when selectedTab changes, and null means no request. Setting the same tab
  // twice in a row does not rerun it. A relaunch cancels a running animation, so its onTabChanged
  // call is skipped.
  LaunchedEffect(uiState.selectedTab) {
    uiState.selectedTab?.let { tab ->
      animateScrollAndNotify(pagerState, anchoredDraggableState, onTabChanged, tab)
    }
  }

  // Runs only when a pending tab exists and the ready flag is exactly true; a null flag counts as
  // not ready.
  LaunchedEffect(uiState.pendingTab, uiState.isPendingTabReady) {
    val tab = uiState.pendingTab
    if (tab != null && uiState.isPendingTabReady == true) {
      animateScrollAndNotify(pagerState, anchoredDraggableState, onTabChanged, tab)
    }
  }

  // With the tab header shown, the taller header height is used.
  val headerHeight =
    if (hasHealthInsurance) ProfileDimens.tabsHeaderHeight else ProfileDimens.headerHeight
  // Negated in scrollToItem so the target row stops this many pixels below the list's top edge
  // instead of under the header. For example, 100dp at density 2 gives 200px.
  val offsetPx = dpToPx(Dimens.bottomSpacing + Dimens.headerHeight).toInt()
  val scrollToItem: suspend (Int) -> Unit = { index ->
    lazyListState.animateScrollToItem(index, -offsetPx)
  }

  val scrollOffsetPx = dpToPx(ProfileDimens.scrollOffset).toInt()
  // Only a true value scrolls, to the first item shifted by scrollOffsetPx; false or null leaves
  // the list where it is.
  LaunchedEffect(uiState.shouldScrollToForm) {
    if (uiState.shouldScrollToForm == true) {
      lazyListState.animateScrollToItem(0, scrollOffsetPx)
    }
  }

  // The same lazyListState drives the column and the scroll effects above, so programmatic scrolls
  // move the visible list.
  LazyContainer(
    modifier = modifier,
    lazyListState = lazyListState,
  ) {
    editProfileItems(
      uiState = uiState,
      lazyListState = lazyListState,
      anchoredDraggableState = anchoredDraggableState,
      tabIndex = tabIndex,
      headerHeight = headerHeight,
      onPhotoClick = onPhotoClick,
      pagerState = pagerState,
      focusManager = focusManager,
      onHealthInsuranceValidateForm = onHealthInsuranceValidateForm,
      onPersonalInfoValidateForm = onPersonalInfoValidateForm,
      isCarouselButtonClickable = isCarouselButtonClickable,
      isSheetVisible = isSheetVisible,
      onPreferredNameChanged = onPreferredNameChanged,
      onPreferredNameInputValidationFocusChanged = onPreferredNameInputValidationFocusChanged,
      onClearPreferredNameError = onClearPreferredNameError,
      onAddressChanged = onAddressChanged,
      onAddressInputValidationFocusChanged = onAddressInputValidationFocusChanged,
      onClearAddressError = onClearAddressError,
      onAddressClick = onAddressClick,
      onPhoneNumberChanged = onPhoneNumberChanged,
      onPhoneInputValidationFocusChanged = onPhoneInputValidationFocusChanged,
      onClearPhoneError = onClearPhoneError,
      onCurrentJobChanged = onCurrentJobChanged,
      onCurrentJobInputValidationFocusChanged = onCurrentJobInputValidationFocusChanged,
      onClearCurrentJobError = onClearCurrentJobError,
      onClickableFormTextField = onClickableFormTextField,
      onBottomSheetOptionSelected = onBottomSheetOptionSelected,
      scrollScope = scrollScope,
      scrollToItem = scrollToItem,
      onMemberIdChanged = onMemberIdChanged,
      onMemberIdInputValidationFocusChanged = onMemberIdInputValidationFocusChanged,
      onClearMemberIdError = onClearMemberIdError,
      onDismissBottomSheet = onDismissBottomSheet,
      onSavePersonalInfoForm = onSavePersonalInfoForm,
      onSaveHealthInsuranceForm = onSaveHealthInsuranceForm,
    )
  }
}

/**
 * Fills the available space and pads the list top and bottom. Spacing between rows comes from
 * rememberArrangement.
 */
@Composable
public fun LazyContainer(
  modifier: Modifier,
  lazyListState: LazyListState,
  content: LazyListScope.() -> Unit,
) {
  LazyColumn(
    modifier = modifier.fillMaxSize(),
    state = lazyListState,
    contentPadding =
      PaddingValues(
        top = Dimens.contentSpacing,
        bottom = Dimens.bottomSpacing,
      ),
    verticalArrangement = rememberArrangement(),
  ) {
    // The caller's rows are added to the LazyColumn's own scope here.
    content()
  }
}

@Composable
public fun ProfileTabs(
  selectedTabIndex: Int,
  anchoredDraggableState: AnchoredDraggableState<Int>,
  onPersonalInfoTabClick: () -> Unit,
  onHealthInsuranceTabClick: () -> Unit,
) {
  // The indicator gets the same anchoredDraggableState as the content composable, so drags on the
  // tabs and animateTo calls from animateScrollAndNotify move one shared state. The fixed test
  // tags let UI tests find each tab.
  DraggablePagerIndicator(
    personalInfoTabTestTag = "profile_personal_info",
    healthInsuranceTabTestTag = "profile_health_insurance",
    contentPadding =
      PaddingValues(
        start = Dimens.contentSpacing,
        end = Dimens.contentSpacing,
        bottom = Dimens.contentSpacing,
      ),
    personalInfoTitle = stringResource(2131953388),
    healthInsuranceTitle = stringResource(2131953363),
    personalInfoIcons = 2131231582 to 2131231584,
    healthInsuranceIcons = 2131231335 to 2131231336,
    selectedIndex = selectedTabIndex,
    showDivider = false,
    anchoredDraggableState = anchoredDraggableState,
    onPersonalInfoTabClick = onPersonalInfoTabClick,
    onHealthInsuranceTabClick = onHealthInsuranceTabClick,
  )
}

// Moves the pager and the tab indicator to the target tab, then reports it.
public suspend fun animateScrollAndNotify(
  pagerState: PagerState,
  anchoredDraggableState: AnchoredDraggableState<Int>,
  onScrollAnimationStarted: (Int) -> Unit,
  targetIndexToSet: Int,
) {
  // Each step suspends until it finishes: the pager settles first, then the indicator, and only
  // then is the callback invoked. For target 1, the pager reaches page 1, the indicator reaches
  // anchor 1, and then onScrollAnimationStarted(1) runs.
  pagerState.animateScrollToPage(targetIndexToSet)
  anchoredDraggableState.animateTo(targetIndexToSet)
  // Not reached if the calling coroutine is cancelled during either animation.
  onScrollAnimationStarted(targetIndexToSet)
}
