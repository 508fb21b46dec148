/*
 * Hosts the reschedule-call flow in a Compose activity: it draws edge to edge, slides in and out
 * with the faded right-slide pop animations, and wraps the reschedule navigation route in the
 * member theme and the unit content chosen from the activity's view model.
 */
package com.talratix.guarda.reschedule.call.ui

import activity.RescheduleCallBaseActivity
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import app.navigation18.toActivityObserver
import app.reschedule2.RescheduleScreen
import app.scheduling.RescheduleCallRoute
import app.ui.member.MemberTheme
import storage.sharedpreferences.ext.toMemberUnitType
import app.navigation18.PageTransition

class RescheduleCallActivity : RescheduleCallBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Turning off system-window fitting before super.onCreate lets content draw behind the
        // status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
    }

    override fun enterTransition(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }

    override fun exitTransition(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        // One unit value drives both the theme and the reschedule content so they agree.
        val unit = mRescheduleCallVm.toMemberUnitType()
        MemberTheme(
            memberUnitType = unit
        ) {
            // The unit's strings over the reschedule nav host; its leave and done directions finish.
            RescheduleScreen.RescheduleContent(currentUnit = unit) {
                RescheduleCallRoute(navController = navController, activityObserver = toActivityObserver(navController))
            }
        }
    }
}
