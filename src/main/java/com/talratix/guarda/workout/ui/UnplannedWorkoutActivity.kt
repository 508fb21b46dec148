package com.talratix.guarda.workout.ui

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import effects.BindViewEffect
import memberunits.toMemberUnitType
import app.navigation18.PageTransition
import unithost.MemberUnitHost
import workoutbase.BannerModel
import app.ui.hilt.ComposeLambda

/**
 * Portrait-only screen that shows ComposeLambda inside the member-unit host, using the pop
 * animations of SlideInFromRightFaded.
 */
class UnplannedWorkoutActivity : BannerModel() {
    override val orientation: Int
        get() = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    @Composable
    override fun Content() {
        BindViewEffect()

        MemberUnitHost.Host(activityLauncherState.memberUnitType.toMemberUnitType()) {
            ComposeLambda(
                this
            )
        }
    }

    override fun modeForNavigation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    override fun modeForLayout(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }
}
