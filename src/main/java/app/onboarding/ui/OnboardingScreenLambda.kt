/*
 * Acts as a composable (Composer, Int) -> Unit function whose invoke draws one of six bodies,
 * picked by switchIndex, from two captured values cast to the types that branch expects. Bodies
 * range from a flag-gated text and a workout screen to a dashboard, a home layout, a level card
 * and an academy icon row, each reading theme values through ThemeLocals. A mismatched index and
 * capture pair fails the cast at run time.
 */
package app.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.navigation18.ActivityNavigationObserver
import unplanned.workout.UnplannedWorkoutViewModel
import app.workout2.WorkoutScreen
import app.home.viewmodel.ContentLayout
import app.home.viewmodel.HomeViewModel
import dashboard.home.datafactory.HomeDataUiState
import evbeNo.ComposeMultiLambda
import solvofen.NewLevelReachedCard
import club.ClubSessionData
import app.ui.button.Button
import academy.ui2.AcademyViewModel
import academy.ui2.AcademyUiState
import app.navigation.destinations.LifecycleObserverTask
import dashboard.ui.DashboardScreen
import dashboard.viewmodel.DashboardViewModel
import t0.m0_2

internal class OnboardingScreenLambda(
    private val switchIndex: Int,
    private val captured1: Any?,
    private val captured2: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Argument order differs from the primary constructor; the values are rearranged so
     * switchIndex still picks the branch and each capture keeps its slot.
     */
    constructor(captured1: Any?, flags: Int, switchIndex: Int, captured2: Any?) :
        this(switchIndex, captured1, captured2)

    override fun invoke(composer: Composer, changed: Int) {
        // Indexes 0 to 4 are matched exactly; any other value, including negatives or 5 and above,
        // falls to the academy button row.
        when (switchIndex) {
            0 -> {
                // Reading visible.value below is a snapshot read, so this branch recomposes
                // whenever the flag changes.
                val visible = captured1 as MutableState<Boolean>
                val text = captured2 as String?
                if (visible.value) {
                    // A null text draws nothing, even when the flag is true.
                    text?.let {
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth(1.0f),
                            color = ThemeLocals.LocalColors.current.textPrimary,
                            textAlign = TextAlign.Center,
                            style = ThemeLocals.LocalTypography.current.bodyLarge,
                        )
                    }
                }
            }
            1 -> {
                val viewModel = captured1 as ActivityNavigationObserver
                val asWorkoutVm = captured2 as UnplannedWorkoutViewModel
                WorkoutScreen(viewModel, asWorkoutVm)
            }
            2 -> {
                val nav = captured1 as ActivityNavigationObserver
                val onRefresh = captured2 as () -> Unit
                // The full-size modifier gets the theme background with a rectangular shape before
                // it is given to the Box.
                val modifier = m0_2.g(Modifier.fillMaxSize())
                    .background(ThemeLocals.LocalColors.current.background, RectangleShape)
                Box(modifier = modifier) {
                    val viewModel = hiltViewModel<DashboardViewModel>()
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // Keyed on the view model, so the task restarts only when a different
                    // DashboardViewModel instance is returned, not on every recomposition.
                    LaunchedEffect(viewModel, LifecycleObserverTask(viewModel, lifecycleOwner, nav))
                    DashboardScreen(viewModel, onRefresh)
                }
            }
            3 -> {
                val homeUiState = captured1 as HomeDataUiState?
                val viewModel = captured2 as HomeViewModel
                // The home content gets Dimens.sizeSixteen start padding, and its body is a
                // ComposeMultiLambda built with index 4 and the same two captures.
                ContentLayout(
                    paddingStart = Dimens.sizeSixteen,
                    content = ComposeMultiLambda(4, homeUiState, viewModel),
                )
            }
            4 -> {
                val sessionData = captured1 as ClubSessionData?
                val onClick = captured2 as () -> Unit
                NewLevelReachedCard(sessionData, onClick)
            }
            else -> {
                val viewModel = captured1 as AcademyViewModel
                val uiState = captured2 as AcademyUiState
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
                ) {
                    // The search button is always shown, and its icon and description come from
                    // fixed resource ids.
                    Button(
                        iconRes = 2131231498,
                        iconSize = Dimens.spacingTiny,
                        onClick = viewModel::openSearchScreen,
                        contentDescription = stringResource(2131951799),
                    )
                    // The notifications button appears only when the UI state asks for it, so the
                    // row holds one or two buttons spaced by Dimens.sizeSixteen.
                    if (uiState.showNotificationsIcon) {
                        Button(
                            iconRes = 2131231217,
                            iconSize = Dimens.spacingTiny,
                            onClick = viewModel::navigateToNotifications,
                            contentDescription = stringResource(2131951790),
                        )
                    }
                }
            }
        }
    }
}
