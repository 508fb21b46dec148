/*
 * Builds the screen for picking an unplanned activity: a titled top-navigation screen holding a
 * two-tab switcher over a pager, where page 0 lists activity types and page 1 lists saved
 * favourites, plus a tutorial that fades in over it. All data comes from UnplannedActivityUiState
 * and every user action goes back out through callbacks. The only local state is the pager
 * position and a coroutine scope for tab clicks. The pager and uiState.tabIndex are kept in step
 * from both sides: tab clicks scroll first and report afterwards, and a LaunchedEffect scrolls
 * whenever tabIndex changes.
 */
package app.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import com.talratix.guarda.domain.ActivityType
import kotlinx.coroutines.launch
import ui.topnav.TopNavigationConfigs
import app.topnav.TopNavigationScreen
import app.ui.dimens11.Dimens
import app.ui.support.SystemBarsEffect
import app.ui.cards.ShowSummaryCard
import app.ui.tabs.TabSwitcher
import app.ui.modifier.screenContentPadding
import app.ui.components4.StoryPlayerActions
import setup.ui.SetupDialog
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.favorites2.MoveFavorite

/**
 * Stateless entry point for the screen. The four tutorial callbacks are mapped onto
 * StoryPlayerActions: onTap goes to onNext, onHold to onPause, onTapBack to onPrevious and
 * onRelease to onResume.
 */
@Composable
fun UnplannedActivityScreen(
    modifier: Modifier,
    onBackButtonClick: () -> Unit,
    uiState: UnplannedActivityUiState,
    onActivityClick: (ActivityType) -> Unit,
    onFavoriteClick: (MoveFavorite) -> Unit,
    onTabClick: (Int) -> Unit,
    onDismissTutorial: () -> Unit,
    animationProgress: () -> Float,
    onTapBack: () -> Unit,
    onHold: () -> Unit,
    onRelease: () -> Unit,
    onTap: () -> Unit
) {
    SystemBarsEffect()

    // The callback names shift on the way down. onActivityClick, which takes an ActivityType,
    // becomes onActivityTypeClick, and onFavoriteClick, which takes a MoveFavorite, becomes
    // onActivityClick.
    TopNavigationScreen(
        modifier = modifier,
        topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
            title = stringResource(R.string.act_whats_your_type_of_activity),
            onBackButtonClick = onBackButtonClick
        ),
        content = {
            UnplannedActivityScreenContent(
                uiState = uiState,
                onActivityTypeClick = onActivityClick,
                onActivityClick = onFavoriteClick,
                onTabClick = onTabClick
            )
        }
    )

    // Tutorial overlay shown on top of the screen while requested by the state
    AnimatedVisibility(
        visible = uiState.showTutorial,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The tutorial is SetupDialog, whose story controls take the taps and holds.
        SetupDialog(
            uiState = uiState,
            animationProgress = animationProgress,
            navigator = StoryPlayerActions(onNext = onTap, onPause = onHold, onPrevious = onTapBack, onResume = onRelease),
            onClose = onDismissTutorial
        )
    }
}

