/*
 * Draws the home tab from one HomeDataUiState and sends every user action back to HomeViewModel;
 * the only value it writes is the caller's selectedTab. The top bar is always drawn. Below it, an
 * API error replaces everything; otherwise a pull-to-refresh box wraps a lazy list whose items are
 * each guarded by a flag or a non-null field of the state. The list is composed only while
 * isHomeVisible is true, and the caller supplies both the list and the refresh states.
 */
package app.home.viewmodel

import activity.card.ActivityCardConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.calendar.MemberUnitCalendar
import app.compose.lambdas.PendingActionHandler
import androidx.lifecycle.Observer
import app.compose.screen.ThemeLocals.LocalAppColors
import app.home.cards.HomeCard
import app.home.cards.HomeTabsPager
import app.home.cards.ProgramStatusCard
import app.home.cards.SessionPerformanceList
import app.home.pendingactions.PendingActionsList
import home.getstarted.GetStartedSection
import app.navigation18.NavDirection
import app.topnav.TopNavigationHost
import app.ui.components4.PullRefreshBox
import app.ui.dashboard.OnboardingCard
import app.ui.error.ErrorScreen
import app.ui.session2.ItemCard
import app.ui.aggregation.ActivityCardByState
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.card.activitycard.helpers.ActivityCardState
import com.talratix.guarda.mind.session.logic.domain.ActivityStatus
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import app.sections.MonthlyCalendar
import com.talratix.guarda.R
import com.talratix.guarda.dashboard.home.ui.datafactory.ErrorType
import dashboard.home.datafactory.HomeDataUiState
import storage.sharedpreferences.ext.toMemberUnitType
import ui.topnav.TopNavigationConfigs

/**
 * The home tab's frame: the greeting top bar over the pull-to-refresh feed. The feed is the
 * caller's lazy list (the top bar's elevation and the scroll-to-top read its state), one item for
 * each home section the state holds whose first-commit composable is built (the tabs pager, the
 * pending actions, the weekly calendar with its monthly view, the mind section (today's activities, GET v2/mind/activities), the get-started card, the onboarding call, the therapist, the program status, the mind program goal and the session history), in that order; a section that is absent
 * draws nothing. A failed load shows the generic error screen instead of the feed, and its button
 * loads the feed again.
 */
