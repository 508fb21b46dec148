/*
 * Builds the home screen from the home view model's state: it lays out the top bar, the tabbed
 * content and whichever modal is currently requested. ContentLayout pads any content with a spacer
 * above and below. ModalContent reads the view model's modalType and shows the matching bottom
 * sheet or dialog, taking its data from HomeDataUiState and the view model and sending each button
 * or dismiss action back to a view model method. HomeContent reads viewModel.stateHolder.uiState
 * and keeps the selected tab in saved state. Its effects handle scroll-to-top, tab resets, tab
 * reporting and walkthrough steps, and it picks the top bar colour per member unit before
 * rendering HomeScaffold inside the walkthrough container.
 */
package app.home.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Observer
import app.navigation18.NavDirection
import app.badges.achieved.AchievedBadgesDialog
import app.badges.details.BadgeDetailsBottomSheet
import app.badges.mapping.toIconRes
import app.badges.mapping.toTitle
import app.goals.PersonalGoalAlmostDoneBottomSheet
import app.goals.PersonalGoalCongratsBottomSheet
import app.home.ctb.CtbFirstSessionCongratulationsBottomSheet
import app.home.ctb.CtbSessionRecommendedEquipmentBottomSheet
import app.home.modal.GenericErrorBottomSheet
import dashboard.home.datafactory.HomeDataUiState
import app.inappmessage.InAppMessageDialog
import app.kit.delivery.KitAlreadyDeliveredBottomSheet
import app.kit.returns.KitReturnBottomSheet
import app.notifications.NotificationStatusBottomSheetListener
import app.ui.dashboard.ModalContent as OnboardingModal
import app.referral.ReferralProgramBottomSheet
import app.ui.dimens11.Dimens
import app.ui.elevation.rememberTopBarElevation
import app.ui.navigation.TopBarNavigationAction
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.topbar.TopBarState
import app.walkthrough.WalkthroughScreen as WalkthroughContainer
import app.walkthrough.WalkthroughViewModel
import com.talratix.guarda.common.ui.utils.dialog.ModalComponentType
import com.talratix.guarda.dashboard.home.logic.sections.CtbSessionReleaseModel
import com.talratix.guarda.dashboard.home.ui.datafactory.ErrorType
import com.talratix.guarda.domain.member.MemberUnitType

/**
 * Stacks the content between two fixed-height spacers; the default heights come from Dimens.
 */
@Composable
fun ContentLayout(
    topSpacing: Dp = Dimens.sizeWide,
    bottomSpacing: Dp = Dimens.sizeTall,
    content: @Composable () -> Unit
) {
    Column {
        Spacer(modifier = Modifier.height(topSpacing))
        content()
        Spacer(modifier = Modifier.height(bottomSpacing))
    }
}

/**
 * Checks modalType in two when blocks whose sets of types do not overlap, so at most one modal is
 * emitted per composition. The first block covers the error, onboarding call, notification status
 * and in-app message modals and runs whatever the load state. The second block runs only when
 * errorType is NONE, and it also draws the home content.
 */