@Composable
fun UnplannedActivityScreenContent(
    uiState: UnplannedActivityUiState,
    onActivityTypeClick: (ActivityType) -> Unit,
    onActivityClick: (MoveFavorite) -> Unit,
    onTabClick: (Int) -> Unit
) {
    // Exactly two pages: page 0 shows the activity type chips and page 1 the favourites, so
    // tabIndex is expected to be 0 or 1.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Needed because animateScrollToPage suspends and the tab click handler is a plain lambda. The
    // scope is tied to this composition, so a pending scroll is cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    // Keeps the pager in sync with the tab selected in the state
    LaunchedEffect(uiState.tabIndex) {
        // Runs again whenever tabIndex changes. After a tab click the pager has already reached
        // that page before the state is told, so this call then finds it in place. For
        // state-driven changes it is the only thing that moves the pager.
        pagerState.animateScrollToPage(uiState.tabIndex)
    }

    Column(
        modifier = Modifier.screenContentPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The highlighted tab follows uiState.tabIndex rather than the pager. After a click it
        // therefore changes only once the scroll has finished and the state has been updated.
        TabSwitcher(
            modifier = Modifier
                .padding(horizontal = Dimens.sizeSixteen)
                .padding(bottom = Dimens.sizeSixteen),
            firstTabTitle = stringResource(R.string.basics_activity),
            secondTabTitle = stringResource(R.string.favourites_activities),
            selectedIndex = uiState.tabIndex,
            scrollable = false,
            onTabClick = { index ->
                // The pager is moved first, the tab change is reported afterwards
                coroutineScope.launch {
                    // Worked case: on page 0 the user taps tab 1. The pager animates to page 1,
                    // then onTabClick(1) runs, the state sets tabIndex to 1, and the
                    // LaunchedEffect reruns and finds the pager already there. If this scroll is
                    // cancelled, for example because the screen leaves composition, onTabClick is
                    // never called.
                    pagerState.animateScrollToPage(index)
                    onTabClick(index)
                }
            }
        )
        // User swiping is disabled, so the page only changes through the tab switcher or a change
        // to tabIndex. That keeps the visible page and the selected tab from drifting apart.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .navigationBarsPadding(),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { page ->
            when (page) {
                // Page 1 is the only other page while pageCount is 2, so the else branch shows the
                // favourites.
                0 -> ActivityTypeChips(
                    activityTypes = uiState.activities,
                    onActivityTypeClick = onActivityTypeClick
                )
                else -> ActivityList(
                    activities = uiState.favorites,
                    onActivityClick = onActivityClick
                )
            }
        }
    }
}

/**
 * Shows one card with an arrow for each activity type, in list order. The title is resolved from
 * the type's string resource, and a click hands that same ActivityType back.
 */
@Composable
fun ActivityTypeChips(
    activityTypes: List<ActivityType>,
    onActivityTypeClick: (ActivityType) -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(
            start = Dimens.sizeSixteen,
            top = Dimens.sizeEight,
            end = Dimens.sizeSixteen,
            bottom = Dimens.sizeSixteen
        ),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen)
    ) {
        // No key is given, so items are tracked by position. Reordering the list reuses each
        // slot's item state for whichever type now sits there.
        items(activityTypes) { activityType ->
            ShowSummaryCard(
                title = stringResource(activityType.titleResId),
                iconResId = activityType.iconResId,
                containerColor = LocalAppColors.current.textPrimary,
                hasArrowIcon = true,
                onClick = { onActivityTypeClick(activityType) }
            )
        }
    }
}

/**
 * Shows the favourites as cards, or the empty-state view when the list is empty.
 */
@Composable
fun ActivityList(
    activities: List<MoveFavorite>,
    onActivityClick: (MoveFavorite) -> Unit
) {
    if (activities.isEmpty()) {
        EmptyActivityState()
        // Returning early from a composable is allowed. It simply skips emitting the LazyColumn
        // for this composition.
        return
    }

    LazyColumn(
        contentPadding = PaddingValues(
            start = Dimens.sizeSixteen,
            top = Dimens.sizeEight,
            end = Dimens.sizeSixteen,
            bottom = Dimens.sizeSixteen
        ),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen)
    ) {
        // The description fills R.string.minutes with the duration as text. For example,
        // durationInMinutes 30 passes "30" as the format argument. The icon comes from the
        // favourite's focus rather than from the favourite itself.
        items(activities) { activity ->
            ShowSummaryCard(
                title = activity.name,
                description = stringResource(
                    R.string.minutes,
                    activity.durationInMinutes.toString()
                ),
                iconResId = activity.focus.drawableRes,
                containerColor = LocalAppColors.current.textPrimary,
                hasArrowIcon = true,
                onClick = { onActivityClick(activity) }
            )
        }
    }
}

/**
 * Fills the available space and centres a decorative image above a notice text, with a tiny gap
 * between them.
 */
@Composable
fun EmptyActivityState() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeTiny, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and announce only the text below.
        Image(
            painter = painterResource(id = R.drawable.ic_empty_box),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.plan_empty_plan_notice),
            color = LocalAppColors.current.textColor,
            style = LocalAppTypography.current.bodyMedium
        )
    }
}
