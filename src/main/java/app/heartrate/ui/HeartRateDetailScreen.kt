/*
 * Renders the heart rate detail screen from the view model's current state as a toolbar, a day
 * carousel and a lazy list that holds a single item built by heartRateItemContent. The system back
 * press and the toolbar's left click both call navigateTo with FinishActivity. Each carousel click
 * does three things in order: it logs an analytics event, shifts the view model's selectedDay
 * calendar in place by one day, and then calls loadDay. EmptyState is a separate column that shows
 * two texts taken from string resources.
 */
package app.heartrate.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics.logEvent
import app.carousel.Carousel
import app.compose.screen.ThemeLocals
import app.navigation18.NavDirection
import app.ui.dimens11.Dimens
import app.ui.screens3.Toolbar
import java.util.Calendar

/**
 * Heart rate detail screen with a day selector.
 */
@Composable
fun HeartRateDetailContent(viewModel: HeartRateDailyViewModel) {
    val uiState = viewModel.state.value
    // Routes the system back press through the same navigateTo(FinishActivity) call that the
    // toolbar's left click uses, so both exits take one path.
    BackHandler { viewModel.navigateTo(NavDirection.FinishActivity) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            navigationIconRes = 2131231198,
            showNavigationIcon = true,
            toolbarTextColor = ThemeLocals.colors.current.toolbarContent,
            toolbarBackgroundColor = ThemeLocals.colors.current.toolbarBackground,
            onLeftClick = {
                viewModel.navigateTo(NavDirection.FinishActivity)
            },
            leftIcon = StaticIcons.firstIcon,
        )

        // spacingSixteen is used both as the height of the top spacer and as the list's horizontal
        // padding.
        val spacingSixteen = Dimens.spacingSixteen
        Spacer(modifier = Modifier.height(spacingSixteen))

        // Both day arrows are turned off while uiState.isLoading is true, so selectedDay cannot
        // shift again until the current load ends. For example, previousEnabled true with
        // isLoading true gives hasPastDay false. The carousel's own isLoading is always passed as
        // false.
        Carousel(
            modifier = Modifier.fillMaxWidth(),
            selectedDay = uiState.selectedDay,
            isLoading = false,
            hasPastDay = uiState.previousEnabled && !uiState.isLoading,
            hasFollowingDay = uiState.nextEnabled && !uiState.isLoading,
            onNextDayClick = {
                viewModel.heartRateEvents.analytics.logEvent("MA_hr_detail_following_day", "HR detail screen")
                viewModel.selectedDay.add(Calendar.DAY_OF_MONTH, 1)
                viewModel.loadDay()
            },
            onPastDayClick = {
                viewModel.heartRateEvents.analytics.logEvent("MA_hr_detail_past_day", "HR detail screen")
                viewModel.selectedDay.add(Calendar.DAY_OF_MONTH, -1)
                viewModel.loadDay()
            },
        )

        // spacingTinyAlias sets this spacer's height and, through minIconSize, the vertical gap
        // between list items.
        val spacingTinyAlias = Dimens.spacingTinyAlias
        Spacer(modifier = Modifier.height(spacingTinyAlias))

        // Content list
        val minIconSize = Arrangement.spacedBy(spacingTinyAlias)
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = spacingSixteen),
            verticalArrangement = minIconSize,
        ) {
            // The list has exactly one item, and LoadingContent inside it decides from
            // uiState.isLoading what that item shows.
            item(content = heartRateItemContent(uiState))
        }
    }
}

/**
 * Title and subtitle texts.
 */
@Composable
fun EmptyState() {
    // maxIconSize is only used as the height of the spacer between the two texts.
    val maxIconSize = Dimens.spacingEight
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val isComponentMutable = stringResource(2131964758)
        // The first text uses the primary text color with the title typography; the second uses
        // the secondary color with the body typography.
        Text(
            text = isComponentMutable,
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.titleTypography.current.bodyMedium,
        )

        Spacer(modifier = Modifier.height(maxIconSize))

        val selectionEventLambdaC = stringResource(2131964757)
        Text(
            text = selectionEventLambdaC,
            color = ThemeLocals.colors.current.textSecondary,
            style = ThemeLocals.bodyTypography.current.bodyMedium,
        )
    }
}
