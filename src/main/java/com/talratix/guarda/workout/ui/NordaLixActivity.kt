package com.talratix.guarda.workout.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.compose.runtime.Composable
import effects.BindViewEffect
import memberunits.toMemberUnitType
import app.navigation18.PageTransition
import unithost.MemberUnitHost
import workoutbase.ActivityContentLambda
import workoutbase.BaseComposeActivity

class NordaLixActivity : BaseComposeActivity() {
    /**
     * Passed to the content lambda. It stays false unless the launching intent sets
     * isFromWorkoutPreview.
     */
    var fromWorkoutPreview: Boolean = false

    override val orientation: Int
        get() = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    @Composable
    override fun Content() {
        BindViewEffect()

        MemberUnitHost.Host(activityLauncherState.memberUnitType.toMemberUnitType()) {
            ActivityContentLambda(
                this,
                fromWorkoutPreview
            )
        }
    }

    override fun modeForNavigation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    override fun modeForLayout(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the flag is set before base-class setup. A missing
        // extras bundle or key leaves it false.
        intent.extras?.let {
            fromWorkoutPreview = it.getBoolean("isFromWorkoutPreview")
        }

        super.onCreate(savedInstanceState)
    }
}
