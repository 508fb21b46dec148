/*
 * Hosts the weekly goal details screen in Compose with the wizard theme, passing it a weekly goal
 * read from the launching intent and an activity-scoped view model. onCreate stores the goal, and
 * Content hands it, the nav controller and a navigator to the screen. The screen's back action
 * pops navigation before closing the activity.
 */
package com.talratix.guarda.quavitix.ui.weeklygoal

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import common.ActivityStyle
import common.createNavigator
import goals.WeeklyGoal
import modifiers.screenPadding
import theme.WeeklyGoalTheme
import weeklygoalscreen.WeeklyGoalDetailsScreen
import wizardui.BaseActivity

class WeeklyGoalDetailsActivity : BaseActivity() {
    /**
     * viewModels() keeps one instance per activity, so it survives configuration changes.
     */
    private val viewModel: WeeklyGoalDetailsViewModel by viewModels()

    override val themeRes: Int
        get() = ActivityStyle.Wizard.themeRes
    override val fallbackThemeRes: Int
        get() = ActivityStyle.Wizard.fallbackThemeRes

    /**
     * Stays null when the intent has no extras or no "weeklyGoal" entry.
     */
    private var weeklyGoal: WeeklyGoal? = null

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        HandleNavigation(viewModel, navController)
        WeeklyGoalTheme(appearanceSettings().isDarkTheme()) {
            Box(modifier = Modifier.fillMaxSize().screenPadding()) {
                val navigator = createNavigator(this@WeeklyGoalDetailsActivity, navController)
                WeeklyGoalDetailsScreen(
                    navController,
                    navigator,
                    weeklyGoal,
                    viewModel,
                ) {
                    // popBackStack returns false when there is no destination to pop, and only
                    // then is the activity finished.
                    if (!navController.popBackStack()) {
                        this@WeeklyGoalDetailsActivity.finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let { extras ->
            weeklyGoal = extras.getParcelable<WeeklyGoal>("weeklyGoal")
        }
    }
}