@Composable
fun ModalContent(
    homeDataUiState: HomeDataUiState,
    viewModel: HomeViewModel
) {
    // Copied into a local so the null check in the in-app message branch can smart-cast it to
    // non-null.
    val inAppMessage = homeDataUiState.inAppMessage
    when (viewModel.modalType.value) {
        ModalComponentType.GENERIC_ERROR_BOTTOM_SHEET -> GenericErrorBottomSheet(
            prompt = viewModel.genericErrorPrompt,
            onButtonClick = { viewModel.onGenericErrorButtonClick() }
        )
        ModalComponentType.ONBOARDING_CALL_BOTTOM_SHEET -> {
            OnboardingModal(
                modalComponentState = viewModel.onboardingCall,
                section = homeDataUiState.onboardingCall
            )
        }
        ModalComponentType.NOTIFICATION_STATUS_BOTTOM_SHEET -> {
            // The context is read here, during composition, because a composition local cannot be
            // read inside the click lambda; the captured value is handed to the confirm callback.
            val context = LocalContext.current
            NotificationStatusBottomSheetListener(
                isVisible = viewModel.notificationReminderPrompt.isVisible.value,
                onConfirmClick = { viewModel.onNotificationStatusBottomSheetConfirmClick(context) },
                onCancelClick = viewModel::onNotificationStatusBottomSheetCancelClick
            )
        }
        // Shows nothing, without falling back to another modal, unless the NPS prompt is visible
        // and a message exists.
        ModalComponentType.IN_APP_MESSAGE_DIALOG ->
            if (viewModel.showNpsPrompt.isVisible.value && inAppMessage != null)
                InAppMessageDialog(
                    inAppMessage = inAppMessage,
                    onButtonClick = viewModel::onInAppMessageModalButtonClick
                )
        else -> Unit
    }

    // The remaining modals are only shown when the home data loaded without errors
    if (homeDataUiState.errorType == ErrorType.NONE) {
        // A null homeUiContent draws no content, but the error-free modals below still run.
        homeDataUiState.homeUiContent?.Content(viewModel)
        when (viewModel.modalType.value) {
            ModalComponentType.BADGES_DETAILS_BOTTOM_SHEET -> {
                // The badge is read once from the current state, and that same instance feeds the
                // icon, the title and the button callback, so all three always describe the same
                // badge.
                val badge = viewModel.stateHolder.uiState.value.currentBadge
                val prompt = viewModel.badgeDetailsPrompt
                val iconRes = badge.toIconRes()
                val title = badge.toTitle()
                BadgeDetailsBottomSheet(
                    prompt = prompt,
                    iconRes = iconRes,
                    title = title,
                    badge = badge,
                    onCloseClick = viewModel::onCloseClick,
                    onButtonClick = { viewModel.onBadgeDetailsButtonClick(badge) }
                )
            }
            ModalComponentType.CBT_SESSION_RECOMMENDED_EQUIPMENT_BOTTOM_SHEET -> {
                // The session comes from cbtSessionToBeStarted as it stands at composition time.
                CtbSessionRecommendedEquipmentBottomSheet(
                    prompt = viewModel.cbtEquipmentPrompt,
                    session = viewModel.stateHolder.uiState.value.cbtSessionToBeStarted,
                    onReadyClick = viewModel::onCtbSessionRecommendedEquipmentReadyClick,
                    onCloseClick = viewModel::onCtbSessionRecommendedEquipmentCloseClick
                )
            }
            ModalComponentType.CBT_FIRST_SESSION_CONGRATULATIONS_BOTTOM_SHEET -> {
                val prompt = viewModel.cbtCongratulationsPrompt
                val ctbSessionRelease = viewModel.stateHolder.uiState.value.cbtSessions
                // Picks the first of two string resources only when cbtSessions is non-null and
                // its release model is DPT_SESSION_COMPLETED; a null cbtSessions or any other
                // model gives the second.
                val messageRes =
                    if (ctbSessionRelease?.sessionReleaseModel == CtbSessionReleaseModel.DPT_SESSION_COMPLETED) 2131953290
                    else 2131953297
                CtbFirstSessionCongratulationsBottomSheet(
                    prompt = prompt,
                    messageRes = messageRes,
                    onGotItClick = viewModel::onCtbFirstSessionCongratulationsGotItClick
                )
            }
            ModalComponentType.KIT_ALREADY_DELIVERED_CONFIRMATION_BOTTOM_SHEET -> {
                KitAlreadyDeliveredBottomSheet(
                    isDelivered = homeDataUiState.isKitDelivered,
                    isVisible = viewModel.kitDeliveredPrompt.isVisible.value,
                    onConfirmClick = viewModel::onKitAlreadyDeliveredConfirmationClick,
                    onDismiss = { viewModel.onKitAlreadyDeliveredDismiss() }
                )
            }
            ModalComponentType.KIT_RETURN_BOTTOM_SHEET -> {
                val isVisible = viewModel.kitReturnPrompt.isVisible.value
                // With no kitReturn the sheet still renders, with an empty step list and a null
                // url.
                val kitReturn = homeDataUiState.kitReturn
                KitReturnBottomSheet(
                    isVisible = isVisible,
                    steps = kitReturn?.steps ?: emptyList(),
                    url = kitReturn?.url,
                    onButtonClick = viewModel::onKitReturnBottomSheetButtonClick,
                    onUrlClick = viewModel::onKitReturnUrlOpenClick
                )
            }
            ModalComponentType.PERSONAL_GOAL_ALMOST_DONE_BOTTOM_SHEET -> {
                PersonalGoalAlmostDoneBottomSheet(
                    prompt = viewModel.personalGoalAlmostDonePrompt,
                    personalGoal = homeDataUiState.personalGoal,
                    onAchievementChange = viewModel::changePersonalGoalAchievement
                )
            }
            ModalComponentType.PERSONAL_GOAL_CONGRATS_BOTTOM_SHEET -> {
                PersonalGoalCongratsBottomSheet(
                    prompt = viewModel.personalGoalCongratsPrompt,
                    goalTitle = homeDataUiState.completedGoal?.description
                )
            }
            ModalComponentType.REFERRAL_PROGRAM_BOTTOM_SHEET -> {
                val isVisible = viewModel.referralPrompt.isVisible.value
                // If the referral or its content is null, the title and description become empty
                // text rather than failing.
                val referral = homeDataUiState.referralInformation
                ReferralProgramBottomSheet(
                    isVisible = isVisible,
                    title = referral?.content?.title ?: "",
                    description = referral?.content?.subtitle ?: "",
                    actions = homeDataUiState.referralActions,
                    onActionClick = viewModel::onEvsaBexClicked,
                    onClosed = viewModel::onBottomSheetClosed,
                    onShown = { viewModel.onReferralBottomSheetShown(homeDataUiState) }
                )
            }
            ModalComponentType.ACHIEVED_BADGES_DIALOG -> {
                AchievedBadgesDialog(
                    prompt = viewModel.achievedBadgesPrompt,
                    badgesCount = homeDataUiState.badgesCount,
                    badgesGoal = homeDataUiState.badgesGoal,
                    badges = homeDataUiState.achievedBadges,
                    onContinueClick = viewModel::trackBadgesPopupContinue,
                    onBadgeSeen = viewModel::markBadgeAsSeen,
                    onBadgeAnimated = viewModel::updateBadgeAnimationStatus
                )
            }
            else -> Unit
        }
    }
}

