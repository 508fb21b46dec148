/*
 * Shows the badges view-model screen in a full-size Compose box with no background or insets of
 * its own. Content remembers one NavController and passes it both to the screen and to the
 * activity observer derived from this activity, so navigation requests and back handling share a
 * single back stack.
 */
package com.talratix.guarda.badges.ui

import activities.BadgesBaseActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import badges.BadgesViewModelScreen
import app.navigation18.toActivityObserver

class LastAchievedBadgesActivity : BadgesBaseActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        Box(modifier = Modifier.fillMaxSize()) {
            // Back pops the nested stack first and finishes
            // the activity only when nothing is left to pop.
            BadgesViewModelScreen(
                navController = navController,
                activityObserver = this@LastAchievedBadgesActivity.toActivityObserver(navController),
                onBackAction = { if (!navController.popBackStack()) finish() }
            )
        }
    }
}
