/*
 * Hosts a chat screen whose view model is created together with the navigation observer. While the
 * screen is shown, it stays on and the system back action is swallowed. PhoenixChatBody receives
 * this activity, the nav controller and the observer.
 */
package com.talratix.guarda.ai.chat.ui.phoenix

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.dispatch.hiltViewModelWithNavigation
import dagger.hilt.android.AndroidEntryPoint
import effects.KeepScreenOn
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition as ActivityTransitions
import app.navigation18.toActivityObserver
import phoenixchat.PhoenixChatActivityBase
import app.hilt.PhoenixChatViewModel
import app.ui.support.SystemBarsEffect

@AndroidEntryPoint
class PhoenixChatActivity : PhoenixChatActivityBase() {

    /**
     * Set only during composition, so reading it before Content first runs throws.
     */
    lateinit var viewModel: PhoenixChatViewModel

    override fun getEnterAnimation(): Int =
        ActivityTransitions.SlideInFromRightFadedTransition.instance.enterRes

    override fun getExitAnimation(): Int =
        ActivityTransitions.SlideInFromRightFadedTransition.instance.exitRes

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val activityObserver = toActivityObserver(this, navController)

        // Reassigned on each recomposition, tied to the observer built from this composition's nav
        // controller.
        viewModel = hiltViewModelWithNavigation<PhoenixChatViewModel>(activityObserver)

        KeepScreenOn()
        SystemBarsEffect(darkStatusBarIcons = false)
        // The empty handler consumes back presses while composed, so back neither pops the graph
        // nor closes the activity.
        BackHandler { }
        // The member unit's session theme (MemberUnitContent) is not built, as in SessionActivity:
        // its colours, dimens and gradients stand nowhere in the tree.
        PhoenixChatBody(
            context = this@PhoenixChatActivity,
            navController = navController,
            activityObserver = activityObserver
        )
    }
}
