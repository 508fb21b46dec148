package com.talratix.guarda.workout.ui

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import effects.BindViewEffect
import memberunits.toMemberUnitType
import app.navigation18.PageTransition
import unithost.MemberUnitHost
import workoutbase.Program
import app.question.ui.ScreenLambda2

/**
 * Portrait-only screen that shows ScreenLambda2 inside the member-unit host, with the same slide
 * transitions as the other workout screens.
 */
class SubmitWorkoutActivity : Program() {
    override val orientation: Int
        get() = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    @Composable
    override fun Content() {
        BindViewEffect()

        MemberUnitHost.Host(activityLauncherState.memberUnitType.toMemberUnitType()) {
            ScreenLambda2(this)
        }
    }

    override fun modeForNavigation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    override fun modeForLayout(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }
}