/**
 * Connects the view model's state to the scaffold and the walkthrough. The tab index is shared
 * with HomeScaffold through selectedTab, and the effects below react to each change of it.
 */
@Composable
fun HomeContent(
    navigationObserver: Observer<NavDirection>,
    viewModel: HomeViewModel,
    walkthroughState: WalkthroughViewModel,
    lazyListState: LazyListState,
    currentUnit: MemberUnitType
) {
    // Both indices survive configuration changes. previousTab starts equal to selectedTab, so the
    // first composition does not report tab 0 as a new selection.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val previousTab = rememberSaveable { mutableIntStateOf(0) }
    val uiState = viewModel.stateHolder.uiState.value
    val isHomeVisible = viewModel.homeVisible.collectAsState().value
    val isWalkthroughActive = uiState.isWalkthroughActive
    val walkthroughSteps = uiState.walkthroughSteps
    val isLoading = uiState.isLoading
    val isRefreshing = uiState.isRefreshing
    // A pull gesture calls onRefresh, and isRefreshing drives the indicator.
    val refreshState = rememberPullRefreshState(isRefreshing, viewModel::onRefresh)
    // The elevation follows the list scroll only when neither the walkthrough nor loading is
    // active; otherwise the bar stays flat.
    val topBarElevation = if (!isWalkthroughActive && !isLoading) {
        rememberTopBarElevation(lazyListState)
    } else {
        Dimens.flatElevation
    }

    // Keyed on isLoading as well, so a scroll requested while loading waits until loading ends.
    // Once the animation finishes, the view model is told that the scroll is done.
    LaunchedEffect(uiState.shouldScrollToTop, isLoading) {
        if (uiState.shouldScrollToTop && !uiState.isLoading) {
            lazyListState.animateScrollToItem(0)
            viewModel.onScrolledToTop()
        }
    }
    // resetTab is nullable, and only true triggers a reset. Setting index 0 here also fires the
    // selection effect below whenever the tab was not already 0.
    LaunchedEffect(uiState.resetTab) {
        if (uiState.resetTab == true) {
            selectedTab.intValue = 0
            viewModel.onTabReset()
        }
    }
    // Reports a tab only when it differs from previousTab, so restarting the effect on the same
    // index does not report it twice. getOrNull turns an index outside the list into null; for
    // example, index 3 with two tabs reports null.
    LaunchedEffect(selectedTab.intValue) {
        if (previousTab.intValue != selectedTab.intValue) {
            viewModel.onTabSelected(uiState.homeTabDataList.getOrNull(selectedTab.intValue))
            previousTab.intValue = selectedTab.intValue
        }
    }
    // Keeps the selection valid when the tab list changes. If tab 2 was selected and the list
    // shrinks to two entries, the index returns to 0. An empty list has no indices, so the index
    // is set to 0 again.
    LaunchedEffect(uiState.homeTabDataList) {
        if (selectedTab.intValue !in uiState.homeTabDataList.indices) {
            selectedTab.intValue = 0
        }
    }

    // True once the first item is no longer the first visible one. The derived state is rebuilt
    // each time isScrollInProgress flips.
    val isScrolled = remember(lazyListState.isScrollInProgress) {
        derivedStateOf { lazyListState.firstVisibleItemIndex > 0 }
    }

    val isApiError = uiState.errorType == ErrorType.API_ERROR
    val isWalkthroughShown = uiState.isWalkthroughActive
    val hasSecondaryHeader = uiState.hasSecondaryHeader
    val hasAccentHeader = uiState.hasAccentHeader
    val hasHighlightHeader = uiState.hasHighlightHeader
    val isHighlightCompleted = uiState.isHighlightCompleted
    val scrolled = isScrolled.value
    val tab = selectedTab.intValue

    // The top bar colour follows the header shown under it for each unit
    val backgroundColor = when (currentUnit) {
        MemberUnitType.DPT, MemberUnitType.DPT_GO, MemberUnitType.BLOOM -> when {
            isApiError -> LocalAppColors.current.backgroundPrimary
            hasAccentHeader && scrolled || hasSecondaryHeader && scrolled || hasHighlightHeader && scrolled || tab == 1 ->
                LocalAppColors.current.backgroundPrimary
            hasSecondaryHeader -> LocalAppColors.current.backgroundSecondary
            hasAccentHeader && !isLoading || hasHighlightHeader && !isHighlightCompleted && !isLoading ->
                LocalAppColors.current.backgroundAccent
            hasHighlightHeader && isHighlightCompleted && !isLoading -> LocalAppColors.current.backgroundHighlight
            else -> LocalAppColors.current.backgroundPrimary
        }
        // MIND uses the secondary colour while loading or while the walkthrough is shown, and the
        // primary colour otherwise.
        MemberUnitType.MIND ->
            if (!isLoading && !isWalkthroughShown) LocalAppColors.current.backgroundPrimary
            else LocalAppColors.current.backgroundSecondary
        else -> LocalAppColors.current.backgroundPrimary
    }

    // A null userName is formatted into the resource as empty text.
    val title = stringResource(2131961545, uiState.userName ?: "")
    // Units other than MIND get a plain bar, and navigationObserver is handed separately to the
    // scaffold. MIND puts navigation into the bar's action slot instead and passes a null
    // observer.
    val (topBarState, topBarObserver) = if (currentUnit != MemberUnitType.MIND) {
        Pair(
            TopBarState.create(
                isLoading = uiState.isLoading,
                showBackButton = false,
                backgroundColor = backgroundColor,
                elevation = topBarElevation,
                title = title,
                screenName = "home"
            ),
            navigationObserver
        )
    } else {
        Pair(
            TopBarState.createWithAction(
                isLoading = uiState.isLoading,
                backgroundColor = backgroundColor,
                titleStyle = LocalAppTypography.current.headline,
                showBackButton = false,
                elevation = topBarElevation,
                title = title,
                subtitle = null,
                action = { TopBarNavigationAction(navigationObserver) }
            ),
            null
        )
    }

    // Keeps the walkthrough's step list in sync every time the steps change, including while the
    // screen is loading.
    LaunchedEffect(walkthroughSteps) {
        walkthroughState.updateSteps(uiState.walkthroughSteps)
    }
    // Starts the walkthrough only after loading ends, and starts it again with the new steps
    // whenever they change while the screen is not loading.
    LaunchedEffect(isLoading, walkthroughSteps) {
        if (!uiState.isLoading) {
            walkthroughState.start(uiState.walkthroughSteps)
        }
    }
    // selectedTab is passed as mutable state, so tab changes made inside the scaffold reach the
    // tab effects above.
    WalkthroughContainer(viewModel = walkthroughState) {
        HomeScaffold(
            uiState = uiState,
            viewModel = viewModel,
            refreshState = refreshState,
            topBarState = topBarState,
            topBarObserver = topBarObserver,
            isHomeVisible = isHomeVisible,
            lazyListState = lazyListState,
            selectedTab = selectedTab
        )
    }
}
