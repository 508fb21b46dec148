package com.talratix.guarda.badges.ui

import activities.BadgesBaseActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import badges.BadgesViewModelScreen
import routing.toActivityObserver
import t0.m0_2

class LastAchievedBadgesActivity : BadgesBaseActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        Box(modifier = m0_2.f(Modifier.fillMaxSize())) {
            // No activity badge is preselected here. Back pops the nested stack first and finishes
            // the activity only when nothing is left to pop.
            BadgesViewModelScreen(
                navController = navController,
                activityObserver = this@LastAchievedBadgesActivity.toActivityObserver(navController),
                openActivityBadge = null,
                onBack = { if (!navController.popBackStack()) finish() }
            )
        }
    }
}
