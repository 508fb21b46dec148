/*
 * Shows the member program journey in one activity: its Compose content is a navigation host using
 * a remembered nav controller and a result broker built from that controller.
 */
package com.talratix.guarda.member.program.ui

import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.program.BaseHiltActivity
import enablecamera.MemberProgramNavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable

class MemberProgramActivity : BaseHiltActivity() {
    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    @Composable
    override fun Content() {
        val journeyNavController: NavHostController = rememberNavController(*emptyArray())
        val activityObserver = toActivityObserver(journeyNavController)
        MemberProgramNavHost(
            navController = journeyNavController,
            resultBroker = activityObserver,
            onClose = { if (!journeyNavController.popBackStack()) finish() }
        )
    }
}