@Composable
fun HomeScaffold(
    uiState: HomeDataUiState,
    viewModel: HomeViewModel,
    refreshState: PullRefreshState,
    topBarState: TopNavigationConfigs,
    topBarObserver: Observer<NavDirection>?,
    isHomeVisible: Boolean,
    lazyListState: LazyListState,
    selectedTab: MutableIntState
) {
    // The Column stacks the top bar over the content so that the refresh box can take the
    // remaining height with weight(1f).
    Column(modifier = Modifier.fillMaxSize()) {
        TopNavigationHost(topNavigationConfigs = topBarState, navDirectionObserver = topBarObserver)
        // Only ErrorType.API_ERROR switches to the error screen; any other error type still draws
        // the feed.
        if (uiState.errorType == ErrorType.API_ERROR) {
            // Retry calls getHome, while the pull gesture below calls refreshHome(false), so the
            // two paths reach different view model methods.
            ErrorScreen(
                title = stringResource(R.string.generic_error_title),
                description = stringResource(R.string.generic_error_description),
                buttonText = stringResource(R.string.generic_error_retry),
                onButtonClick = { viewModel.getHome() }
            )
            // Returning from the Column lambda skips the feed but keeps the top bar that was
            // already drawn.
            return@Column
        }
        // refreshing follows uiState.isRefreshing, so the indicator stops only when the view model
        // clears that flag in the state.
        PullRefreshBox(
            modifier = Modifier.weight(1f),
            refreshing = uiState.isRefreshing,
            onRefresh = { viewModel.refreshHome(false) },
            state = refreshState
        ) {
            // While isHomeVisible is false, the refresh box is still present but holds no list, so
            // none of the feed's sections are composed.
            if (isHomeVisible) {
                LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
                    // The pager is added only when hasMultipleHomeTabs is set. A drag writes the
                    // new page into the caller's selectedTab, which then drives currentPage, and
                    // isFirstItem is true only on page 0.
                    if (uiState.hasMultipleHomeTabs) item {
                        HomeTabsPager(
                            isFirstItem = selectedTab.intValue == 0,
                            isExpanded = false,
                            isFullscreenVisible = false,
                            currentPage = selectedTab.intValue,
                            homeTabDataList = uiState.homeTabDataList,
                            backgroundActiveColor = LocalAppColors.current.backgroundPrimary,
                            onDragPageChanged = { selectedTab.intValue = it }
                        )
                    }
                    // Null actions and an empty list both skip the item. The list shows loading
                    // while the whole home or the pending actions alone are loading. A dismissal
                    // passes the action's id and type to the view model.
                    if (uiState.pendingActions?.actions?.isNotEmpty() == true) item {
                        PendingActionsList(
                            modifier = Modifier.fillMaxSize(),
                            state = uiState.pendingActions,
                            isLoading = uiState.isLoading || uiState.isPendingActionsLoading,
                            onPendingActionClick = PendingActionHandler(viewModel, LocalContext.current),
                            onPendingActionDismiss = { viewModel.onDismissPendingAction(it.id, it.type) }
                        )
                    }
                    // The calendar item exists only when a weekly calendar is present. The member
                    // unit is read from the view model's preferences on every composition, and an
                    // empty MonthlyCalendar is passed while currentMonthlyCalendarDay is null.
                    uiState.weeklyCalendar?.let { week -> item {
                        // The month opened reports itself to onMonthChange, which loads its days (GET v1/calendar/monthly).
                        MemberUnitCalendar(
                            memberUnitType = viewModel.preferences.toMemberUnitType(),
                            isWeekly = false,
                            isExpanded = false,
                            showHeader = false,
                            isSelected = true,
                            showWeekDays = true,
                            showReminders = false,
                            timestampMillis = if (uiState.isLoadingMonthlyCalendar) 1 else 0,
                            calendarHeaderText = uiState.calendarHeaderText,
                            weeklyCalendar = week,
                            monthlyCalendar = uiState.currentMonthlyCalendarDay ?: MonthlyCalendar(0, null, emptyList<Any>(), false),
                            pageIndex = 0,
                            calendarEvents = LocalAppColors.current.backgroundPrimary,
                            dateRange = LocalAppColors.current.backgroundPrimary,
                            placeholderContent = {},
                            onRemindersButtonClick = {},
                            onWeekDayClick = {},
                            onMonthlyViewClick = {},
                            onMonthDaySelected = {},
                            onMonthSelected = viewModel::onMonthChange
                        )
                    } }
                    // The whole mind section is skipped when fenriTixDay is null. A tap passes the
                    // tapped activity together with the day's prescription UUID to
                    // onClickMindActivity.
                    uiState.fenriTixDay?.let { day -> item {
                        // The mind section: today's activities of the member's prescription under the day's message,
                        // each a card that opens its session.
                        Column(
                            modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
                            verticalArrangement = Arrangement.spacedBy(Dimens.sizeTwelve)
                        ) {
                            // The day's message is drawn even when no activity is left after the
                            // filter below.
                            Text(day.info.message, color = LocalAppColors.current.textPrimary)
                            // INVALID activities are dropped before drawing, and the rest keep the
                            // order of day.areas.
                            day.areas.filter { it.type != ActivityType.INVALID }.forEach { activity ->
                                ActivityCardByState(
                                    isEnabled = uiState.isLoading || uiState.isActivityDayLoading,
                                    config = ActivityCardConfig(
                                        activityCardState = when (activity.activityStatus) {
                                            // COMPLETED and BLOCKED have their own card states,
                                            // and every other status falls to NON_COMPLETED.
                                            ActivityStatus.COMPLETED -> ActivityCardState.COMPLETED
                                            ActivityStatus.BLOCKED -> ActivityCardState.LOCKED
                                            else -> ActivityCardState.NON_COMPLETED
                                        },
                                        title = activity.name,
                                        thumbImageUrl = activity.icon,
                                        thumbImageRes = null,
                                        thumbPlaceholderImageRes = null,
                                        thumbIconRes = null,
                                        thumbIconAnimRes = null,
                                        stars = null
                                    ),
                                    onClick = { viewModel.onClickMindActivity(activity, day.prescriptionUuid) }
                                )
                            }
                        }
                    } }
                    // The get-started section is shown only when hasGetStartedItems is set, and a
                    // tapped card is passed to getOverviewSession.
                    if (uiState.hasGetStartedItems) item {
                        GetStartedSection(
                            title = uiState.getStartedSectionTitle,
                            getStartedSectionItems = uiState.getStartedSectionItems,
                            isEnabled = uiState.isLoading,
                            onCardClicked = viewModel::getOverviewSession
                        )
                    }
                    // isCallReminder follows hasOnboardingCallLink, and the reschedule and join
                    // taps are forwarded unchanged to the view model.
                    uiState.onboardingCall?.let { call -> item {
                        OnboardingCard(
                            onboardingCall = call,
                            isLoading = uiState.isLoading,
                            isCallReminder = uiState.hasOnboardingCallLink,
                            onRescheduleClick = viewModel::onRescheduleCallClick,
                            onJoinCallClick = viewModel::onJoinCallClick
                        )
                    } }
                    // A null therapist name shows as an empty subtitle. The chat button asks the
                    // view model to switch to the tab named "chat", and its active look follows
                    // receivedMessage.
                    uiState.physicalTherapist?.let { therapist -> item {
                        HomeCard(
                            isLoading = uiState.isLoading,
                            imageUrl = therapist.photo,
                            subtitle = therapist.name ?: "",
                            isChatActive = uiState.receivedMessage,
                            onChatButtonClick = { viewModel.navigateToTab("chat") }
                        )
                    } }
                    // Null fields of the program status become empty strings before they reach the
                    // card.
                    uiState.programStatus?.let { programStatus -> item {
                        ProgramStatusCard(
                            title = programStatus.physicalTherapistImage ?: "",
                            subtitle = programStatus.memberName ?: "",
                            enabled = uiState.isLoading
                        )
                    } }
                    // The three tags are fixed strings that mark the card's container, its info
                    // button and its label.
                    uiState.cbtProgramGoal?.let { program -> item {
                        ItemCard(
                            modifier = null,
                            program = program,
                            containerTag = "home_card_program_goal",
                            actionTag = "home_card_program_goal_info_button",
                            labelTag = "home_card_program_goal_label",
                            isLoading = uiState.isLoading,
                            onClick = viewModel::onCbtProgramDetailsClick
                        )
                    } }
                    // The sessions default to an empty list when sessionsHistory is null.
                    // isExpanded follows hasManySessionsHistory, and enabled is the inverse of
                    // isLoading.
                    if (uiState.hasSessionsHistory) item {
                        SessionPerformanceList(
                            sessionPerformances = uiState.sessionsHistory?.sessions.orEmpty(),
                            isExpanded = uiState.hasManySessionsHistory,
                            enabled = !uiState.isLoading,
                            isLoading = uiState.isLoading,
                            onSessionPerformanceCardClick = { _, _, _ -> },
                            onSessionPerformanceMoreDetailsClick = { _, _ -> }
                        )
                    }
                }
            }
        }
    }
}
