/*
 * Draws the Move home body from MoveHomeViewModel's current state as one scrolling column. For
 * each day in the week definition that has activities, it shows the day's name and then one
 * tappable line per activity. After the days comes one line per badge. Tapping an activity runs
 * ActivityCardClick with the view model and that activity.
 */
package app.dashboard.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import move.home.ActivityCardClick
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalHeadingTypography
import app.navigation18.NavDirection
import app.streaks.StreakState
import app.ui.dimens11.Dimens
import move.home.MoveHomeViewModel

/**
 * The Move home's content under the greeting bar (homeScreen's body): each day of the week overview
 * with its workouts, then the member's badges. A section the state does not hold draws nothing.
 */
@Composable
internal fun ButtonContent(
    navigationObserver: Observer<NavDirection>?,
    viewModel: MoveHomeViewModel,
    streakState: MutableState<StreakState?>
) {
    // Reading state.value makes this recompose whenever the view model's state changes.
    val state = viewModel.state.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.sheetHorizontalPadding, Dimens.sheetVerticalPadding)
    ) {
        // A null weekOverview, prescription or weekDefinition skips the whole week section. A day
        // with no dayPlan or no activities draws nothing, not even its name.
        state.weekOverview?.prescription?.weekDefinition?.forEach { day ->
            val activities = day.dayPlan?.activities.orEmpty()
            if (activities.isNotEmpty()) {
                Text(text = day.weekDay.name, color = LocalAppColors.current.textSecondary, style = LocalBodyTypography.current.regular)
                // Each tap launches in viewModelScope rather than a composition scope, so leaving
                // the screen does not cancel it.
                activities.forEach { activity ->
                    // A tap opens the activity as the week overview's card does (ActivityCardClick).
                    Text(text = activity.name, color = LocalAppColors.current.textPrimary, style = LocalHeadingTypography.current.semiBold,
                        modifier = Modifier.clickable { viewModel.viewModelScope.launch { ActivityCardClick(viewModel, activity).run() } })
                }
            }
        }
        // A null badges list draws no badge lines.
        state.badges?.forEach { badge ->
            Text(text = badge.nameTranslated, color = LocalAppColors.current.textPrimary, style = LocalBodyTypography.current.regular)
        }
    }
}
