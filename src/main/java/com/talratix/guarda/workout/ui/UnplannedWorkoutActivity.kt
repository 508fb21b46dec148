package com.talratix.guarda.workout.ui

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import effects.KeepScreenOn
import storage.sharedpreferences.ext.toMemberUnitType
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.member.MemberTheme
import app.workout.navhost.UnplannedWorkoutNavHost
import app.workout.hilt.InjectedWorkoutActivityBase

/**
 * Portrait-only screen that shows the unplanned workout's graph inside the member-unit theme, using the pop
 * animations of SlideInFromRightFaded.
 */
class UnplannedWorkoutActivity : InjectedWorkoutActivityBase() {
    override fun getDefaultOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    @Composable
    override fun Content() {
        KeepScreenOn()

        MemberTheme(unitProvider.inner.toMemberUnitType()) {
            // The same controller goes to both the nav host and the directions' observer.
            val navController = rememberNavController()
            UnplannedWorkoutNavHost(navController, toActivityObserver(navController))
        }
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }
}
